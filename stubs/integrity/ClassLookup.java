package integrity;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name integrity.ClassLookup: its class resolver
 * (see o.CheckRuntime).
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static Object find(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
