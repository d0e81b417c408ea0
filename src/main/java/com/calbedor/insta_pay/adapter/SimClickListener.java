package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.models.SimItem;

/**
 * Holder, item and position are captured together at construction, so the click uses the values
 * from the bind that created this listener.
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
        // Redraws the old selection first, then the new one at the holder's position at click time.
        if (this.adapter.getSelectedPosition() >= 0) this.adapter.notifyItemChanged(this.adapter.getSelectedPosition());
        this.adapter.setSelectedPosition(this.holder.getAdapterPosition());
        this.adapter.getListener().onListItemSelected(this.position, this.item);
        this.adapter.notifyItemChanged(this.adapter.getSelectedPosition());
    }
}
