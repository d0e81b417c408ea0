package o;

/**
 * Stands in for a flag holder of the protector's native runtime under the name o.ActionFlags:
 * the values of o.IntegrityFlags.
 */
public final class ActionFlags {
    public static final int HOOKED = IntegrityFlags.HOOKED;
    public static final int DEBUGGER_ATTACHED = IntegrityFlags.DEBUGGER_ATTACHED;

    private ActionFlags() {
    }
}
