/*
 * Contract for an input view: reading and setting its value, refreshing its image, click handler
 * and enabled state, and two boolean queries.
 */
package com.zalbetix.meezapaysl.input.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface InputViewListener {
    String getInputValue();
    void updateView(String value, Drawable drawable, View.OnClickListener imageClicker
            , int clickMessageCode,boolean enable,boolean disable);
    void setText(String input);
    Object getFormDataTag();
    boolean canUpdateText();
    boolean moveNext();
}
