package integrity;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name integrity.TamperType:
 * the values of o.IntegrityFlags.
 */
public final class TamperType {
    public static final int FILES_TAMPERED = IntegrityFlags.FILES_TAMPERED;

    private TamperType() {
    }
}
