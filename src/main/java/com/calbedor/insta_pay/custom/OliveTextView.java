/*
 * A text view that chooses its typeface while it is inflated. It reads a bold flag from the XML
 * attributes and the saved locale from the database singleton, then loads a Cairo asset font for
 * Arabic or an Avenir one for anything else.
 */
package com.calbedor.insta_pay.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.database.DatabaseManager;

public class OliveTextView extends AppCompatTextView {

    public OliveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public OliveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(context, attrs);
    }

    public boolean isArabic() {
        // Only an exact "ar" counts as Arabic. It is read once during construction, so changing
        // the saved locale later does not restyle views that already exist.
        return DatabaseManager.Companion.getInstance().getStringForKey("Saved Locale").equals("ar");
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OliveTextView);
        // First attribute of the OliveTextView styleable selects the bold font
        boolean bold = typedArray.getBoolean(0, false);
        if (isArabic()) {
            if (bold) {
                // Each view loads its font file from assets anew; nothing caches the Typeface
                // between views.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_semi_bold.ttf");
                setTypeface(typeface);
            } else {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_regular.ttf");
                setTypeface(typeface);
            }
        } else if (bold) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/avenir_bold.otf"));
        } else {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/avenir_regg.otf"));
        }
        // Recycling comes after the bold flag is read, and the array must not be touched
        // afterwards.
        typedArray.recycle();
    }
}
