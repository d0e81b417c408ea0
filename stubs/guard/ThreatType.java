package guard;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name guard.ThreatType:
 * the values of o.IntegrityFlags.
 */
public final class ThreatType {
    public static final int DEBUGGER_ATTACHED = IntegrityFlags.DEBUGGER_ATTACHED;
    public static final int VIRTUAL_ENVIRONMENT = IntegrityFlags.VIRTUAL_ENVIRONMENT;

    private ThreatType() {
    }
}
