/*
 * Serializes CredAllowed values with hand-written Gson streaming code: write emits two int lengths
 * and three string fields as one JSON object, and read rebuilds a CredAllowed from an object whose
 * properties may come in any order. Property names are handled only by index: nameWriter turns the
 * indices passed in write into names, and nameResolver turns incoming names into the indices
 * matched by read's switch. The same field has different numbers on each side (dLength is 51 when
 * written and 33 when read), so a change on one side must be checked against its own name class.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.calbedor.oliveipn.transport.model.CredAllowed;

import java.io.IOException;

public final class CredAllowedTypeAdapter extends TypeAdapter implements TypeAdapterMarker {
    private Gson gson;
    private FieldNameResolver nameResolver;
    private FieldNameWriter nameWriter;

    public CredAllowedTypeAdapter(Gson gson, FieldNameResolver nameResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameResolver = nameResolver;
        this.nameWriter = nameWriter;
    }

    @java.lang.Override
    public final void write(com.google.gson.stream.JsonWriter writer, java.lang.Object obj) throws IOException {
        // A null input produces a JSON null, mirroring the first check in read.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        CredAllowed credAllowed = (CredAllowed) obj;
        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // dLength and minLength are ints written without a guard, so they are present in every
        // output object, even when zero.
        nameWriter.writeFieldName(writer, 51);
        writer.value(Integer.valueOf(credAllowed.dLength));
        if ((Object) credAllowed != credAllowed.dType) {
            nameWriter.writeFieldName(writer, 27);
            writer.value(credAllowed.dType);
        }
        nameWriter.writeFieldName(writer, 62);
        writer.value(Integer.valueOf(credAllowed.minLength));
        if ((Object) credAllowed != credAllowed.subtype) {
            nameWriter.writeFieldName(writer, 29);
            writer.value(credAllowed.subtype);
        }
        if ((Object) credAllowed != credAllowed.type) {
            nameWriter.writeFieldName(writer, 47);
            writer.value(credAllowed.type);
        }
        writer.endObject();
    }

    @java.lang.Override
    public final java.lang.Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CredAllowed credAllowed = new CredAllowed();
        FieldNameResolver nameResolver = this.nameResolver;
        jsonReader.beginObject();
        // Each pass consumes one name and its value; a property that appears twice keeps its last
        // value.
        while (jsonReader.hasNext()) {
            int fieldIndex = nameResolver.nextFieldIndex(jsonReader);
            // True when the value is not JSON null, which decides whether a case reads a value or
            // consumes the null.
            boolean readNullIfAbsent = jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 33:
                    if (readNullIfAbsent) {
                        try {
                            // Fractional, out-of-range or non-numeric values make nextInt throw
                            // NumberFormatException, which is turned into a JsonSyntaxException.
                            credAllowed.dLength = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A null length is consumed and ignored, so the field keeps the value the
                        // new CredAllowed was built with.
                        jsonReader.nextNull();
                        break;
                    }
                case 34:
                    if (readNullIfAbsent) {
                        // Booleans are kept as text, e.g. false becomes "false"; numbers come back
                        // from nextString as their text.
                        credAllowed.dType = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        // The null token must still be consumed, or the next nextFieldIndex call
                        // would find a value where it expects a name.
                        credAllowed.dType = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 64:
                    if (readNullIfAbsent) {
                        try {
                            credAllowed.minLength = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e2) {
                            throw new JsonSyntaxException(e2);
                        }
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 72:
                    if (readNullIfAbsent) {
                        credAllowed.subtype = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        credAllowed.subtype = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 90:
                    if (readNullIfAbsent) {
                        credAllowed.type = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        credAllowed.type = null;
                        jsonReader.nextNull();
                        break;
                    }
                // Properties that resolve to no listed index are skipped with all their nested
                // content.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return credAllowed;
    }
}
