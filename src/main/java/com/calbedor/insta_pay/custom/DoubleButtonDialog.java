package com.calbedor.insta_pay.custom;

/** A CustomButtonDialog with a positive and a cancel button. */
public class DoubleButtonDialog extends CustomButtonDialog {

    public static DoubleButtonDialog newInstance() {
        return new DoubleButtonDialog();
    }
}
