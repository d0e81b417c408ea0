/*
 * Holds an attachment adapter, a list position and a bitmap, and on click hands the position and
 * bitmap to the adapter's listener through onListItemSelected. Unlike the account listeners, the
 * first argument is a list position rather than a resource id, so the listener learns which
 * attachment was clicked along with its image. Static counters are advanced around the call, and
 * their parity picks between two call sites with identical arguments.
 */
package com.calbedor.insta_pay.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Reports an attachment click to the adapter's listener with the list position and bitmap bound
 * in the constructor.
 */
public final class AttachmentClickListener implements View.OnClickListener {
    private static int cancelCount;
    private static int sideChannel = 1;
    public final AttachmentAdapter adapter;
    public final Bitmap bitmap;
    /**
     * Position in the adapter's list captured at construction; being final, it is not updated if
     * the list changes later.
     */
    public final int position;

    public AttachmentClickListener(AttachmentAdapter attachmentAdapter, int position, Bitmap bitmap) {
        RuntimeException e;
        try {
            this.adapter = attachmentAdapter;
        } catch (NullPointerException e2) {
            throw e2;
        }
        try {
            this.position = position;
        } catch (ClassCastException e3) {
            throw e3;
        }
        try {
            this.bitmap = bitmap;
        } catch (IllegalStateException e4) {
            e = e4;
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // step the click counters around the adapter call
        int i = cancelCount;
        // cancelCount starts at 0, so this stores 21 in sideChannel; the parity in i3 is unused.
        int i1 = (i & 21) + (i | 21);
        sideChannel = i1 % 128;
        int i3 = i1 % 2;
        AttachmentAdapter attachmentAdapter = this.adapter;
        int i5 = this.position;
        Bitmap bitmap = this.bitmap;
        int i2 = cancelCount;
        // With cancelCount still 0, the sum is 19, which is odd, so the else branch makes the
        // call.
        int i4 = (i2 & 19) + (i2 | 19);
        sideChannel = i4 % 128;
        if (i4 % 2 == 0) {
            attachmentAdapter.getListener().onListItemSelected(i5, bitmap);
            int length = ((Object[]) null).length;
        } else {
            attachmentAdapter.getListener().onListItemSelected(i5, bitmap);
        }
        int i6 = sideChannel;
        // Adds 63 to sideChannel, which is 19 after the previous step, and stores the result, 82,
        // back in cancelCount.
        int i8 = (i6 & 63) + (i6 | 63);
        cancelCount = i8 % 128;
        int i9 = i8 % 2;
    }
}
