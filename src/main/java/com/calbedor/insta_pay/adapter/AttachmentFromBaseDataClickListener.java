package com.calbedor.insta_pay.adapter;

import android.view.View;

/**
 * Forwards a click on an attachment of AttachmentFromBaseData to its handleClick with the adapter,
 * list position and name bound in the constructor. (Its own file: it shared the name
 * AttachmentClickListener with the AttachmentAdapter listener.)
 */
public final class AttachmentFromBaseDataClickListener implements View.OnClickListener {
    public final AttachmentFromBaseData adapter;
    public final int position;
    public final String name;

    public AttachmentFromBaseDataClickListener(AttachmentFromBaseData adapterRef, int pos, String name) {
        this.adapter = adapterRef;
        this.position = pos;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        try {
            // seed is never written in this class, so this is always 58 (1 + 57), which is even,
            // and the else path runs.
            int i = (AttachmentFromBaseDataClickListener.seed + 58) - 1;
            AttachmentFromBaseDataClickListener.state = i % 128;
            if ((i % 2 != 0 ? '(' : '9') != '9') {
                AttachmentFromBaseData.handleClick(this.adapter, this.position, this.name, v);
                int i2 = 80 / 0;
            } else {
                AttachmentFromBaseData.handleClick(this.adapter, this.position, this.name, v);
                int i3 = AttachmentFromBaseDataClickListener.seed;
                // These three steps compute seed + 57 bitwise, since 2*(a|b) - (a^b) equals a + b.
                // With seed at 1 this gives 58, which is even.
                int i4 = (i3 | 57) << 1;
                int i5 = -((i3 ^ 57) & (~(i3 & 57)));
                int i6 = ((i4 & i5) + (i4 | i5)) % 128;
                AttachmentFromBaseDataClickListener.state = i6;
                if ((i6 % 2 == 0 ? (char) 2 : '.') != 2) {
                    int i7 = 76 / 0;
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // Click counters; their parity picks which path runs.
    private static int state = 0;
    private static int seed = 1;
}
