/*
 * Converts NewRegistrationCache to JSON and back with two fields: a licence flag and a nested
 * RegistrationReq. Keys are produced and recognized through FieldNameWriter and FieldNameReader
 * indices, with different numbers on each side (83 and 19 on write, 82 and 73 on read). The nested
 * request is handed to other Gson adapters.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.calbedor.insta_pay.cache.NewRegistrationCache;
import com.calbedor.oliveipn.transport.model.RegistrationReq;

import java.io.IOException;

public final class NewRegistrationCacheTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader stub;
    private FieldNameWriter fieldWriter;

    public NewRegistrationCacheTypeAdapter(Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.stub = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        NewRegistrationCache newRegistrationCache = (NewRegistrationCache) obj;
        Gson gson = this.gson;
        FieldNameWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        if (newRegistrationCache != (Object) newRegistrationCache.isLicenceAgreed) {
            fieldWriter.writeFieldName(writer, 83);
            writer.value(newRegistrationCache.isLicenceAgreed);
        }
        if (newRegistrationCache != (Object) newRegistrationCache.request) {
            fieldWriter.writeFieldName(writer, 19);
            // The adapter is chosen by the request's runtime class through AdapterSelector. A
            // subtype is therefore written with its own adapter unless that adapter is generated
            // or reflective and the declared type has a custom one.
            AdapterSelector.select(gson, RegistrationReq.class, newRegistrationCache.request).write(writer, newRegistrationCache.request);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        NewRegistrationCache newRegistrationCache = new NewRegistrationCache();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.stub;
        reader.beginObject();
        while (reader.hasNext()) {
            // 73 selects request and 82 selects isLicenceAgreed; every other index has its value
            // skipped.
            int nextInt = fieldReader.readFieldIndex(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (nextInt != 73) {
                if (nextInt != 82) {
                    reader.skipValue();
                    continue;
                } else if (hasValue) {
                    newRegistrationCache.isLicenceAgreed = (Boolean) gson.getAdapter(Boolean.class).read(reader);
                    continue;
                } else {
                    newRegistrationCache.isLicenceAgreed = null;
                }
            } else if (hasValue) {
                // Unlike write, the adapter here is fixed to the declared RegistrationReq type,
                // because there is no runtime object to inspect yet.
                newRegistrationCache.request = (RegistrationReq) gson.getAdapter(RegistrationReq.class).read(reader);
                continue;
            } else {
                newRegistrationCache.request = null;
            }
            // Reached only for a null value of a known key; it consumes that null after the field
            // was cleared.
            reader.nextNull();
        }
        reader.endObject();
        return newRegistrationCache;
    }
}
