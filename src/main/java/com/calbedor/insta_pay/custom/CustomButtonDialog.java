/*
 * Shows a dialog with a message and two text buttons. A caller makes an instance, fills in the
 * message, button labels and click listeners through the setters, and then the fragment framework
 * calls onCreateDialog and later onResume. onCreateDialog inflates the layout, finds the three
 * text views and builds an AlertDialog around them, and onResume copies the stored values onto
 * those views again. The stored values belong to each instance, but the two static counters are
 * shared by all instances and change on most calls, and their parity decides things such as
 * whether the dialog is cancelable and where its window sits.
 */
package com.calbedor.insta_pay.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calbedor.insta_pay.R;

public class CustomButtonDialog extends DialogFragment {

    // Rolling counters that pick between the code paths below.
    private static int stateA = 1;

    /**
     * Starts at 0 while stateA starts at 1, and every update takes a sum of non-negative values
     * modulo 128, so both counters stay in 0..127.
     */
    private static int stateB;

    String title;

    String message;

    String okBtnText;

    String cancelBtnText;

    /**
     * These are found in onCreateDialog, and onResume writes to them, so it relies on the dialog
     * fragment lifecycle running onCreateDialog first.
     */
    OliveTextView tvPositive, tvNegative, messageView;

    /**
     * Handed straight to setOnClickListener, and the shown code adds no dismiss of its own, so a
     * listener that should close the dialog must close it itself.
     */
    View.OnClickListener okListner;

    View.OnClickListener cancelListner;

    LinearLayout dialogLayout;

    public void setTitle(String title) {
        int i = stateA;
        // This equals i + 105, because twice i | 105 minus i ^ 105 is the sum. From the start
        // value 1 it gives 106, so stateB becomes 106 and then stateA becomes (106 + 27) % 128 =
        // 5.
        int j = ((i | 105) << 1) - (i ^ 105);
        stateB = j % 128;
        this.title = title;
        int i3 = stateB + 27;
        stateA = i3 % 128;
    }

    public void setMessage(String message) {
        int i = stateB;
        // (i & 63) + (i | 63) equals i + 63. With stateB at 106 this is 169, so stateA becomes 41
        // and the odd sum selects the first branch, which stores the message.
        int j = (i & 63) + (i | 63);
        stateA = j % 128;
        if (j % 2 != 0) {
            this.message = message;
        } else {
            this.message = message;
            int length = ((Object[]) null).length;
        }
        int i2 = stateB;
        int i3 = (i2 ^ 43) + ((i2 & 43) << 1);
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int length2 = ((Object[]) null).length;
    }

    public void setOkListner(View.OnClickListener okListner) {
        int i = stateA;
        // This simplifies to i + 27, because subtracting the complement of i | 27 and then 1 adds
        // i | 27.
        int j = ((i & 27) - (~((i ^ 27) | (i & 27)))) - 1;
        stateB = j % 128;
        this.okListner = okListner;
        int i3 = stateA;
        int i4 = i3 + 15;
        stateB = i4 % 128;
    }

    public void setCancelListner(View.OnClickListener cancelListner) {
        int i = stateA;
        int j = (i & 87) + (i | 87);
        stateB = j % 128;
        this.cancelListner = cancelListner;
        int i3 = stateA;
        int j2 = (i3 & 51) + (i3 | 51);
        stateB = j2 % 128;
        if (j2 % 2 == 0) {
            return;
        }
        ((CustomButtonDialog) null).hashCode();
    }

    public void setOkBtnText(String okBtnText) {
        int i = stateB;
        // Only the field assignment affects the shown dialog, and the counter updates only change
        // which branches later calls take.
        int j = i + 105;
        stateA = j % 128;
        this.okBtnText = okBtnText;
        int i2 = stateB;
        int j2 = i2 + 29;
        stateA = j2 % 128;
    }

    public void setCancelBtnText(String cancelBtnText) {
        int i = stateA;
        int j = i + 107;
        stateB = j % 128;
        int i2 = j % 2;
        this.cancelBtnText = cancelBtnText;
        int i3 = stateA;
        int j2 = i3 + 83;
        stateB = j2 % 128;
    }

    /**
     * Every call returns a new object, so setter calls from one caller do not change what another
     * caller's dialog displays.
     */
    public static CustomButtonDialog newInstance() {
        return new CustomButtonDialog();
    }

