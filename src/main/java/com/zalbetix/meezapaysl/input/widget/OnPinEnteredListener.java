package com.zalbetix.meezapaysl.input.widget;

/**
 * OnPinEnteredListener - used when PIN is entered.
 */

public interface OnPinEnteredListener {
    /**
     * Takes a CharSequence, so callers may pass an Editable directly.
     */
    void onPinEntered(CharSequence pin);
}
