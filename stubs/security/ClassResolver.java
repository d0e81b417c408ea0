package security;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name security.ClassResolver: its class resolver
 * (see o.CheckRuntime).
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
