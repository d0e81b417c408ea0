package guard;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name guard.IntegrityStatus:
 * the values of o.IntegrityFlags.
 */
public final class IntegrityStatus {
    public static final int CERTIFICATE_TAMPERED = IntegrityFlags.CERTIFICATE_TAMPERED;

    private IntegrityStatus() {
    }
}
