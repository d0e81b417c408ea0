/*
 * Touch listener for a form item. onTouch returns false, so every touch still reaches the view's
 * own handling.
 */
package com.zalbetix.meezapaysl.input.widget;

import android.view.MotionEvent;
import android.view.View;

class ItemInputTouchListener implements View.OnTouchListener {
    FormItemView formItemView;

    ItemInputTouchListener(FormItemView formItemView) {
        this.formItemView = formItemView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
