/*
 * Converts Configuration objects to and from JSON with Gson streaming calls rather than
 * reflection. write emits one JSON object whose property names come from nameWriter by numeric
 * index, and read walks an object, maps each property name to an index through nameResolver and
 * fills a fresh Configuration field by field. The indices in read are those nameResolver returns
 * and differ from the ones write passes for the same field (payerBankName is 36 when written, 26
 * when read), so each side must be kept in step with its own class.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.calbedor.oliveipn.transport.model.Configuration;

/**
 * Implementing TypeAdapterMarker lets other adapters tell this one apart from custom adapters, as
 * CredAllowedWrapperTypeAdapter does when choosing between declared and runtime adapters.
 */
public final class ConfigurationTypeAdapter extends TypeAdapter implements TypeAdapterMarker {
    private Gson gson;

    private  FieldNameResolver nameResolver;
    private FieldNameWriter nameWriter;

    public ConfigurationTypeAdapter(Gson gson, FieldNameResolver nameResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameResolver = nameResolver;
        this.nameWriter = nameWriter;
    }

    @java.lang.Override
    public final void write(com.google.gson.stream.JsonWriter writer, java.lang.Object obj) throws java.io.IOException {
        // A null Configuration becomes a JSON null rather than an empty object, and read turns
        // that back into null.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // The raw TypeAdapter type does not check the argument, so anything but a Configuration
        // fails here with ClassCastException.
        Configuration configuration = (Configuration) obj;

        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        if ((Object) configuration != configuration.backgroundColor) {
            nameWriter.writeFieldName(writer, 72);
            writer.value(configuration.backgroundColor);
        }
        if ((Object) configuration != configuration.payerBankName) {
            nameWriter.writeFieldName(writer, 36);
            writer.value(configuration.payerBankName);
        }
        // purpose is a primitive int with no guard, so it is written on every call; boxing selects
        // JsonWriter.value(Number).
        nameWriter.writeFieldName(writer, 0);
        writer.value(Integer.valueOf(configuration.purpose));
        if ((Object) configuration != configuration.resendOTPFeature) {
            nameWriter.writeFieldName(writer, 65);
            writer.value(configuration.resendOTPFeature);
        }
        writer.endObject();
    }

    @java.lang.Override
    public final java.lang.Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
        // The null token is consumed so the caller's reader ends up positioned after this value.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Configuration configuration = new Configuration();
        FieldNameResolver nameResolver = this.nameResolver;
        jsonReader.beginObject();
        // Properties may arrive in any order; if one repeats, the later value overwrites the
        // earlier.
        while (jsonReader.hasNext()) {
            // Consumes the property name; any index not listed below falls to default.
            int fieldIndex = nameResolver.nextFieldIndex(jsonReader);
            // True when the value is not JSON null, so each case's first branch reads a real value
            // and its second consumes the null.
            boolean readNullIfAbsent = jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 26:
                    if (readNullIfAbsent) {
                        // A JSON boolean is stored as its text, so true becomes "true"; other
                        // scalars go through nextString, which also returns a number as text, e.g.
                        // 12 becomes "12".
                        configuration.payerBankName = jsonReader.peek() != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        configuration.payerBankName = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 35:
                    if (readNullIfAbsent) {
                        try {
                            // nextInt accepts numbers and numeric strings that fit an int; 1.5 or
                            // unparsable text throws NumberFormatException, rewrapped so callers
                            // see a Gson JsonSyntaxException.
                            configuration.purpose = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A null purpose is consumed but not stored, leaving the field at whatever
                        // value the new Configuration started with.
                        jsonReader.nextNull();
                        break;
                    }
                case 39:
                    if (readNullIfAbsent) {
                        configuration.backgroundColor = jsonReader.peek()
                                != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        configuration.backgroundColor = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 69:
                    if (readNullIfAbsent) {
                        configuration.resendOTPFeature = jsonReader.peek()
                                != com.google.gson.stream.JsonToken.BOOLEAN
                                ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        configuration.resendOTPFeature = null;
                        jsonReader.nextNull();
                        break;
                    }
                // Unknown properties are skipped whole, nested objects and arrays included, so
                // extra fields do not break parsing.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return configuration;
    }

}
