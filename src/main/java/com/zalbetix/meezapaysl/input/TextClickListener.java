/*
 * Forwards each click to the keypad's key-press callback with the clicked view and the fixed code
 * 7, and does nothing when keypad is null.
 */
package com.zalbetix.meezapaysl.input;

import android.view.View;

class TextClickListener implements View.OnClickListener {


    Keypad keypad;

    TextClickListener(Keypad keypad) {
        this.keypad = keypad;
    }

    /**
     * override method for click event
     */
    @Override
    public void onClick(View view) {
        if (keypad != null) {
            keypad.getKeyPressCallback().onKeyPressed(view, 7);
        }
    }
}
