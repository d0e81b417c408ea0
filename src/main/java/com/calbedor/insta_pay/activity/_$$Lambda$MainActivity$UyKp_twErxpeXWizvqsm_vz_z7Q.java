/*
 * A dialog click listener tied to one MainActivity. It passes that activity, the dialog and the
 * clicked button or item index to a static handler.
 */
package com.calbedor.insta_pay.activity;

import android.content.DialogInterface;

public final class _$$Lambda$MainActivity$UyKp_twErxpeXWizvqsm_vz_z7Q implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor so every click reaches the same activity.
     */
    public final MainActivity activity;

    public _$$Lambda$MainActivity$UyKp_twErxpeXWizvqsm_vz_z7Q(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity._lambda$UyKp_twErxpeXWizvqsm_vz_z7Q(this.activity, dialogInterface, i);
    }
}
