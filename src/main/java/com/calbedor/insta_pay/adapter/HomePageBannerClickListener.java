/*
 * Sends a click on a home-page banner image to the HomePageAdapter's listener as a selection of
 * R.id.image, carrying the Banner captured at construction. Each click also updates two shared
 * static counters, each from the other, one before and one after the listener call.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.transport.model.Banner;

/* Generated class from synthetic method */
public final class HomePageBannerClickListener implements View.OnClickListener
{
    public final HomePageAdapter adapter;
    
    public final Banner banner;
    private static int tickCounter = 1;
    private static int sideChannel = 0;
    
    public HomePageBannerClickListener(final HomePageAdapter adapter, final Banner banner) {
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
        int next = (sideChannel ^ 0x29) + ((sideChannel & 0x29) << 1);
        // (s ^ 0x29) + ((s & 0x29) << 1) is s + 0x29, so on the first click, with sideChannel at
        // 0, tickCounter becomes 41; the later step then gives 41 + 99 = 140, and sideChannel
        // becomes 12.
        tickCounter = next % 128;
        int i = next % 2;
        try {
            final HomePageAdapter pageAdapter = this.adapter;
            final Banner clickedBanner = this.banner;
            pageAdapter.getListener().onListItemSelected(R.id.image, clickedBanner);
            int after = (tickCounter ^ 0x63) + ((tickCounter & 0x63) << 1);
            sideChannel = after % 128;
            int parity = after % 2;
        }
        catch (RuntimeException e3) {
            throw e3;
        }
    }
}
