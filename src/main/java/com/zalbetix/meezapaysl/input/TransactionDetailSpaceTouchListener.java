/*
 * Collapses the transaction details when a touch ends: on ACTION_UP it calls
 * toggleTransactionDetails(false) on the activity and reports the event as consumed.
 */
package com.zalbetix.meezapaysl.input;

import android.view.MotionEvent;
import android.view.View;

class TransactionDetailSpaceTouchListener implements View.OnTouchListener {


    SecureInputActivity activity;

    TransactionDetailSpaceTouchListener(SecureInputActivity activity) {
        this.activity = activity;
    }

    /**
     * on touch event
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Stays false for every other action, and when activity is null, so the view's own touch
        // handling still runs.
        boolean ret = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                if (activity != null) {
                    activity.toggleTransactionDetails(false);
                    ret = true;
                }
                break;
            default:
                break;
        }
        return ret;
    }
}
