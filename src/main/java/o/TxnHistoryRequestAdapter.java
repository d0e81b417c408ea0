/*
 * Serializes a TxnHistoryRequest to a JSON object and parses it back with Gson's streaming API,
 * naming properties by integer index through the injected FieldNameWriter and FieldNameResolver.
 * Eight fields are strings, device is a nested DeviceDetails object, filtersApplied goes through
 * Gson's Boolean adapter, and pageNo is an int. When reading, filtersApplied and pageNo keep their
 * prior values on a JSON null, while every other known field is set to null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest;
import java.io.IOException;

public final class TxnHistoryRequestAdapter extends TypeAdapter implements GeneratedAdapter {
   private Gson gson;
   private FieldNameResolver fieldResolver;
   private FieldNameWriter fieldWriter;

   public TxnHistoryRequestAdapter(Gson gson, FieldNameResolver fieldResolver, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.fieldResolver = fieldResolver;
      this.fieldWriter = fieldWriter;
   }

   /**
    * A null request is written as JSON null. Otherwise the method writes one object with the
    * fields below, in this fixed order.
    */
   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         TxnHistoryRequest request = (TxnHistoryRequest)value;
         Gson gson = this.gson;
         FieldNameWriter names = this.fieldWriter;
         writer.beginObject();
         // a field is skipped only when it refers back to the object itself
         if (request != (Object)request.amount) {
            // amount is a plain string here, not a nested object. Like every string field below,
            // it can never be the request itself, so its name is always written.
            names.writeFieldName(writer, 52);
            writer.value(request.amount);
         }

         if (request != (Object)request.device) {
            names.writeFieldName(writer, 40);
            Class deviceType = DeviceDetails.class;
            // DeviceDetails is written by the TypeAdapter that AdapterLookup returns for this
            // Gson, the DeviceDetails class and the current value.
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, deviceType, request.device);
            DeviceDetails device = request.device;
            adapter.write(writer, device);
         }

         // filtersApplied has no self check, so its name and value appear in every object.
         names.writeFieldName(writer, 89);
         writer.value(request.filtersApplied);
         if (request != (Object)request.fromDate) {
            names.writeFieldName(writer, 39);
            writer.value(request.fromDate);
         }

         if (request != (Object)request.name) {
            names.writeFieldName(writer, 67);
            writer.value(request.name);
         }

         names.writeFieldName(writer, 85);
         // Boxing pageNo selects writer.value(Number), so page 3 is written as 3. Like
         // filtersApplied, it is always present.
         writer.value(Integer.valueOf(request.pageNo));
         if (request != (Object)request.referenceNo) {
            names.writeFieldName(writer, 2);
            writer.value(request.referenceNo);
         }

         if (request != (Object)request.subTxnType) {
            names.writeFieldName(writer, 87);
            writer.value(request.subTxnType);
         }

         if (request != (Object)request.toDate) {
            names.writeFieldName(writer, 58);
            writer.value(request.toDate);
         }

         if (request != (Object)request.txnType) {
            names.writeFieldName(writer, 55);
            writer.value(request.txnType);
         }

         if (request != (Object)request.uid) {
            names.writeFieldName(writer, 13);
            writer.value(request.uid);
         }

         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      TxnHistoryRequest request = new TxnHistoryRequest();
      Gson gson = this.gson;
      FieldNameResolver resolver = this.fieldResolver;
      reader.beginObject();

      while (reader.hasNext()) {
         // The resolver consumes the name and returns an index. hasValue peeks at the token
         // without consuming it.
         int fieldIndex = resolver.resolveFieldIndex(reader);
         boolean hasValue;
         if (reader.peek() != JsonToken.NULL) {
            hasValue = true;
         } else {
            hasValue = false;
         }

         switch(fieldIndex) {
         case 0:
            if (hasValue) {
               // nextString turns a boolean token into "true" or "false" and returns a number as
               // its text, so 20 reads as "20".
               request.toDate = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.toDate = null;
            break;
         case 10:
            if (hasValue) {
               request.txnType = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.txnType = null;
            break;
         case 23:
            if (hasValue) {
               request.uid = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.uid = null;
            break;
         case 24:
            if (hasValue) {
               request.fromDate = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.fromDate = null;
            break;
         case 31:
            if (hasValue) {
               request.subTxnType = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.subTxnType = null;
            break;
         case 38:
            if (hasValue) {
               request.filtersApplied = (Boolean)gson.getAdapter(Boolean.class).read(reader);
               continue;
            }
            // A JSON null leaves filtersApplied at whatever value the new TxnHistoryRequest
            // started with. The shared nextNull then consumes the null.
            break;
         case 43:
            if (hasValue) {
               request.referenceNo = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.referenceNo = null;
            break;
         case 47:
            if (hasValue) {
               request.amount = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.amount = null;
            break;
         case 74:
            if (hasValue) {
               // Gson's adapter registered for DeviceDetails parses the nested value.
               request.device = (DeviceDetails)gson.getAdapter(DeviceDetails.class).read(reader);
               continue;
            }
            request.device = null;
            break;
         case 76:
            if (hasValue) {
               request.name = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.name = null;
            break;
         case 80:
            if (hasValue) {
               try {
                  // nextInt also accepts a quoted integer such as "3". For "2.5" or "abc" it
                  // throws NumberFormatException, which is rethrown as Gson's JsonSyntaxException.
                  request.pageNo = reader.nextInt();
               } catch (NumberFormatException e) {
                  throw new JsonSyntaxException(e);
               }
               continue;
            }
            // A JSON null leaves pageNo at its prior int value. The null is consumed after the
            // switch.
            break;
         default:
            // An unknown index drops its value and continues, bypassing the nextNull that belongs
            // to known null fields.
            reader.skipValue();
            continue;
         }

         // Every null branch ends here, so the null token is consumed exactly once. Without this
         // call, the reader would sit on a value when the next pass expects a name.
         reader.nextNull();
      }

      reader.endObject();
      return request;
   }
}
