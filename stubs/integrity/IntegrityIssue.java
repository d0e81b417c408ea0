package integrity;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name integrity.IntegrityIssue:
 * the values of o.IntegrityFlags.
 */
public final class IntegrityIssue {
    public static final int ROOTED = IntegrityFlags.ROOTED;
    public static final int SIGNED_WITH_DEBUG_KEYS = IntegrityFlags.SIGNED_WITH_DEBUG_KEYS;

    private IntegrityIssue() {
    }
}