    @Override
    public void onResume() {
        // Runs each time the fragment comes back to the foreground. It reapplies the message,
        // labels and listeners, so values changed through the setters after the dialog was built
        // still appear.
        int i = stateB;
        int j = i + 109;
        stateA = j % 128;
        int i2 = j % 2;
        super.onResume();
        this.messageView.setText(this.message);
        int i3 = stateB;
        int j2 = i3 + 71;
        stateA = j2 % 128;
        if (!(j2 % 2 == 0)) {
            this.tvPositive.setText(this.okBtnText);
        } else {
            this.tvPositive.setText(this.okBtnText);
            int length = ((Object[]) null).length;
        }
        int i8 = stateA;
        int j5 = i8 + 119;
        stateB = j5 % 128;
        this.tvNegative.setText(this.cancelBtnText);
        TextView textView = this.tvPositive;
        View.OnClickListener onClickListener = this.okListner;
        int i4 = stateA;
        int j3 = i4 + 71;
        stateB = j3 % 128;
        int i5 = j3 % 2;
        textView.setOnClickListener(onClickListener);
        this.tvNegative.setOnClickListener(this.cancelListner);
        int i6 = stateA;
        int j4 = i6 + 11;
        stateB = j4 % 128;
        int i7 = j4 % 2;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the builder's setView attaches the view. The root is
        // cast to LinearLayout, so the layout's root must be that type.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_layout, null);
        int i = stateA;
        int j = i + 113;
        stateB = j % 128;
        if (j % 2 == 0) {
            this.dialogLayout = (LinearLayout) inflate;
            this.tvPositive = (OliveTextView) this.dialogLayout.findViewById(R.id.tv_accept);
        } else {
            this.dialogLayout = (LinearLayout) inflate;
            this.tvPositive = (OliveTextView) this.dialogLayout.findViewById(R.id.tv_accept);
            int length = ((Object[]) null).length;
        }
        int i3 = stateB;
        int j2 = i3 + 93;
        stateA = j2 % 128;
        if (j2 % 2 != 0) {
            // Each id must resolve to an OliveTextView inside this layout, or the cast throws.
            this.tvNegative = (OliveTextView) this.dialogLayout.findViewById(R.id.tv_cancle);
            this.messageView = (OliveTextView) this.dialogLayout.findViewById(R.id.dialog_message);
        } else {
            this.tvNegative = (OliveTextView) this.dialogLayout.findViewById(R.id.tv_cancle);
            this.messageView = (OliveTextView) this.dialogLayout.findViewById(R.id.dialog_message);
            ((CustomButtonDialog) null).hashCode();
        }
        // Setting the text here as well as in onResume fills the views as soon as the dialog is
        // built.
        this.messageView.setText(this.message);
        builder.setView(this.dialogLayout);
        int i4 = stateA;
        int j3 = i4 + 33;
        stateB = j3 % 128;
        if (j3 % 2 == 0) {
            this.tvPositive.setText(this.okBtnText);
            this.tvNegative.setText(this.cancelBtnText);
        } else {
            this.tvPositive.setText(this.okBtnText);
            this.tvNegative.setText(this.cancelBtnText);
            int i6 = 68 / 0;
        }
        int i5 = stateB;
        int j4 = i5 + 53;
        stateA = j4 % 128;
        this.tvPositive.setOnClickListener(this.okListner);
        this.tvNegative.setOnClickListener(this.cancelListner);
        int i7 = stateB;
        int j5 = i7 + 19;
        stateA = j5 % 128;
        Dialog create;
        WindowManager.LayoutParams attributes;
        // The parity of stateB + 19 picks cancelability and gravity together. An even sum gives a
        // cancelable dialog with gravity 24, and an odd sum gives a non-cancelable one with
        // gravity 80.
        if (j5 % 2 == 0) {
            builder.setCancelable(true);
            create = builder.create();
            attributes = create.getWindow().getAttributes();
            attributes.gravity = 24;
        } else {
            builder.setCancelable(false);
            create = builder.create();
            attributes = create.getWindow().getAttributes();
            attributes.gravity = 80;
        }
        int i9 = stateA;
        int j6 = i9 + 69;
        stateB = j6 % 128;
        // x and y are offsets measured from the chosen gravity. Parity again picks the pair (1,
        // 39) or (0, 100).
        if (j6 % 2 != 0) {
            attributes.x = 1;
            attributes.y = 39;
        } else {
            attributes.x = 0;
            attributes.y = 100;
        }
        if (create.getWindow() != null) {
            // Color 0 is fully transparent, so only the inflated layout's own drawing shows, with
            // no default dialog background.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            int i12 = stateB;
            int j8 = i12 + 43;
            stateA = j8 % 128;
            WindowManager.LayoutParams attributes2;
            if (j8 % 2 != 0) {
                // Writing the edited attributes back makes the window apply the gravity and
                // offsets. The animation style is then set on the attributes object read back from
                // the window.
                create.getWindow().setAttributes(attributes);
                attributes2 = create.getWindow().getAttributes();
            } else {
                create.getWindow().setAttributes(attributes);
                attributes2 = create.getWindow().getAttributes();
                ((CustomButtonDialog) null).hashCode();
            }
            int i13 = stateB;
            int j9 = i13 + 69;
            stateA = j9 % 128;
            int i14 = j9 % 2;
            attributes2.windowAnimations = R.style.DialogAnimation;
            int i15 = stateB;
            int j10 = i15 + 47;
            stateA = j10 % 128;
        }
        int i16 = stateB;
        int j11 = i16 + 105;
        stateA = j11 % 128;
        // The dialog is returned without being shown, and the fragment framework shows it.
        return create;
    }
}
