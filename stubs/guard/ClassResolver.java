package guard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name guard.ClassResolver: its class resolver
 * (see o.CheckRuntime) and the cache of the members the checks look up.
 */
public final class ClassResolver {
    public static final Map<Integer, Object> cache = new ConcurrentHashMap<>();

    private ClassResolver() {
    }

    public static Object load(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }

    public static Object resolve(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }

    public static Object resolve(int slot, int size, char key) {
        return CheckRuntime.classAt(slot);
    }
}
