/*
 * Forwards a click on a service row to ServiceListAdapter's static onItemClick, passing the
 * adapter and the position fixed at construction.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

public final class ServiceClickListener implements View.OnClickListener {

    public final ServiceListAdapter adapter;
    /**
     * Final, so each click reports the position from construction, not one re-read per click.
     */
    public final int position;

    public ServiceClickListener(ServiceListAdapter serviceListAdapter, int i) {
        this.adapter = serviceListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ServiceListAdapter.onItemClick(this.adapter, this.position, view);
    }
}
