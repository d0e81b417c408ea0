/*
 * Converts GCMMessage objects to and from JSON with Gson streaming calls. Five fields are text and
 * are written as JSON strings; notificationData is an arbitrary Object, so write picks its adapter
 * from the value through RuntimeTypeAdapters and read builds it with gson's adapter for Object.
 * Property names pass through nameWriter and nameResolver as numeric indices, and the two
 * directions number a field differently, e.g. body is written as 86 but read as 22, so each side
 * must follow its own name class.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.calbedor.oliveipn.transport.model.GCMMessage;

import java.io.IOException;

public final class GcmMessageTypeAdapter extends TypeAdapter implements TypeAdapterMarker {
    private Gson gson;

    private FieldNameResolver nameResolver;
    private FieldNameWriter nameWriter;

    public GcmMessageTypeAdapter(Gson gson, FieldNameResolver nameResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameResolver = nameResolver;
        this.nameWriter = nameWriter;
    }

    @java.lang.Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, java.lang.Object obj) throws IOException {
        if (obj == null) {
            // A null message is written as a JSON null, and read returns null for it.
            jsonWriter.nullValue();
            return;
        }
        GCMMessage gCMMessage = (GCMMessage) obj;
        // gson is needed in write only for notificationData, whose adapter depends on the value.
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object) gCMMessage != gCMMessage.body) {
            nameWriter.writeFieldName(jsonWriter, 86);
            jsonWriter.value(gCMMessage.body);
        }
        if ((Object) gCMMessage != gCMMessage.isLoggedInRequired) {
            nameWriter.writeFieldName(jsonWriter, 57);
            jsonWriter.value(gCMMessage.isLoggedInRequired);
        }
        if (gCMMessage != gCMMessage.notificationData) {
            nameWriter.writeFieldName(jsonWriter, 34);
            // RuntimeTypeAdapters.adapterFor receives both the declared type Object and the value
            // itself, and the adapter it returns writes the whole nested value in place.
            RuntimeTypeAdapters.adapterFor(gson, Object.class, gCMMessage.notificationData).write(jsonWriter, gCMMessage.notificationData);
        }
        if ((Object) gCMMessage != gCMMessage.notificationType) {
            nameWriter.writeFieldName(jsonWriter, 37);
            jsonWriter.value(gCMMessage.notificationType);
        }
        if ((Object) gCMMessage != gCMMessage.notificationVisibe) {
            nameWriter.writeFieldName(jsonWriter, 82);
            jsonWriter.value(gCMMessage.notificationVisibe);
        }
        if ((Object) gCMMessage != gCMMessage.title) {
            nameWriter.writeFieldName(jsonWriter, 28);
            jsonWriter.value(gCMMessage.title);
        }
        jsonWriter.endObject();
    }

    @java.lang.Override
    public final java.lang.Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        GCMMessage gCMMessage = new GCMMessage();
        Gson gson = this.gson;
        FieldNameResolver nameResolver = this.nameResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = nameResolver.nextFieldIndex(jsonReader);
            // True when the value is not JSON null, which decides whether a case reads a value or
            // consumes the null.
            boolean readNullIfAbsent = jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 14:
                    if (readNullIfAbsent) {
                        // A JSON boolean true is stored as the string "true", so this flag-like
                        // field stays a String and callers must compare text.
                        gCMMessage.isLoggedInRequired = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        gCMMessage.isLoggedInRequired = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 22:
                    if (readNullIfAbsent) {
                        // Numbers arrive as their text through nextString, e.g. 5 becomes "5".
                        gCMMessage.body = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        gCMMessage.body = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 25:
                    if (readNullIfAbsent) {
                        // Gson's built-in Object adapter turns nested JSON into maps, lists,
                        // strings, numbers and booleans rather than a model class, so callers must
                        // check notificationData's runtime type.
                        gCMMessage.notificationData = (java.lang.Object) gson.getAdapter(Object.class).read(jsonReader);
                        break;
                    } else {
                        // An explicit null clears the data, and the token is consumed so the loop
                        // can read the next name.
                        gCMMessage.notificationData = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 27:
                    if (readNullIfAbsent) {
                        gCMMessage.notificationType = jsonReader.peek()
                                != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        gCMMessage.notificationType = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 51:
                    if (readNullIfAbsent) {
                        gCMMessage.title = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        gCMMessage.title = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 77:
                    if (readNullIfAbsent) {
                        gCMMessage.notificationVisibe = jsonReader.peek()
                                != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        gCMMessage.notificationVisibe = null;
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    // Properties that resolve to no listed index are skipped with all their nested
                    // content.
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject succeeds only after the loop has consumed every property.
        jsonReader.endObject();
        return gCMMessage;
    }
}
