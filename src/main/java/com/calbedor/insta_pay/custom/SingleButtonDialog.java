package com.calbedor.insta_pay.custom;

/** A CustomButtonDialog with only the positive button (no cancel text is set). */
public class SingleButtonDialog extends CustomButtonDialog {

    public static SingleButtonDialog newInstance() {
        return new SingleButtonDialog();
    }
}
