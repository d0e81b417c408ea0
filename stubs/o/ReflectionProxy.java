package o;

/**
 * Stands in for the protector's native runtime under the name o.ReflectionProxy: its class resolver
 * (see o.CheckRuntime).
 */
public final class ReflectionProxy {
    private ReflectionProxy() {
    }

    public static Object resolveClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
