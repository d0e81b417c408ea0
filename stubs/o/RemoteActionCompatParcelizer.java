package o;

/**
 * Stands in for the protector's native runtime under the name o.RemoteActionCompatParcelizer: its class resolver
 * (see o.CheckRuntime).
 */
public final class RemoteActionCompatParcelizer {
    private RemoteActionCompatParcelizer() {
    }

    public static Object cancelAll(int slot, int size, char key) {
        return CheckRuntime.classAt(slot);
    }
}
