package com.calbedor.insta_pay.adapter;

import android.view.View;

/**
 * Reports a click to the adapter's listener with the position fixed at construction,
 * not re-read per click.
 */
public final class ServiceListItemClickListener implements View.OnClickListener {

    public final ServiceListAdapter_List adapter;
    public final int position;

    public ServiceListItemClickListener(ServiceListAdapter_List list, int i) {
        this.adapter = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getListener().onListItemSelected(this.position, null);
    }
}
