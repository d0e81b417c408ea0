/*
 * Animation listener that, when a view property animation ends, either shows the view or sets it
 * GONE, which also takes it out of layout.
 */
package com.zalbetix.meezapaysl.input.widget;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

class ViewPropertyAdapter extends ViewPropertyAnimatorListenerAdapter {
    boolean visible;
    FormItemView formItemView;

    ViewPropertyAdapter(FormItemView formItemView, boolean visible) {
        this.visible = visible;
        this.formItemView = formItemView;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
