package guard;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name guard.GuardReason:
 * the values of o.IntegrityFlags.
 */
public final class GuardReason {
    public static final int DEBUGGER_ATTACHED = IntegrityFlags.DEBUGGER_ATTACHED;
    public static final int DEBUG_BLOCKER_FAILED = IntegrityFlags.DEBUG_BLOCKER_FAILED;

    private GuardReason() {
    }
}
