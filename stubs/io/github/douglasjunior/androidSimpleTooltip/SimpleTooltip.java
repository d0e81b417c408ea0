/*
 * Stand-in for SimpleTooltip of the Android Simple Tooltip library (io.github.douglasjunior),
 * which no registry serves. Only the members the app calls are here: the builder collects the
 * text, colours and padding, and show() opens a PopupWindow with the text beside the anchor view
 * (below it for Gravity.BOTTOM, above it otherwise); a tap outside or on the text closes it.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Builder builder;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        TextView content = new TextView(builder.context);
        content.setText(builder.text);
        content.setTextColor(builder.textColor);
        content.setBackgroundColor(builder.backgroundColor);
        content.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        content.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(builder.transparentOverlay ? 0 : builder.backgroundColor));
        if (!builder.animated) {
            popup.setAnimationStyle(0);
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOff = builder.gravity == Gravity.BOTTOM ? 0
                : -(builder.anchorView.getHeight() + content.getMeasuredHeight());
        popup.showAsDropDown(builder.anchorView, 0, yOff);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated = true;
        private boolean transparentOverlay = true;
        private int textColor = 0xFF000000;
        private int backgroundColor = 0xFFFFFFFF;
        private int padding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** This stand-in draws no arrow, so the arrow colour has nothing to apply to. */
        public Builder arrowColor(int arrowColor) {
            return this;
        }

        /** Padding given as a dimension resource, as the library's padding(@DimenRes int) takes it. */
        public Builder padding(int dimenRes) {
            this.padding = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
