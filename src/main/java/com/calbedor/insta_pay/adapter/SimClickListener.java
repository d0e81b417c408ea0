package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.models.SimItem;

/**
 * Holder, item and position are captured together at construction, so onSimClick receives the
 * values from the bind that created this listener.
 */
public final class SimClickListener implements View.OnClickListener {

    public final SimGridAdaptor adapter;
    public final SimViewHolder holder;
    public final SimItem item;
    public final int position;

    public SimClickListener(SimGridAdaptor simGridAdaptor, SimViewHolder simViewHolder, int i, SimItem simItem) {
        this.adapter = simGridAdaptor;
        this.holder = simViewHolder;
        this.position = i;
        this.item = simItem;
    }

    @Override
    public final void onClick(View view) {
        SimGridAdaptor.onSimClick(this.adapter, this.holder, this.position, this.item, view);
    }
}
