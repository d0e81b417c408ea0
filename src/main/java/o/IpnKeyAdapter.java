/*
 * Converts an IpnKey to a JSON object and back with Gson's streaming API. Property names never
 * appear literally here. Writing asks the FieldNameWriter to emit each name by index, and reading
 * asks the FieldNameResolver for an index per name, which the switch maps to a field. All four
 * fields are strings, and any index without a case has its value skipped.
 */
package o;

import com.zalbetix.meezapaysl.vo.IpnKey;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class IpnKeyAdapter extends TypeAdapter implements GeneratedAdapter {
   private Gson gson;
   private FieldNameResolver fieldResolver;
   private FieldNameWriter fieldWriter;

   public IpnKeyAdapter(Gson gson, FieldNameResolver fieldResolver, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.fieldResolver = fieldResolver;
      this.fieldWriter = fieldWriter;
   }

   /**
    * A null IpnKey is written as JSON null.
    */
   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         IpnKey key = (IpnKey)value;
         FieldNameWriter names = this.fieldWriter;
         writer.beginObject();
         // a field is skipped only when it refers back to the object itself
         if (key != (Object)key.certificate) {
            // Because certificate holds a String, it can never be key itself, so this branch
            // always runs. A null value is passed to writer.value, which writes it as JSON null.
            names.writeFieldName(writer, 69);
            writer.value(key.certificate);
         }

         if (key != (Object)key.kIndex) {
            names.writeFieldName(writer, 10);
            writer.value(key.kIndex);
         }

         if (key != (Object)key.subType) {
            names.writeFieldName(writer, 11);
            writer.value(key.subType);
         }

         if (key != (Object)key.type) {
            names.writeFieldName(writer, 47);
            writer.value(key.type);
         }

         writer.endObject();
      }
   }

   /**
    * Reads one JSON object into a new IpnKey. A JSON null is consumed and yields null.
    */
   @Override
   public final Object read(JsonReader reader) throws IOException {
      Object result;
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         result = null;
      } else {
         IpnKey key = new IpnKey();
         FieldNameResolver resolver = this.fieldResolver;
         reader.beginObject();

         while(reader.hasNext()) {
            // Consumes the property name. The returned index picks the target field.
            int fieldIndex = resolver.resolveFieldIndex(reader);
            boolean hasValue;
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            switch(fieldIndex) {
            case 17:
               if (hasValue) {
                  // nextString turns a boolean token into "true" or "false" and returns a number
                  // as its literal text, so 12 becomes "12".
                  key.kIndex = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               }

               // A JSON null clears the field. peek did not consume the null, so nextNull must
               // consume it before the next name can be read.
               key.kIndex = null;
               reader.nextNull();
               break;
            case 66:
               if (hasValue) {
                  key.certificate = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               }

               key.certificate = null;
               reader.nextNull();
               break;
            case 89:
               if (hasValue) {
                  key.subType = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               }

               key.subType = null;
               reader.nextNull();
               break;
            case 90:
               if (hasValue) {
                  key.type = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               }

               key.type = null;
               reader.nextNull();
               break;
            default:
               reader.skipValue();
            }
         }

         reader.endObject();
         result = key;
      }

      return result;
   }
}
