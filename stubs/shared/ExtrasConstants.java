package shared;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name shared.ExtrasConstants:
 * the values of o.IntegrityFlags.
 */
public final class ExtrasConstants {
    public static final int CERTIFICATE_TAMPERED = IntegrityFlags.CERTIFICATE_TAMPERED;

    private ExtrasConstants() {
    }
}
