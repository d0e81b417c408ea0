/*
 * Passes a dialog choice, together with the sources array and the held complaint fragment, to
 * TxnHistoryComplaintBSheetFragment.onImageSourceSelected. The which index is forwarded unchanged,
 * and the static counters do not alter any argument.
 */
package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

/**
 * Dialog listener that forwards the chosen item to the complaint sheet fragment.
 */
public final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Never assigned in this class, so it stays 1. Every click then computes i3 = 32, which is
     * even, so the plain call path is taken.
     */
    private static int sideChannel = 1;
    private static int lastIndex = 0;

    public final CharSequence[] sources;
    public final TxnHistoryComplaintBSheetFragment fragment;

    public ImageSourceDialogListener(CharSequence[] sources, TxnHistoryComplaintBSheetFragment fragment) {
        this.sources = sources;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            int i = sideChannel;
            // Counter bookkeeping: i3 = sideChannel + 31, an odd result takes the failing branch
            int i2 = (i | 31) & ~(i & 31);
            int i3 = (i2 & ((i & 31) << 1)) + (i2 | ((i & 31) << 1));
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                TxnHistoryComplaintBSheetFragment.onImageSourceSelected(this.sources, this.fragment, dialog, which);
                super.hashCode();
                throw null;
            }
            TxnHistoryComplaintBSheetFragment.onImageSourceSelected(this.sources, this.fragment, dialog, which);
        } catch (Exception e) {
            throw e;
        } catch (Throwable th) {
            throw th;
        }
        // Runs only after the handler returns normally. lastIndex ends at 1 + 25 = 26.
        int i4 = sideChannel;
        int i5 = (i4 ^ 25) + ((i4 & 25) << 1);
        lastIndex = i5 % 128;
        int i6 = i5 % 2;
    }
}
