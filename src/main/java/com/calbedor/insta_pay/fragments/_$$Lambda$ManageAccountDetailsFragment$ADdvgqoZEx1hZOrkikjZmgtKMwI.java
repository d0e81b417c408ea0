/*
 * Stateless click listener reached through INSTANCE: onClick forwards the clicked view to
 * ManageAccountDetailsFragment's static _lambda$ADdvgqoZEx1hZOrkikjZmgtKMwI and picks its path
 * from the parity of counter + 97.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final /* synthetic */ class _$$Lambda$ManageAccountDetailsFragment$ADdvgqoZEx1hZOrkikjZmgtKMwI implements View.OnClickListener {
    private static int counter = 1;
    /**
     * Declared between the two ints, but neither initializer reads the other, and the static block
     * runs after all three.
     */
    public static final /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$ADdvgqoZEx1hZOrkikjZmgtKMwI INSTANCE = new _$$Lambda$ManageAccountDetailsFragment$ADdvgqoZEx1hZOrkikjZmgtKMwI();
    private static int sideChannelDefault;

    private /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$ADdvgqoZEx1hZOrkikjZmgtKMwI() {
    }

    static {
        try {
            // counter starts at 1, so i is 114, and sideChannelDefault holds 114 once the class is
            // loaded.
            int i = counter + 113;
            sideChannelDefault = i % 128;
            int i2 = i % 2;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                try {
                    // counter is never assigned in this class, so i is always 98, which is even.
                    // The else branch with the plain call runs, and sideChannelDefault becomes 98.
                    int i = counter + 97;
                    int i2 = i % 128;
                    sideChannelDefault = i2;
                    if (i % 2 != 0) {
                        ManageAccountDetailsFragment._lambda$ADdvgqoZEx1hZOrkikjZmgtKMwI(view);
                        Object obj = null;
                        obj.hashCode();
                    } else {
                        ManageAccountDetailsFragment._lambda$ADdvgqoZEx1hZOrkikjZmgtKMwI(view);
                    }
                } catch (UnsupportedOperationException e) {
                    throw e;
                }
            } catch (ClassCastException e2) {
                throw e2;
            }
        } catch (RuntimeException e3) {
            throw e3;
        }
    }
}
