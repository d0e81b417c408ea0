/*
 * Converts PaymentSalt to JSON and back as seven string fields. Key names are supplied by
 * FieldNameWriter, and incoming keys are recognized through FieldNameReader indices. appId,
 * deviceId and mobileNumber use the same numbers here as in DeviceDetailsTypeAdapter on both
 * sides: 79/65, 23/68 and 8/52 for write/read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.calbedor.oliveipn.transport.model.PaymentSalt;

import java.io.IOException;

/**
 * Tagged as GeneratedTypeAdapter, so AdapterSelector may pass over it in favour of a declared
 * type's custom adapter.
 */
public final class PaymentSaltTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fieldReader;
    private FieldNameWriter fieldWriter;

    public PaymentSaltTypeAdapter(Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * A null object becomes JSON null. Otherwise keys always come out in the order amount, appId,
     * deviceId, mobileNumber, payee, payer, txnId, whatever order they were read in.
     */
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        PaymentSalt paymentSalt = (PaymentSalt) obj;
        FieldNameWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        if (paymentSalt != (Object) paymentSalt.amount) {
            fieldWriter.writeFieldName(writer, 52);
            // amount is a String on both sides, so it is emitted as a JSON string rather than a
            // number.
            writer.value(paymentSalt.amount);
        }
        if (paymentSalt != (Object) paymentSalt.appId) {
            fieldWriter.writeFieldName(writer, 79);
            writer.value(paymentSalt.appId);
        }
        if (paymentSalt != (Object) paymentSalt.deviceId) {
            fieldWriter.writeFieldName(writer, 23);
            writer.value(paymentSalt.deviceId);
        }
        if (paymentSalt != (Object) paymentSalt.mobileNumber) {
            fieldWriter.writeFieldName(writer, 8);
            writer.value(paymentSalt.mobileNumber);
        }
        if (paymentSalt != (Object) paymentSalt.payee) {
            // payee is written with 81, which on the read side of DeviceDetailsTypeAdapter selects
            // os; write and read numbers are separate schemes.
            fieldWriter.writeFieldName(writer, 81);
            writer.value(paymentSalt.payee);
        }
        if (paymentSalt != (Object) paymentSalt.payer) {
            fieldWriter.writeFieldName(writer, 33);
            writer.value(paymentSalt.payer);
        }
        if (paymentSalt != (Object) paymentSalt.txnId) {
            fieldWriter.writeFieldName(writer, 63);
            writer.value(paymentSalt.txnId);
        }
        writer.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it fills a new PaymentSalt from the known keys, and
     * a repeated key overwrites the earlier value.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        String string;
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Keys that are absent from the JSON leave these fields at their initial values.
        PaymentSalt paymentSalt = new PaymentSalt();
        FieldNameReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Read indices: 2 txnId, 29 payee, 47 amount, 50 payer, 52 mobileNumber, 65 appId, 68
            // deviceId. Any other index has its value skipped.
            int fieldIndex = fieldReader.readFieldIndex(reader);
            // Must be checked before any branch reads the value, because reading it moves the
            // reader past the token.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 2) {
                if (fieldIndex != 29) {
                    if (fieldIndex != 47) {
                        if (fieldIndex != 50) {
                            if (fieldIndex != 52) {
                                if (fieldIndex != 65) {
                                    if (fieldIndex != 68) {
                                        // Skipping keeps the reader aligned: every loop pass must
                                        // consume exactly one name and one value.
                                        reader.skipValue();
                                        continue;
                                    } else if (hasValue) {
                                        // Booleans become "true" or "false". A number arrives as
                                        // its literal text from nextString, so an amount such as
                                        // 12.50 keeps its trailing zero.
                                        if (reader.peek() != JsonToken.BOOLEAN) {
                                            string = reader.nextString();
                                        } else {
                                            string = Boolean.toString(reader.nextBoolean());
                                        }
                                        paymentSalt.deviceId = string;
                                        continue;
                                    } else {
                                        paymentSalt.deviceId = null;
                                    }
                                } else if (hasValue) {
                                    if (reader.peek() != JsonToken.BOOLEAN) {
                                        string = reader.nextString();
                                    } else {
                                        string = Boolean.toString(reader.nextBoolean());
                                    }
                                    paymentSalt.appId = string;
                                    continue;
                                } else {
                                    paymentSalt.appId = null;
                                }
                            } else if (hasValue) {
                                if (reader.peek() != JsonToken.BOOLEAN) {
                                    string = reader.nextString();
                                } else {
                                    string = Boolean.toString(reader.nextBoolean());
                                }
                                paymentSalt.mobileNumber = string;
                                continue;
                            } else {
                                paymentSalt.mobileNumber = null;
                            }
                        } else if (hasValue) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                string = reader.nextString();
                            } else {
                                string = Boolean.toString(reader.nextBoolean());
                            }
                            paymentSalt.payer = string;
                            continue;
                        } else {
                            paymentSalt.payer = null;
                        }
                    } else if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            string = reader.nextString();
                        } else {
                            string = Boolean.toString(reader.nextBoolean());
                        }
                        paymentSalt.amount = string;
                        continue;
                    } else {
                        paymentSalt.amount = null;
                    }
                } else if (hasValue) {
                    if (reader.peek() != JsonToken.BOOLEAN) {
                        string = reader.nextString();
                    } else {
                        string = Boolean.toString(reader.nextBoolean());
                    }
                    paymentSalt.payee = string;
                    continue;
                } else {
                    paymentSalt.payee = null;
                }
            } else if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    string = reader.nextString();
                } else {
                    string = Boolean.toString(reader.nextBoolean());
                }
                paymentSalt.txnId = string;
                continue;
            } else {
                paymentSalt.txnId = null;
            }
            // The null branches fall through to here to consume the null token after clearing the
            // field.
            reader.nextNull();
        }
        // Closes the object once hasNext reports no more members.
        reader.endObject();
        return paymentSalt;
    }
}
