/*
 * Runnable that holds a DatabaseManager and a Context and, when run, passes both to the static
 * DatabaseManager.runTask, so the work can be queued now and done later on whatever thread runs
 * it.
 */
package com.calbedor.oliveipn.database;

import android.content.Context;

public final class DatabaseManagerTask implements Runnable {
    // Rolling counters; their parity picks the branch taken in run().
    private static int defaultState;
    private static int state = 1;
    public final DatabaseManager manager;
    public final Context context;

    public DatabaseManagerTask(final DatabaseManager manager, final Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        int count = defaultState;
        // XOR plus the doubled AND is plain addition, so next is defaultState + 23; from the
        // initial 0 this is 23, an odd value, so the second branch runs.
        int next = (count & ~0x17 | ~count & 0x17) + ((count & 0x17) << 1);
        state = next % 128;
        if (next % 2 == 0) {
            DatabaseManager.runTask(manager, context);
            int length = ((Object[]) null).length;
        } else {
            DatabaseManager.runTask(manager, context);
        }
        next = state + 80 - 1;
        defaultState = next % 128;
    }
}
