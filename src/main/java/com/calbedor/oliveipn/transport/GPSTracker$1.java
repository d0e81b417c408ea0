/*
 * Dialog click handler that opens the system location-source settings screen. It builds an Intent
 * with that settings action and starts it through the Context of the enclosing GPSTracker, which
 * it reads through GPSTracker.accessContext.
 */
package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class GPSTracker$1 implements DialogInterface.OnClickListener {
    // Rolling counters; their parity picks the branch taken in onClick().
    private static int sideChannel = 1;
    private static int notifyIndex;
    final GPSTracker this$0;

    GPSTracker$1(GPSTracker tracker) {
        try {
            this.this$0 = tracker;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action string matches the platform constant
        // Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        GPSTracker tracker = this.this$0;
        // Equals sideChannel + 99; with sideChannel at its initial 1 this is 100, an even value,
        // so the second branch runs.
        int count = sideChannel + 100 - 1;
        notifyIndex = count % 128;
        if (count % 2 != 0) {
            Context context = GPSTracker.accessContext(tracker);
            context.startActivity(intent);
            ((GPSTracker$1) null).superHashCode();
        } else {
            Context context = GPSTracker.accessContext(tracker);
            context.startActivity(intent);
        }
        int value = sideChannel;
        int low = value & 0x6b;
        int doubled = (value ^ 0x6b | low) << 1;
        int negated = -((value | 0x6b) & ~low);
        // The steps reduce to sideChannel + 107, for example 1 + 107 = 108, and only notifyIndex
        // is updated.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        notifyIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 4 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
