package com.calbedor.insta_pay.adapter;

import android.view.View;

/* Generated class from synthetic method */
public final class NotificationViewPostRunnable implements Runnable
{
    public final View view;
    private static int tickCounter = 0;
    private static int notifyCounter = 1;
    
    public NotificationViewPostRunnable(final View view) {
        try {
            this.view = view;
        }
        catch (ArrayStoreException e) {
            throw e;
        }
    }
    
    @Override
    public final void run() {
        // notifyCounter is only read; the results go to tickCounter
        int next = (notifyCounter ^ 0x25) + ((notifyCounter & 0x25) << 1);
        tickCounter = next % 128;
        try {
            int i = next % 2;
        }
        catch (RuntimeException e) {
            throw e;
        }
        try {
            final View target = this.view;
            try {
                // Re-enables the view captured when this runnable was created.
                target.setEnabled(true);
                // This is always 1 + 99 = 100, which is even, so the method returns before the
                // lines below.
                int after = notifyCounter + 99;
                tickCounter = after % 128;
                if (after % 2 == 0) {
                    return;
                }
                // Trap branch: throws for an odd counter
                final Object o = null;
                o.hashCode();
            }
            catch (NumberFormatException e2) {
                throw e2;
            }
        }
        catch (RuntimeException e4) {
            throw e4;
        }
    }
}
