/*
 * Converts Entity objects, seven string fields describing an entity and its bank, to and from JSON
 * with Gson's streaming reader and writer. write emits the string fields as properties named
 * through nameWriter by index, and read creates an empty Entity and fills whichever properties
 * nameResolver maps to a known index. Every field is text: JSON strings and numbers keep their
 * text, and booleans become "true" or "false". Indices differ between directions, e.g. entityId is
 * written as 42 but read as 6, so each side must match its own name class.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.calbedor.oliveipn.transport.model.Entity;

import java.io.IOException;

public final class EntityTypeAdapter extends TypeAdapter implements TypeAdapterMarker {
    private Gson gson;

    private FieldNameResolver nameResolver;
    private FieldNameWriter nameWriter;

    public EntityTypeAdapter(Gson gson, FieldNameResolver nameResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameResolver = nameResolver;
        this.nameWriter = nameWriter;
    }

    @java.lang.Override
    public final void write(com.google.gson.stream.JsonWriter writer, java.lang.Object obj) throws IOException {
        // A null Entity is written as a JSON null, which read returns as null.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // The raw TypeAdapter type performs no check, so a non-Entity argument fails here with
        // ClassCastException.
        Entity entity = (Entity) obj;

        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // Output order follows these blocks; read does not depend on it because it matches
        // properties by name in any order.
        if ((Object) entity != entity.bankAccNumber) {
            nameWriter.writeFieldName(writer, 26);
            // JsonWriter.value writes a null String as JSON null, which read turns back into a
            // null bankAccNumber.
            writer.value(entity.bankAccNumber);
        }
        if ((Object) entity != entity.bankId) {
            nameWriter.writeFieldName(writer, 17);
            writer.value(entity.bankId);
        }
        if ((Object) entity != entity.bankName) {
            nameWriter.writeFieldName(writer, 3);
            writer.value(entity.bankName);
        }
        if ((Object) entity != entity.entityId) {
            nameWriter.writeFieldName(writer, 42);
            writer.value(entity.entityId);
        }
        if ((Object) entity != entity.entityLogo) {
            nameWriter.writeFieldName(writer, 73);
            writer.value(entity.entityLogo);
        }
        if ((Object) entity != entity.entityNameAr) {
            nameWriter.writeFieldName(writer, 48);
            writer.value(entity.entityNameAr);
        }
        if ((Object) entity != entity.entityNameEn) {
            nameWriter.writeFieldName(writer, 61);
            writer.value(entity.entityNameEn);
        }
        writer.endObject();
    }

    @java.lang.Override
    public final java.lang.Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // The null token is consumed so the reader moves past this value.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Entity entity = new Entity();
        FieldNameResolver nameResolver = this.nameResolver;
        jsonReader.beginObject();
        // One name and value per pass; a repeated property overwrites the earlier value.
        while (jsonReader.hasNext()) {
            int fieldIndex = nameResolver.nextFieldIndex(jsonReader);
            // True when the value is not JSON null, selecting between reading the value and
            // consuming the null.
            boolean readNullIfAbsent = jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 6:
                    if (readNullIfAbsent) {
                        // A JSON boolean is kept as its text, so true becomes "true"; a number
                        // such as 1001 becomes "1001" through nextString.
                        entity.entityId = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        // An explicit null clears the field, and nextNull consumes the token so
                        // the next pass starts on a property name.
                        entity.entityId = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 30:
                    if (readNullIfAbsent) {
                        entity.entityNameEn = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        entity.entityNameEn = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 40:
                    if (readNullIfAbsent) {
                        entity.bankId = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        entity.bankId = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 41:
                    if (readNullIfAbsent) {
                        entity.bankName = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        entity.bankName = null;
                        jsonReader.nextNull();
                        break;
                    }
                // Here 42 means entityLogo, while write uses 42 for entityId; the read and write
                // numberings are separate and must not be swapped.
                case 42:
                    if (readNullIfAbsent) {
                        entity.entityLogo = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        entity.entityLogo = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 60:
                    if (readNullIfAbsent) {
                        entity.entityNameAr = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        entity.entityNameAr = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 88:
                    if (readNullIfAbsent) {
                        entity.bankAccNumber = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        entity.bankAccNumber = null;
                        jsonReader.nextNull();
                        break;
                    }
                // Properties that resolve to no listed index are skipped with all nested content,
                // so extra fields are ignored.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject succeeds only after the loop has consumed every property of the object.
        jsonReader.endObject();
        return entity;
    }
}
