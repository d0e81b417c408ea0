/*
 * A text field that adds no behaviour of its own. Each constructor passes its arguments unchanged
 * to the matching AppCompatEditText constructor, so it builds from code or XML exactly like its
 * parent.
 */
package com.calbedor.insta_pay.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OliveEditText extends AppCompatEditText {

    public OliveEditText(Context context) {
        super(context);
    }

    public OliveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OliveEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
