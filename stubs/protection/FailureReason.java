package protection;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name protection.FailureReason:
 * the values of o.IntegrityFlags.
 */
public final class FailureReason {
    public static final int DEBUG_BLOCKER_FAILED = IntegrityFlags.DEBUG_BLOCKER_FAILED;

    private FailureReason() {
    }
}
