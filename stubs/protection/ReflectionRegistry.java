package protection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name protection.ReflectionRegistry: its class resolver
 * (see o.CheckRuntime) and the cache of the members the checks look up.
 */
public final class ReflectionRegistry {
    public static final Map<Integer, Object> cache = new ConcurrentHashMap<>();

    private ReflectionRegistry() {
    }

    public static Object loadClass(int slot, int size, char key) {
        return CheckRuntime.classAt(slot);
    }
}
