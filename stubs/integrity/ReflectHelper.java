package integrity;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name integrity.ReflectHelper: its class resolver
 * (see o.CheckRuntime).
 */
public final class ReflectHelper {
    private ReflectHelper() {
    }

    public static Object resolveClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
