/*
 * Dialog click handler that closes the dialog it was clicked in by calling cancel() on it, keeping
 * a reference to the enclosing GPSTracker.
 */
package com.calbedor.oliveipn.transport;

import android.content.DialogInterface;

class GPSTracker$2 implements DialogInterface.OnClickListener {
    // Rolling counters; their parity picks the branch taken in onClick().
    private static int cancelIndex;
    private static int lastCancel = 1;
    final GPSTracker this$0;

    GPSTracker$2(GPSTracker tracker) {
        try {
            this.this$0 = tracker;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Equals lastCancel + 101; from the initial 1 this is 102, an even value, so the second
        // branch runs.
        int count = lastCancel + 103 - 1 - 1;
        cancelIndex = count % 128;
        if (count % 2 != 0) {
            dialog.cancel();
            int fault = 81 / 0;
        } else {
            dialog.cancel();
        }
    }
}
