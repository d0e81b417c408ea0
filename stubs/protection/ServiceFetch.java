package protection;

import o.CheckRuntime;

/**
 * Stands in for the protector's native runtime under the name protection.ServiceFetch: its class resolver
 * (see o.CheckRuntime).
 */
public final class ServiceFetch {
    private ServiceFetch() {
    }

    public static Object resolveClass(int slot, char key, int size) {
        return CheckRuntime.classAt(slot);
    }
}
