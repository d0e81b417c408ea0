package o;

import android.content.Context;

/**
 * Stands in for the protector's native check holders: each keeps, in public static fields, when a
 * check last ran (-1: never) and what it found, and builds a check state from what the check
 * hands it (context, identity hash, certificate digest, file paths, seed or marker). The field
 * names and types differ between holders, so there are five (A-E), each for the slots whose
 * fields agree (see CheckRuntime). No check finds anything on this host.
 */
public class CheckHolder {
    public CheckHolder(Context context) {
    }

    public static Object notify(int hash) {
        return new CheckState();
    }

    public static Object notify(int hash, int flags) {
        return new CheckState();
    }

    public static Object notify(Context context, int hash) {
        return new CheckState();
    }

    public static Object notify(Context context, int hash, int flags) {
        return new CheckState();
    }

    /** The debug-blocker seed: the value a check state is then built from. */
    public static int notify(Object seed) {
        return 0;
    }

    public static Object INotificationSideChannel(int hash, int flags) {
        return new CheckState();
    }

    public static Object INotificationSideChannel(Context context, int hash) {
        return new CheckState();
    }

    public static Object INotificationSideChannel(Context context, String certificate, int hash, int flags) {
        return new CheckState();
    }

    public static Object INotificationSideChannel$Default(int hash) {
        return new CheckState();
    }

    public static Object INotificationSideChannel$Default(Context context, int hash) {
        return new CheckState();
    }

    public static Object INotificationSideChannel$Default(Context context, String certificate, int hash, int flags) {
        return new CheckState();
    }

    public static Object INotificationSideChannel$Default(Context context, int hash, int flags, Object marker) {
        return new CheckState();
    }

    public static Object cancel(Context context, int hash, int flags, Object marker) {
        return new CheckState();
    }

    public static Object cancelAll(Context context, int hash, int flags) {
        return new CheckState();
    }

    public static Object cancel(String[] paths, int length) {
        return new CheckState();
    }

    public static Object cancelAll(String[] paths, int length) {
        return new CheckState();
    }

    /** Slots 324, 386, 437. */
    public static final class A extends CheckHolder {
        public static long INotificationSideChannel$Default = -1L;
        public static long cancelAll = -1L;
        public static long INotificationSideChannel = -1L;
        public static Object cancel;
        public static Object asBinder;
        public static Object notify;

        public A(Context context) {
            super(context);
        }
    }

    /** Slots 347, 455, 493, 546, 624, 748, 750. */
    public static final class B extends CheckHolder {
        public static long cancel = -1L;
        public static long notify = -1L;
        public static Object cancelAll;
        public static Object INotificationSideChannel;
        public static Object INotificationSideChannel$Default;

        public B(Context context) {
            super(context);
        }
    }

    /** Slots 464, 472, 657. */
    public static final class C extends CheckHolder {
        public static long INotificationSideChannel = -1L;
        public static long cancel = -1L;
        public static Object cancelAll;
        public static Object notify;
        public static Object INotificationSideChannel$Default;

        public C(Context context) {
            super(context);
        }
    }

    /** Slot 532. */
    public static final class D extends CheckHolder {
        public static long INotificationSideChannel = -1L;
        public static long cancel = -1L;
        public static long cancelAll = -1L;
        public static Object INotificationSideChannel$Default;
        public static Object INotificationSideChannel$Stub;
        public static Object notify;

        public D(Context context) {
            super(context);
        }
    }

    /** Slots 674, 934. */
    public static final class E extends CheckHolder {
        public static long INotificationSideChannel$Default = -1L;
        public static Object INotificationSideChannel;

        public E(Context context) {
            super(context);
        }
    }
}
