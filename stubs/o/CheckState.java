package o;

/**
 * Stands in for the protector's native check state (also its seed and marker objects): what a
 * check built or cached, asked for the two values it compares and for details of a mismatch.
 * Nothing is tampered with on this host, so both values agree and there are no details.
 * The methods are static because the checks call them on the cached state, which may be null.
 */
public class CheckState {
    public CheckState() {
    }

    public CheckState(int marker) {
    }

    public CheckState(int first, int seed) {
    }

    public static int cancel() {
        return 0;
    }

    public static int cancelAll() {
        return 0;
    }

    public static int INotificationSideChannel() {
        return 0;
    }

    public static int INotificationSideChannel$Default() {
        return 0;
    }

    public static int INotificationSideChannel$Stub() {
        return 0;
    }

    public static int asBinder() {
        return 0;
    }

    public static int asInterface() {
        return 0;
    }

    public static int getDefaultImpl() {
        return 0;
    }

    public static int setDefaultImpl() {
        return 0;
    }
}
