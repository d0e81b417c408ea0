package integrity;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name integrity.ProtectedClassLoader: its class resolver
 * (see o.CheckRuntime).
 */
public final class ProtectedClassLoader {
    private ProtectedClassLoader() {
    }

    public static Object loadClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
