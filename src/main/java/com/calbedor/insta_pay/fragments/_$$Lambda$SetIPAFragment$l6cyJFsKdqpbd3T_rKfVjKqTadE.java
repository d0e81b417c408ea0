/*
 * Adapts Runnable.run to a static SetIPAFragment method that takes only the captured fragment. The
 * class-wide counter and seed are each derived from the other around the call.
 */
package com.calbedor.insta_pay.fragments;

public final class _$$Lambda$SetIPAFragment$l6cyJFsKdqpbd3T_rKfVjKqTadE implements Runnable {
    private static int counter;
    private static int seed = 1;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$l6cyJFsKdqpbd3T_rKfVjKqTadE(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void run() {
        counter = (seed + 15) % 128;
        SetIPAFragment._lambda$l6cyJFsKdqpbd3T_rKfVjKqTadE(f$0);
        // On the first run counter is 16, so next is 23 and seed becomes 23.
        int next = counter + 7;
        seed = next % 128;
        // Deliberate crash path on an even value
        if (next % 2 == 0) {
            int quotient = 91 / 0;
        }
    }
}
