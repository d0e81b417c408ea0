/*
 * Serializes a PendingRequest to a JSON object and parses it back with Gson's streaming API,
 * naming properties by integer index through the injected FieldNameWriter and FieldNameResolver.
 * Ten fields are plain strings, and amount is a nested Amount object handed to another adapter in
 * both directions. Reading loops over the resolved indices until the object ends. A JSON null for
 * any known field sets that field to null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.calbedor.oliveipn.transport.model.Amount;
import com.calbedor.oliveipn.transport.model.PendingRequest;
import java.io.IOException;

public final class PendingRequestAdapter extends TypeAdapter implements GeneratedAdapter {
   private Gson gson;
   private FieldNameResolver fieldResolver;
   private FieldNameWriter fieldWriter;

   public PendingRequestAdapter(Gson gson, FieldNameResolver fieldResolver, FieldNameWriter fieldWriter) {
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
         PendingRequest request = (PendingRequest)value;
         Gson gson = this.gson;
         FieldNameWriter names = this.fieldWriter;
         writer.beginObject();
         // a field is skipped only when it refers back to the object itself
         if (request != (Object)request.amount) {
            names.writeFieldName(writer, 52);
            Class amountType = Amount.class;
            // Amount is not a string, so it is written by the TypeAdapter that AdapterLookup
            // returns for this Gson, the Amount class and the current value.
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, amountType, request.amount);
            Amount amount = request.amount;
            adapter.write(writer, amount);
         }

         // A String field can never be the request itself, so from here on every name is written.
         // writer.value turns a null string into JSON null.
         if (request != (Object)request.expDate) {
            names.writeFieldName(writer, 21);
            writer.value(request.expDate);
         }

         if (request != (Object)request.initiatedDate) {
            names.writeFieldName(writer, 70);
            writer.value(request.initiatedDate);
         }

         if (request != (Object)request.invoiceUrl) {
            names.writeFieldName(writer, 56);
            writer.value(request.invoiceUrl);
         }

         if (request != (Object)request.payeeIpa) {
            names.writeFieldName(writer, 18);
            writer.value(request.payeeIpa);
         }

         if (request != (Object)request.payeeName) {
            names.writeFieldName(writer, 16);
            writer.value(request.payeeName);
         }

         if (request != (Object)request.payerIpa) {
            names.writeFieldName(writer, 14);
            writer.value(request.payerIpa);
         }

         if (request != (Object)request.refId) {
            names.writeFieldName(writer, 75);
            writer.value(request.refId);
         }

         if (request != (Object)request.remarks) {
            names.writeFieldName(writer, 38);
            writer.value(request.remarks);
         }

         if (request != (Object)request.status) {
            names.writeFieldName(writer, 60);
            writer.value(request.status);
         }

         if (request != (Object)request.txnId) {
            names.writeFieldName(writer, 63);
            writer.value(request.txnId);
         }

         writer.endObject();
      }
   }

   /**
    * Reads one object into a new PendingRequest. A leading JSON null is consumed and returns null
    * instead.
    */
   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      }

      PendingRequest request = new PendingRequest();
      Gson gson = this.gson;
      FieldNameResolver resolver = this.fieldResolver;
      reader.beginObject();

      while (reader.hasNext()) {
         // The resolver consumes the property name and returns an index. hasValue is taken before
         // the switch so each case can tell a JSON null from a value without consuming the null.
         int fieldIndex = resolver.resolveFieldIndex(reader);
         boolean hasValue;
         if (reader.peek() != JsonToken.NULL) {
            hasValue = true;
         } else {
            hasValue = false;
         }

         switch(fieldIndex) {
         case 2:
            if (hasValue) {
               // nextString turns a boolean token into "true" or "false" and returns a number as
               // its text, so every string field accepts any scalar. An array or object here makes
               // nextString throw.
               request.txnId = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               // continue jumps past the shared nextNull below, because the value has already been
               // consumed.
               continue;
            }
            // Each null case breaks out of the switch to the single reader.nextNull() after it.
            // Without that call, the next pass of the loop would find a value where a name
            // belongs.
            request.txnId = null;
            break;
         case 4:
            if (hasValue) {
               request.invoiceUrl = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.invoiceUrl = null;
            break;
         case 15:
            if (hasValue) {
               request.refId = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.refId = null;
            break;
         case 32:
            if (hasValue) {
               request.payeeName = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.payeeName = null;
            break;
         case 47:
            if (hasValue) {
               // Gson's adapter registered for Amount parses the nested value, consuming it
               // entirely.
               request.amount = (Amount)gson.getAdapter(Amount.class).read(reader);
               continue;
            }
            request.amount = null;
            break;
         case 54:
            if (hasValue) {
               request.remarks = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.remarks = null;
            break;
         case 62:
            if (hasValue) {
               request.payerIpa = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.payerIpa = null;
            break;
         case 67:
            if (hasValue) {
               request.expDate = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.expDate = null;
            break;
         case 79:
            if (hasValue) {
               request.initiatedDate = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.initiatedDate = null;
            break;
         case 84:
            if (hasValue) {
               request.payeeIpa = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.payeeIpa = null;
            break;
         case 85:
            if (hasValue) {
               request.status = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
               continue;
            }
            request.status = null;
            break;
         default:
            // An unknown index discards its value, null or not, and continues past nextNull so no
            // token is read twice.
            reader.skipValue();
            continue;
         }

         // For example, a JSON null for a known string field sets that field to null in the
         // switch, and this line then consumes the null before hasNext looks for another name.
         reader.nextNull();
      }

      reader.endObject();
      return request;
   }
}
