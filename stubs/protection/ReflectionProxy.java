package protection;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name protection.ReflectionProxy: its class resolver
 * (see o.CheckRuntime).
 */
public final class ReflectionProxy {
    private ReflectionProxy() {
    }

    public static Object loadClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }

    public static Object resolve(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
