package guard;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name guard.DetectionType:
 * the values of o.IntegrityFlags.
 */
public final class DetectionType {
    public static final int HOOKED = IntegrityFlags.HOOKED;
    public static final int ROOTED = IntegrityFlags.ROOTED;
    public static final int VIRTUAL_ENVIRONMENT = IntegrityFlags.VIRTUAL_ENVIRONMENT;

    private DetectionType() {
    }
}
