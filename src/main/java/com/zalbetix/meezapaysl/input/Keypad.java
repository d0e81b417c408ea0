/*
 * Inflates a keypad layout into a vertical LinearLayout and turns button clicks into KeyEvent key
 * codes for a single KeyPressCallback. The digit 1-9, delete and done listeners read the callback
 * at click time, so the host must set it before the first press. The 0 key gets a separate
 * TextClickListener.
 */
package com.zalbetix.meezapaysl.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbetix.meezapaysl.R;

/**
 * The secure pad's own keypad (digits, delete, done), so the system keyboard never sees the PIN.
 * Keys report KeyEvent key codes (KEYCODE_0..KEYCODE_9, KEYCODE_DEL, KEYCODE_ENTER).
 */
public class Keypad extends LinearLayout {

    public interface KeyPressCallback {
        void onKeyPressed(View view, int keyCode);
    }

    /**
     * Indexed by digit, so DIGIT_KEYS[d] is the button for digit d.
     */
    private static final int[] DIGIT_KEYS = {R.id.sl_key_0, R.id.sl_key_1, R.id.sl_key_2, R.id.sl_key_3,
            R.id.sl_key_4, R.id.sl_key_5, R.id.sl_key_6, R.id.sl_key_7, R.id.sl_key_8, R.id.sl_key_9};

    private KeyPressCallback keyPressCallback;

    public Keypad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sl_keypad, this, true);
        findViewById(R.id.sl_key_0).setOnClickListener(new TextClickListener(this));
        for (int digit = 1; digit <= 9; digit++) {
            // Key codes 0-9 are consecutive, so digit 7 gives KEYCODE_0 + 7 = KEYCODE_7. The final
            // copy lets each lambda keep its own value.
            final int keyCode = KeyEvent.KEYCODE_0 + digit;
            findViewById(DIGIT_KEYS[digit]).setOnClickListener(v -> getKeyPressCallback().onKeyPressed(v, keyCode));
        }
        // Delete and done report KEYCODE_DEL and KEYCODE_ENTER, which the callback tells apart
        // from digits.
        findViewById(R.id.sl_key_del).setOnClickListener(v -> getKeyPressCallback().onKeyPressed(v, KeyEvent.KEYCODE_DEL));
        findViewById(R.id.sl_key_done).setOnClickListener(v -> getKeyPressCallback().onKeyPressed(v, KeyEvent.KEYCODE_ENTER));
    }

    public KeyPressCallback getKeyPressCallback() {
        return keyPressCallback;
    }

    public void setKeyPressCallback(KeyPressCallback keyPressCallback) {
        this.keyPressCallback = keyPressCallback;
    }
}
