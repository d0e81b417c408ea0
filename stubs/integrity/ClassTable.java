package integrity;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name integrity.ClassTable: its class resolver
 * (see o.CheckRuntime).
 */
public final class ClassTable {
    private ClassTable() {
    }

    public static Object lookup(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
