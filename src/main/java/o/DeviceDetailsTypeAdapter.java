/*
 * Converts DeviceDetails to and from JSON as twelve string fields, using injected lookups instead
 * of literal key names. write emits each field under a name that FieldNameWriter produces from a
 * numeric index. read asks FieldNameReader to turn each incoming key into an index and dispatches
 * on that index. The read and write numbers for the same field differ (appId is written with 79
 * but read at 65), so the two index schemes must be changed separately.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.calbedor.oliveipn.transport.model.DeviceDetails;

import java.io.IOException;

/**
 * Tagged as GeneratedTypeAdapter, which AdapterSelector treats like a reflective adapter when it
 * chooses between a runtime type and a declared type.
 */
public final class DeviceDetailsTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    /**
     * Maps each incoming JSON key to the index that read dispatches on.
     */
    private FieldNameReader stub;
    /**
     * Writes the key name for a given index.
     */
    private FieldNameWriter impl;

    /**
     * Both lookups must agree with the index numbers hard-coded in write and read.
     */
    public DeviceDetailsTypeAdapter(Gson gson, FieldNameReader stubReader, FieldNameWriter implWriter) {
        this.gson = gson;
        this.stub = stubReader;
        this.impl = implWriter;
    }

    /**
     * Writes JSON null for a null object. Otherwise it writes an object whose keys always come out
     * in this fixed order: appId, appName, appVersion, deviceId, gcmId, geoCode, ip, language,
     * location, mobileNumber, os, type.
     */
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // An object of any other type fails here with a ClassCastException.
        DeviceDetails deviceDetails = (DeviceDetails) obj;
        FieldNameWriter fieldWriter = this.impl;
        writer.beginObject();
        if (deviceDetails != (Object) deviceDetails.appId) {
            // Each name is written immediately before its value. Writing a value inside an object
            // without a name first makes JsonWriter throw.
            fieldWriter.writeFieldName(writer, 79);
            // A null field goes through JsonWriter's null handling, which depends on that writer's
            // serializeNulls setting.
            writer.value(deviceDetails.appId);
        }
        if (deviceDetails != (Object) deviceDetails.appName) {
            fieldWriter.writeFieldName(writer, 5);
            writer.value(deviceDetails.appName);
        }
        if (deviceDetails != (Object) deviceDetails.appVersion) {
            fieldWriter.writeFieldName(writer, 12);
            writer.value(deviceDetails.appVersion);
        }
        // deviceId is written with 23, while the reader maps 68 to it; changing one table does not
        // change the other.
        if (deviceDetails != (Object) deviceDetails.deviceId) {
            fieldWriter.writeFieldName(writer, 23);
            writer.value(deviceDetails.deviceId);
        }
        if (deviceDetails != (Object) deviceDetails.gcmId) {
            fieldWriter.writeFieldName(writer, 4);
            writer.value(deviceDetails.gcmId);
        }
        if (deviceDetails != (Object) deviceDetails.geoCode) {
            fieldWriter.writeFieldName(writer, 77);
            writer.value(deviceDetails.geoCode);
        }
        if (deviceDetails != (Object) deviceDetails.ip) {
            fieldWriter.writeFieldName(writer, 30);
            writer.value(deviceDetails.ip);
        }
        if (deviceDetails != (Object) deviceDetails.language) {
            fieldWriter.writeFieldName(writer, 1);
            writer.value(deviceDetails.language);
        }
        if (deviceDetails != (Object) deviceDetails.location) {
            fieldWriter.writeFieldName(writer, 84);
            writer.value(deviceDetails.location);
        }
        if (deviceDetails != (Object) deviceDetails.mobileNumber) {
            // Index 8 writes mobileNumber here, while on the read side 8 selects location.
            fieldWriter.writeFieldName(writer, 8);
            writer.value(deviceDetails.mobileNumber);
        }
        if (deviceDetails != (Object) deviceDetails.os) {
            fieldWriter.writeFieldName(writer, 80);
            writer.value(deviceDetails.os);
        }
        if (deviceDetails != (Object) deviceDetails.type) {
            fieldWriter.writeFieldName(writer, 47);
            writer.value(deviceDetails.type);
        }
        writer.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it builds a new DeviceDetails and fills only the
     * fields whose keys appear, leaving the rest as the constructor set them.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        String string;
        if (reader.peek() == JsonToken.NULL) {
            // skipValue consumes the null token, so the reader ends up positioned after it.
            reader.skipValue();
            return null;
        }
        DeviceDetails deviceDetails = new DeviceDetails();
        FieldNameReader stubReader = this.stub;
        reader.beginObject();
        // Keys are handled in input order; if a key repeats, its last value wins.
        while (reader.hasNext()) {
            // The name is consumed here, so the reader now sits on the value.
            int fieldIndex = stubReader.readFieldIndex(reader);
            // Checked once before dispatch, so a JSON null can be routed to the null branch of its
            // field.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // Read index map: 8 location, 13 geoCode, 45 gcmId, 52 mobileNumber, 65 appId, 68
            // deviceId, 71 ip, 75 language, 81 os, 90 type, 20 appVersion, 21 appName.
            if (fieldIndex != 8) {
                if (fieldIndex != 13) {
                    if (fieldIndex != 45) {
                        if (fieldIndex != 52) {
                            if (fieldIndex != 65) {
                                if (fieldIndex != 68) {
                                    if (fieldIndex != 71) {
                                        if (fieldIndex != 75) {
                                            if (fieldIndex != 81) {
                                                if (fieldIndex != 90) {
                                                    if (fieldIndex != 20) {
                                                        if (fieldIndex != 21) {
                                                            // For an unrecognized index the whole value,
                                                            // including a nested object or a null, is discarded
                                                            // and the loop moves on.
                                                            reader.skipValue();
                                                            continue;
                                                        } else if (hasValue) {
                                                            // Booleans are accepted and stored as "true" or
                                                            // "false". nextString also returns numbers as their
                                                            // literal text, but it throws on an object or array.
                                                            if (reader.peek() != JsonToken.BOOLEAN) {
                                                                string = reader.nextString();
                                                            } else {
                                                                string = Boolean.toString(reader.nextBoolean());
                                                            }
                                                            // continue skips the nextNull at the end of the
                                                            // loop, which only the null branches need.
                                                            deviceDetails.appName = string;
                                                            continue;
                                                        } else {
                                                            // A JSON null clears the field. Control then falls
                                                            // through to the nextNull after the chain, which
                                                            // consumes the null token.
                                                            deviceDetails.appName = null;
                                                        }
                                                    } else if (hasValue) {
                                                        if (reader.peek() != JsonToken.BOOLEAN) {
                                                            string = reader.nextString();
                                                        } else {
                                                            string = Boolean.toString(reader.nextBoolean());
                                                        }
                                                        deviceDetails.appVersion = string;
                                                        continue;
                                                    } else {
                                                        deviceDetails.appVersion = null;
                                                    }
                                                } else if (hasValue) {
                                                    if (reader.peek() != JsonToken.BOOLEAN) {
                                                        string = reader.nextString();
                                                    } else {
                                                        string = Boolean.toString(reader.nextBoolean());
                                                    }
                                                    deviceDetails.type = string;
                                                    continue;
                                                } else {
                                                    deviceDetails.type = null;
                                                }
                                            } else if (hasValue) {
                                                if (reader.peek() != JsonToken.BOOLEAN) {
                                                    string = reader.nextString();
                                                } else {
                                                    string = Boolean.toString(reader.nextBoolean());
                                                }
                                                deviceDetails.os = string;
                                                continue;
                                            } else {
                                                deviceDetails.os = null;
                                            }
                                        } else if (hasValue) {
                                            if (reader.peek() != JsonToken.BOOLEAN) {
                                                string = reader.nextString();
                                            } else {
                                                string = Boolean.toString(reader.nextBoolean());
                                            }
                                            deviceDetails.language = string;
                                            continue;
                                        } else {
                                            deviceDetails.language = null;
                                        }
                                    } else if (hasValue) {
                                        if (reader.peek() != JsonToken.BOOLEAN) {
                                            string = reader.nextString();
                                        } else {
                                            string = Boolean.toString(reader.nextBoolean());
                                        }
                                        deviceDetails.ip = string;
                                        continue;
                                    } else {
                                        deviceDetails.ip = null;
                                    }
                                } else if (hasValue) {
                                    if (reader.peek() != JsonToken.BOOLEAN) {
                                        string = reader.nextString();
                                    } else {
                                        string = Boolean.toString(reader.nextBoolean());
                                    }
                                    deviceDetails.deviceId = string;
                                    continue;
                                } else {
                                    deviceDetails.deviceId = null;
                                }
                            } else if (hasValue) {
                                if (reader.peek() != JsonToken.BOOLEAN) {
                                    string = reader.nextString();
                                } else {
                                    string = Boolean.toString(reader.nextBoolean());
                                }
                                deviceDetails.appId = string;
                                continue;
                            } else {
                                deviceDetails.appId = null;
                            }
                        } else if (hasValue) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                string = reader.nextString();
                            } else {
                                string = Boolean.toString(reader.nextBoolean());
                            }
                            deviceDetails.mobileNumber = string;
                            continue;
                        } else {
                            deviceDetails.mobileNumber = null;
                        }
                    } else if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            string = reader.nextString();
                        } else {
                            string = Boolean.toString(reader.nextBoolean());
                        }
                        deviceDetails.gcmId = string;
                        continue;
                    } else {
                        deviceDetails.gcmId = null;
                    }
                } else if (hasValue) {
                    if (reader.peek() != JsonToken.BOOLEAN) {
                        string = reader.nextString();
                    } else {
                        string = Boolean.toString(reader.nextBoolean());
                    }
                    deviceDetails.geoCode = string;
                    continue;
                } else {
                    deviceDetails.geoCode = null;
                }
            } else if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    string = reader.nextString();
                } else {
                    string = Boolean.toString(reader.nextBoolean());
                }
                deviceDetails.location = string;
                continue;
            } else {
                deviceDetails.location = null;
            }
            // Shared exit for all null branches; it consumes the null token that hasValue
            // detected.
            reader.nextNull();
        }
        // endObject needs every member consumed, and the loop only stops once hasNext is false.
        reader.endObject();
        return deviceDetails;
    }
}
