package protection;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name protection.ClassResolver: its class resolver
 * (see o.CheckRuntime).
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolveClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
