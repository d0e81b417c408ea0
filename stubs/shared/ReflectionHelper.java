package shared;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name shared.ReflectionHelper: its class resolver
 * (see o.CheckRuntime).
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object lookupClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
