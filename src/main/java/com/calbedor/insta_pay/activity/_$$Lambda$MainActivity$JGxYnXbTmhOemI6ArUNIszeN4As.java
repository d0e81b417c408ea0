/*
 * A stateless dialog click listener that passes the dialog and the clicked index straight to a
 * static MainActivity handler.
 */
package com.calbedor.insta_pay.activity;

import android.content.DialogInterface;

public final class _$$Lambda$MainActivity$JGxYnXbTmhOemI6ArUNIszeN4As implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog, since nothing is stored per use.
     */
    public static final _$$Lambda$MainActivity$JGxYnXbTmhOemI6ArUNIszeN4As INSTANCE = new _$$Lambda$MainActivity$JGxYnXbTmhOemI6ArUNIszeN4As();

    private _$$Lambda$MainActivity$JGxYnXbTmhOemI6ArUNIszeN4As() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Android supplies the int as the clicked button constant or the selected item position.
        MainActivity._lambda$JGxYnXbTmhOemI6ArUNIszeN4As(dialogInterface, i);
    }
}
