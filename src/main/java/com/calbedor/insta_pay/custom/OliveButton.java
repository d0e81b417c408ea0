/*
 * A button that adds no behaviour of its own. Each constructor passes its arguments unchanged to
 * the matching AppCompatButton constructor, so it builds from code or XML exactly like its parent.
 */
package com.calbedor.insta_pay.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class OliveButton extends AppCompatButton {

    public OliveButton(Context context) {
        super(context);
    }

    public OliveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OliveButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
