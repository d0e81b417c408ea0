/*
 * Defines fourteen single-bit flags, each a distinct power of two from 1 to 8192, so results
 * combine with | and test with &; e.g. ROOTED | DEBUGGER_ATTACHED is 2 | 16 = 18.
 */
package o;

public final class IntegrityFlags {
    public static final int APK_TAMPERED = 128;
    public static final int CERTIFICATE_TAMPERED;
    public static final int CLOCK_RATE_INTEGRITY = 1024;
    public static final int DEBUGGABLE;
    public static final int DEBUGGER_ATTACHED;
    public static final int DEBUG_BLOCKER_ATTACKED = 8192;
    public static final int DEBUG_BLOCKER_FAILED;
    public static final int EMULATOR;
    public static final int FILES_TAMPERED;
    public static final int HOOKED;
    public static final int MEMORY_INTEGRITY = 2048;
    public static final int ROOTED;
    public static final int SIGNED_WITH_DEBUG_KEYS;
    public static final int VIRTUAL_ENVIRONMENT;

    static {
        CERTIFICATE_TAMPERED = 64;
        DEBUGGABLE = 4;
        DEBUGGER_ATTACHED = 16;
        DEBUG_BLOCKER_FAILED = 4096;
        EMULATOR = 8;
        FILES_TAMPERED = 256;
        HOOKED = 1;
        ROOTED = 2;
        SIGNED_WITH_DEBUG_KEYS = 512;
        VIRTUAL_ENVIRONMENT = 32;
    }
}
