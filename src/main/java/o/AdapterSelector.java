/*
 * Picks the Gson TypeAdapter used to write a value whose declared type may differ from its runtime
 * class. It looks up the adapter for the runtime class and falls back to the declared type's
 * adapter only in the case that select describes.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class AdapterSelector {
    // Prefers the runtime type's adapter unless it is generated or reflective and the declared type has a custom one
    public static TypeAdapter select(Gson gson, Class staticType, Object value) {
        Class targetType = (value != null) ? value.getClass() : staticType;
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get((Type) targetType));
        
        // This branch runs only when a non-null value's runtime class differs from staticType. A
        // null value makes targetType equal to staticType, so that adapter is returned directly.
        if (staticType != targetType) {
            boolean isUnknownAdapter = typeAdapter instanceof GeneratedTypeAdapter ||
                                      typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter;
            if (isUnknownAdapter) {
                TypeAdapter<?> staticAdapter = gson.getAdapter(staticType);
                boolean isStaticUnknown = staticAdapter instanceof GeneratedTypeAdapter ||
                                         staticAdapter instanceof ReflectiveTypeAdapterFactory.Adapter;
                if (!isStaticUnknown) return staticAdapter;
            }
        }
        return typeAdapter;
    }
}
