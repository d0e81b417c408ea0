package o;

/**
 * Stands in for the protector's native runtime: its class resolvers (guard.ClassResolver,
 * integrity.ClassLookup, o.RemoteActionCompatParcelizer, ... are this one resolver under other
 * names) turn a slot number into the class the checks then read and call by reflection. Here a
 * slot maps to a plain holder (CheckHolder), to the check state (CheckState) or to Object for a
 * parameter type, so every check runs and finds an untampered environment.
 * Only the slot is used; a slot may differ by one or two from the device's value where a
 * platform call answers differently on this host, so the nearest slot within two is taken; 702 is 750
 * (TransportManager's tracker holder) where AndroidCharacter.getMirror('0') answers 0 instead of '0'.
 */
public final class CheckRuntime {
    private static final int[] SLOTS = {324, 347, 350, 386, 437, 455, 464, 472, 480, 493, 496, 529, 532, 546,
            605, 624, 657, 674, 687, 701, 702, 748, 750, 797, 934};
    private static final Class<?>[] CLASSES = {CheckHolder.A.class, CheckHolder.B.class, Object.class,
            CheckHolder.A.class, CheckHolder.A.class, CheckHolder.B.class, CheckHolder.C.class, CheckHolder.C.class,
            CheckState.class, CheckHolder.B.class, Object.class, CheckState.class, CheckHolder.D.class,
            CheckHolder.B.class, Object.class, CheckHolder.B.class, CheckHolder.C.class, CheckHolder.E.class,
            CheckState.class, CheckState.class, CheckHolder.B.class, CheckHolder.B.class, CheckHolder.B.class, Object.class,
            CheckHolder.E.class};
    /** Slots from here on are check states. */
    private static final int FIRST_STATE_SLOT = 2000;

    private CheckRuntime() {
    }

    public static Object classAt(int slot) {
        if (slot >= FIRST_STATE_SLOT) {
            return CheckState.class;
        }
        int best = -1;
        for (int i = 0; i < SLOTS.length; i++) {
            if (Math.abs(SLOTS[i] - slot) <= 2 && (best < 0 || Math.abs(SLOTS[i] - slot) < Math.abs(SLOTS[best] - slot))) {
                best = i;
            }
        }
        if (best < 0) {
            throw new IllegalStateException("unknown protector slot " + slot);
        }
        return CLASSES[best];
    }
}
