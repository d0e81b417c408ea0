package support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name support.ReflectionCache: its class resolver
 * (see o.CheckRuntime) and the cache of the members the checks look up.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methodCache = new ConcurrentHashMap<>();

    private ReflectionCache() {
    }

    public static Object resolveClass(int slot, int size, char key) {
        return CheckRuntime.classAt(slot);
    }
}
