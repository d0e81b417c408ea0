/*
 * Handles a click on a notification row by passing the adapter, its NotificationVH holder, the
 * InboxNotifications item and the clicked view to NotificationListAdapter.handleItemClick. The
 * parity check on the first counter comes before the adapter call, so an even value stops the
 * click from reaching the adapter. A second check after the call decides whether onClick returns.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.InboxNotifications;

/* Generated class from synthetic method */
public final class NotificationItemClickListener implements View.OnClickListener
{
    public final NotificationListAdapter adapter;
    
    public final NotificationListAdapter.NotificationVH holder;
    
    public final InboxNotifications notifications;
    private static int tickCounter = 1;
    private static int cancelState = 0;
    
    public NotificationItemClickListener(final NotificationListAdapter adapter, final NotificationListAdapter.NotificationVH holder, final InboxNotifications notifications) {
        try {
            this.adapter = adapter;
            try {
                this.holder = holder;
                this.notifications = notifications;
            }
            catch (ArrayStoreException e) {
                throw e;
            }
        }
        catch (RuntimeException e2) {
            throw e2;
        }
    }
    
    @Override
    public final void onClick(final View view) {
        // ((c ^ 0x4F | c & 0x4F) << 1) - (c ^ 0x4F) equals c + 0x4F; with cancelState at 0, next
        // is 79, which is odd, so handleItemClick is reached.
        int next = ((cancelState ^ 0x4F | cancelState & 0x4F) << 1) - (cancelState ^ 0x4F);
        tickCounter = next % 128;
        final NotificationListAdapter listAdapter = this.adapter;
        final NotificationListAdapter.NotificationVH viewHolder = this.holder;
        final InboxNotifications inboxNotifications = this.notifications;
        if (next % 2 == 0) {
            // Trap branch: throws for an even counter
            final Object o = null;
            o.hashCode();
        }
        NotificationListAdapter.handleItemClick(listAdapter, viewHolder, inboxNotifications, view);
        // This is tickCounter + 0x63; from 79 it gives 178, so cancelState becomes 50, which is
        // even, and onClick returns.
        int after = (tickCounter ^ 0x63) + ((tickCounter & 0x63) << 1);
        cancelState = after % 128;
        if (after % 2 == 0) {
            return;
        }
        // Trap branch: throws for an odd counter
        final Object trap = null;
        trap.hashCode();
    }
}
