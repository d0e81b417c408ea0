package integrity;

import o.IntegrityFlags;

/**
 * Stands in for a flag holder of the protector's native runtime under the name integrity.ActionFlags:
 * the values of o.IntegrityFlags.
 */
public final class ActionFlags {
    public static final int HOOKED = IntegrityFlags.HOOKED;
    public static final int ROOTED = IntegrityFlags.ROOTED;

    private ActionFlags() {
    }
}
