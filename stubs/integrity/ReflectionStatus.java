package integrity;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name integrity.ReflectionStatus:
 * the values of o.IntegrityFlags.
 */
public final class ReflectionStatus {
    public static final int HOOKED = IntegrityFlags.HOOKED;
    public static final int ROOTED = IntegrityFlags.ROOTED;

    private ReflectionStatus() {
    }
}
