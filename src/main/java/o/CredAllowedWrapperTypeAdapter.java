/*
 * Serializes a CredAllowedWrapper, whose single list of CredAllowed is handed to whichever adapter
 * gson supplies for List<CredAllowed>. write chooses between the adapter for the declared list
 * type and the one for the value's runtime class, and read passes the list value straight to
 * gson's list adapter. Each list element is then converted by whatever adapter gson holds for
 * CredAllowed, so this adapter needs the gson instance it is given.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calbedor.oliveipn.transport.model.CredAllowed;
import com.calbedor.oliveipn.transport.model.CredAllowedWrapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.List;

public final class CredAllowedWrapperTypeAdapter extends TypeAdapter implements TypeAdapterMarker {
    private Gson gson;
    private FieldNameResolver nameResolver;
    private FieldNameWriter nameWriter;

    public CredAllowedWrapperTypeAdapter(Gson gson, FieldNameResolver nameResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameResolver = nameResolver;
        this.nameWriter = nameWriter;
    }

    @java.lang.Override
    public final void write(com.google.gson.stream.JsonWriter writer, java.lang.Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        CredAllowedWrapper credAllowedWrapper = (CredAllowedWrapper) obj;
        Gson gson = this.gson;

        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // The property is named through nameWriter with index 78, while read expects nameResolver
        // to report it as 61.
        if ((Object) credAllowedWrapper != credAllowedWrapper.CredAllowed) {
            nameWriter.writeFieldName(writer, 78);
            // The anonymous subclass keeps the generic argument, so gson sees List<CredAllowed>
            // rather than a raw List and can convert each element as a CredAllowed.
            TypeToken<List<CredAllowed>> credAllowedTypeToken
                    = new TypeToken<List<CredAllowed>>() {
            };
            java.util.List<com.calbedor.oliveipn.transport.model.CredAllowed> cred_allowed = credAllowedWrapper.CredAllowed;
            Type type = credAllowedTypeToken.getType();
            Type runtimeType = type;
            TypeAdapter declaredTypeAdapter = null;
            // The value's runtime class replaces the declared type only when the list is non-null
            // and the declared type is Object, a type variable or a plain Class.
            if (cred_allowed != null
                    && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
                runtimeType = cred_allowed.getClass();
            }
            TypeToken<?> typeToken = TypeToken.get(runtimeType);
            // gson caches adapters by type, so repeated writes reuse the same adapter instead of
            // building a new one.
            TypeAdapter adapter = gson.getAdapter(typeToken);
            if (type != runtimeType) {
                // Prefer the declared type's adapter when the runtime one is generated or reflective and it is not
                if (adapter instanceof TypeAdapterMarker
                        || adapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                    // When both adapters are generated or reflective, declaredTypeAdapter stays
                    // null and the runtime-type adapter is kept.
                    TypeAdapter adapter2 = gson.getAdapter(credAllowedTypeToken);
                    if (!(adapter2 instanceof TypeAdapterMarker
                            || adapter2 instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                        declaredTypeAdapter = adapter2;
                    }
                    if (declaredTypeAdapter != null) {
                        adapter = declaredTypeAdapter;
                    }
                }
            }

            adapter.write(writer, cred_allowed);
        }
        writer.endObject();
    }

    @java.lang.Override
    public final java.lang.Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CredAllowedWrapper credAllowedWrapper = new CredAllowedWrapper();
        Gson gson = this.gson;
        FieldNameResolver nameResolver = this.nameResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = nameResolver.nextFieldIndex(jsonReader);
            // True when the value is not JSON null; only then is the list adapter called.
            boolean readNullIfAbsent = jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 61:
                    if (readNullIfAbsent) {
                        // A fresh TypeToken keeps the element type for reading; the list adapter
                        // consumes the whole JSON array, leaving the reader at the next property
                        // name.
                        credAllowedWrapper.CredAllowed = (java.util.List<com.calbedor.oliveipn.transport.model.CredAllowed>) gson.getAdapter(new TypeToken<List<CredAllowed>>() {
                        }).read(jsonReader);
                        break;
                    } else {
                        // An explicit null clears the list, and the null token is consumed so the
                        // loop can read the next name.
                        credAllowedWrapper.CredAllowed = null;
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    // Properties other than the list are skipped, nested content included.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return credAllowedWrapper;
    }
}
