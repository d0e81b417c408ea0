package guard;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name guard.ClassDecryptor: its class resolver
 * (see o.CheckRuntime).
 */
public final class ClassDecryptor {
    private ClassDecryptor() {
    }

    public static Object load(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
