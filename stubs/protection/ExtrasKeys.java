package protection;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name protection.ExtrasKeys:
 * the values of o.IntegrityFlags.
 */
public final class ExtrasKeys {
    public static final int DEBUGGER_ATTACHED = IntegrityFlags.DEBUGGER_ATTACHED;

    private ExtrasKeys() {
    }
}
