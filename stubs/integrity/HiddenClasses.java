package integrity;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name integrity.HiddenClasses: its class resolver
 * (see o.CheckRuntime).
 */
public final class HiddenClasses {
    private HiddenClasses() {
    }

    public static Object load(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
