package integrity;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name integrity.DetectionType:
 * the values of o.IntegrityFlags.
 */
public final class DetectionType {
    public static final int EMULATOR = IntegrityFlags.EMULATOR;

    private DetectionType() {
    }
}
