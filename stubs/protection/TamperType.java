package protection;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name protection.TamperType:
 * the values of o.IntegrityFlags.
 */
public final class TamperType {
    public static final int HOOKED = IntegrityFlags.HOOKED;

    private TamperType() {
    }
}
