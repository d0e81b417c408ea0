package com.zalbetix.meezapaysl.input.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.zalbetix.meezapaysl.R;

/**
 * One field of the secure pad (a PIN, OTP, card number...): a label and an input that shows each
 * typed character as '●' while the clear value stays here. Characters come from the pad's keypad
 * through setText (and, in a text field, from the system keyboard).
 */
public class FormItemView extends LinearLayout implements InputViewListener {
    private final EditText input;
    private final TextView label;
    private final ImageView action;
    private final Object formDataTag;
    private final int maxLength;
    private String inputValue = "";
    private FormItemView nextView;
    private OnPinEnteredListener onPinEnteredListener;
    private boolean textEntry;

    public FormItemView(Context context, String labelText, int maxLength, Object formDataTag) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sl_form_item, this, true);
        label = findViewById(R.id.sl_form_label);
        input = findViewById(R.id.sl_form_input);
        action = findViewById(R.id.sl_form_action);
        label.setText(labelText);
        this.maxLength = maxLength;
        this.formDataTag = formDataTag;
        input.setShowSoftInputOnFocus(false);
        input.addTextChangedListener(new InputTextWatcher(this));
        input.setOnTouchListener(new ItemInputTouchListener(this));
    }

    /**
     * A field of letters (dType ALPHA: the IBC user name and password) also takes the system
     * keyboard, and is complete with up to maxLength characters.
     */
    public void setTextEntry() {
        textEntry = true;
        input.setShowSoftInputOnFocus(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setNextView(FormItemView nextView) {
        this.nextView = nextView;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.onPinEnteredListener = onPinEnteredListener;
    }

    public EditText getFormInputView() {
        return input;
    }

    @Override
    public String getInputValue() {
        return inputValue;
    }

    /**
     * Sets the value (when given), shows or hides the action image with its click handler, whose
     * tag is clickMessageCode, and enables or disables the input.
     */
    @Override
    public void updateView(String value, Drawable drawable, OnClickListener imageClicker, int clickMessageCode,
                           boolean enable, boolean disable) {
        if (value != null) {
            inputValue = value;
            updateText(value);
        }
        boolean show = drawable != null;
        action.setImageDrawable(drawable);
        action.setTag(clickMessageCode);
        action.setOnClickListener(imageClicker);
        if (show) {
            action.setVisibility(View.VISIBLE);
        }
        ViewCompat.animate(action).alpha(show ? 1f : 0f).setListener(new ViewPropertyAdapter(this, show)).start();
        if (enable) {
            input.setEnabled(true);
        }
        if (disable) {
            input.setEnabled(false);
        }
    }

    /**
     * Appends a typed character to the value; the watcher masks it on screen.
     */
    @Override
    public void setText(String typed) {
        if (!canUpdateText()) {
            return;
        }
        inputValue = inputValue + typed;
        input.append(typed);
        if (inputValue.length() == maxLength && onPinEnteredListener != null) {
            onPinEnteredListener.onPinEntered(inputValue);
        }
    }

    @Override
    public Object getFormDataTag() {
        return formDataTag;
    }

    @Override
    public boolean canUpdateText() {
        return input.isEnabled() && inputValue.length() < maxLength;
    }

    /**
     * A full field that has the focus hands it to the next field.
     */
    @Override
    public boolean moveNext() {
        if (inputValue.length() < maxLength || nextView == null || !input.hasFocus()) {
            return false;
        }
        nextView.getFormInputView().requestFocus();
        return true;
    }

    /**
     * Shows text masked. Clear text (no '●' in it) is the value after an edit and replaces it.
     */
    void updateText(String text) {
        if (text.indexOf('\u25CF') < 0) {
            inputValue = text;
            if (textEntry && onPinEnteredListener != null) {
                onPinEnteredListener.onPinEntered(inputValue);
            }
        }
        String masked = text.replaceAll(".", "\u25CF");
        if (!masked.equals(input.getText().toString())) {
            input.setText(masked);
        }
        input.setSelection(input.getText().length());
    }

    public boolean isComplete() {
        return textEntry ? !inputValue.isEmpty() : inputValue.length() == maxLength;
    }
}
