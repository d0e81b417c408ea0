/*
 * Reports a tap on a home-page banner to the HomePageAdapter's listener as a selection of
 * R.id.image, with the Banner bound at construction. The listener call comes first, so it runs
 * before either parity check can end onClick with an exception. The two static counters feed each
 * other across clicks.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.transport.model.Banner;

/* Generated class from synthetic method */
public final class HomePageBannerTapListener implements View.OnClickListener
{
    public final HomePageAdapter adapter;
    
    public final Banner banner;
    private static int tickCounter = 0;
    private static int sideChannelDefault = 1;
    
    public HomePageBannerTapListener(final HomePageAdapter adapter, final Banner banner) {
        try {
            this.adapter = adapter;
            this.banner = banner;
        }
        catch (RuntimeException e) {
            throw e;
        }
    }
    
    @Override
    public final void onClick(final View view) {
        int next = (sideChannelDefault ^ 0xB) + ((sideChannelDefault & 0xB) << 1);
        // (s ^ 0xB) + ((s & 0xB) << 1) equals s + 11; with sideChannelDefault starting at 1, next
        // is 12, which is even, so the odd-value branch after the listener call is skipped.
        tickCounter = next % 128;
        try {
            final HomePageAdapter pageAdapter = this.adapter;
            final Banner tappedBanner = this.banner;
            pageAdapter.getListener().onListItemSelected(R.id.image, tappedBanner);
            if (next % 2 != 0) {
                // Trap branch: throws for an odd counter
                final Object o = null;
                o.hashCode();
            }
        }
        catch (UnsupportedOperationException e3) {
            throw e3;
        }
        // tickCounter + 99 - 1 - 1 is tickCounter + 97; from 12 it gives 109, which is odd, so
        // onClick returns here.
        int after = tickCounter + 99 - 1 - 1;
        sideChannelDefault = after % 128;
        if (after % 2 != 0) {
            return;
        }
        // Trap branch: throws for an even counter
        final Object[] array = null;
        int length = array.length;
    }
}
