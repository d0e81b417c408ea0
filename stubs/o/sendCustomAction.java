package o;

/**
 * Stands in for a flag holder of the protector's native runtime under the name o.sendCustomAction:
 * the values of o.IntegrityFlags.
 */
public final class sendCustomAction {
    public static final int HOOKED = IntegrityFlags.HOOKED;
    public static final int ROOTED = IntegrityFlags.ROOTED;
    public static final int DEBUGGABLE = IntegrityFlags.DEBUGGABLE;
    public static final int EMULATOR = IntegrityFlags.EMULATOR;
    public static final int DEBUGGER_ATTACHED = IntegrityFlags.DEBUGGER_ATTACHED;
    public static final int VIRTUAL_ENVIRONMENT = IntegrityFlags.VIRTUAL_ENVIRONMENT;
    public static final int CERTIFICATE_TAMPERED = IntegrityFlags.CERTIFICATE_TAMPERED;
    public static final int FILES_TAMPERED = IntegrityFlags.FILES_TAMPERED;
    public static final int SIGNED_WITH_DEBUG_KEYS = IntegrityFlags.SIGNED_WITH_DEBUG_KEYS;
    public static final int DEBUG_BLOCKER_FAILED = IntegrityFlags.DEBUG_BLOCKER_FAILED;

    private sendCustomAction() {
    }
}
