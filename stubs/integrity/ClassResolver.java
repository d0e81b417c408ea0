package integrity;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name integrity.ClassResolver: its class resolver
 * (see o.CheckRuntime).
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object loadClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }

    public static Object resolve(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }

    public static Object resolveClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
