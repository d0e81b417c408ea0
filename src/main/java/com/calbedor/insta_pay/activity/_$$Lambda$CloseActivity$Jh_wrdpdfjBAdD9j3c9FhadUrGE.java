/*
 * A view click listener tied to one CloseActivity. Each click, with the clicked view, goes to a
 * static handler on CloseActivity that also receives that activity.
 */
package com.calbedor.insta_pay.activity;

public final class _$$Lambda$CloseActivity$Jh_wrdpdfjBAdD9j3c9FhadUrGE implements android.view.View.OnClickListener {
    /**
     * The activity is fixed at construction and stays referenced for as long as the listener is
     * registered.
     */
    public final com.calbedor.insta_pay.activity.CloseActivity activity;

    public _$$Lambda$CloseActivity$Jh_wrdpdfjBAdD9j3c9FhadUrGE(com.calbedor.insta_pay.activity.CloseActivity closeActivity) {
        super();
        this.activity = closeActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.calbedor.insta_pay.activity.CloseActivity._lambda$Jh_wrdpdfjBAdD9j3c9FhadUrGE(this.activity, view);
    }
}
