package guard;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name guard.ReflectionProxy: its class resolver
 * (see o.CheckRuntime).
 */
public final class ReflectionProxy {
    private ReflectionProxy() {
    }

    public static Object loadClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
