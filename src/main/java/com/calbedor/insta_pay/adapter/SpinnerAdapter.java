/*
 * Displays each list item in a spinner as one line of text obtained from an onBindListener.
 * getView and getDropDownView both delegate to createView, which inflates widget_spinner_item,
 * finds its text1 view and fills it with listener.getValue(getItem(i)); only drop-down rows may
 * also receive padding. getCount, getItem and getItemId answer from the backing list or the
 * position. Every method also moves two static counters, each new value being the other counter
 * plus a constant, mod 128, and branches on the parity of those values; being static, they are
 * shared by all instances.
 */
package com.calbedor.insta_pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calbedor.insta_pay.R;

import java.util.List;

public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    // Counters advanced on every call; their parity is used as a guard value.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Raw-typed copy of the constructor's callback; createView calls its getValue on each item to
     * get the row text.
     */
    private onBindListener listener;
    private LayoutInflater mInflater;
    /**
     * Same list handed to the superclass; getCount and getItem read it directly rather than
     * through ArrayAdapter.
     */
    private List<T> mList;

    public interface onBindListener<T> {
        String getValue(T t);
    }

    public SpinnerAdapter(Context context, List<T> list, onBindListener<T> onbindlistener) {
        super(context, R.layout.widget_spinner_item, R.id.text1, list);
        setDropDownViewResource(R.layout.widget_spinner_item);
        this.listener = onbindlistener;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        try {
            int secondary = secondaryCounter;
            // Equals secondary + 121, kept mod 128; with secondaryCounter at 0 this sets
            // primaryCounter to 121.
            int next = (secondary & 0x79) + (secondary | 0x79);
            primaryCounter = next % 128;
            int parity = next % 2;
            int size = this.mList.size();
            int primary = primaryCounter;
            int mixed = primary ^ 0x5d;
            // The expression reduces to primary + 93, so a primaryCounter of 121 gives 214 and
            // secondaryCounter 86.
            int after = ((primary & 0x5d | mixed) << 1) - ~-mixed - 1;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                int quotient = 92 / 0;
            }
            return size;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public T getItem(int i) {
        try {
            int secondary = secondaryCounter;
            int next = (secondary ^ 0x4a) + ((secondary & 0x4a) << 1) - 1;
            primaryCounter = next % 128;
            T item;
            if (next % 2 == 0) {
                // Both branches fetch the same element; an index outside 0..size-1 makes the List
                // throw.
                item = this.mList.get(i);
                int quotient = 11 / 0;
            } else {
                item = this.mList.get(i);
            }
            int primary = primaryCounter;
            int masked = primary & 0x75;
            int doubled = (primary ^ 0x75 | masked) << 1;
            int negated = -((primary | 0x75) & ~masked);
            int after = ((doubled | negated) << 1) - (negated ^ doubled);
            secondaryCounter = after % 128;
            int parity = after % 2;
            return item;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            int secondary = secondaryCounter;
            int shifted = ((secondary | 0x40) << 1) - (secondary ^ 0x40);
            // Adding -1 (0xffffffff) to secondary + 64 gives secondary + 63.
            int next = (shifted & ~0) + (shifted | 0xffffffff);
            primaryCounter = next % 128;
            int parity = next % 2;
            // Passing false means the row keeps the layout's own padding; each call inflates a new
            // row through createView.
            View createView = createView(i, viewGroup, false);
            secondary = secondaryCounter;
            int low = secondary & 1;
            int high = secondary ^ 1 | low;
            // (s & 1) + (s | 1) equals s + 1, so an even secondaryCounter gives an odd sum and the
            // early return.
            int after = ((low | high) << 1) - (high ^ low);
            primaryCounter = after % 128;
            if (after % 2 != 0) {
                return createView;
            }
            int quotient = 35 / 0;
            return createView;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        try {
            int primary = primaryCounter;
            // Reduces to primary + 51, and the parity of that sum decides whether the row gets
            // padding: a primaryCounter of 1 gives 52, which is even, so createView runs with
            // padding on.
            int next = (primary ^ 0x33) - ~-(-((primary & 0x33) << 1)) - 1;
            secondaryCounter = next % 128;
            return next % 2 != 0 ? createView(i, viewGroup, false) : createView(i, viewGroup, true);
        } catch (Throwable th) {
            throw th;
        }
    }

    private View createView(int i, ViewGroup viewGroup, boolean z) {
        try {
            int secondary = secondaryCounter;
            int mixed = secondary ^ 0x47;
            int doubled = (secondary & 0x47 | mixed) << 1;
            int negated = -mixed;
            int next = (doubled ^ negated) + ((doubled & negated) << 1);
            primaryCounter = next % 128;
            int parity = next % 2;
            // attachToRoot is false: the parent only supplies layout parameters and the spinner
            // adds the row itself.
            View inflate = this.mInflater.inflate(R.layout.widget_spinner_item, viewGroup, false);
            View found = inflate.findViewById(R.id.text1);
            secondary = secondaryCounter;
            int toggled = secondary & ~0x5f | ~secondary & 0x5f;
            int carry = -(-((secondary & 0x5f) << 1));
            next = (toggled & carry) + (carry | toggled);
            primaryCounter = next % 128;
            parity = next % 2;
            // The cast requires text1 in widget_spinner_item to be a TextView; otherwise a
            // ClassCastException is thrown here.
            TextView textView = (TextView) found;
            // getItem goes through this adapter's override, so it also advances the counters
            // before the listener formats the item.
            String value = this.listener.getValue(getItem(i));
            int shifted = secondaryCounter + 108;
            // (shifted | -1) is -1, so this is -2 + shifted + 1 = secondaryCounter + 107.
            next = ((shifted | 0xffffffff) << 1) - ~shifted;
            primaryCounter = next % 128;
            parity = next % 2;
            textView.setText(value);
            // Only getDropDownView can pass true, so padding is set on drop-down rows alone.
            if (z) {
                secondary = secondaryCounter;
                int combined = secondary | 9;
                // Reduces to secondary + 9; an odd sum picks 15,30,15,30 pixels and an even one
                // 33,97,5,64, so a secondaryCounter of 0 gives 9 and the first set.
                next = (combined << 1) - (~(9 & secondary) & combined);
                primaryCounter = next % 128;
                if (next % 2 != 0) {
                    textView.setPadding(15, 30, 15, 30);
                } else {
                    textView.setPadding(33, 97, 5, 64);
                }
                next = secondaryCounter + 5;
                primaryCounter = next % 128;
                parity = next % 2;
            }
            int primary = primaryCounter;
            int doubledPrimary = (primary | 0x5b) << 1;
            int negatedPrimary = -(~primary & 0x5b | primary & ~0x5b);
            // Equals primary + 91; an even sum returns the row at once.
            next = ((doubledPrimary | negatedPrimary) << 1) - (negatedPrimary ^ doubledPrimary);
            secondaryCounter = next % 128;
            if (next % 2 == 0) {
                return inflate;
            }
            int length = ((Object[]) null).length;
            return inflate;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public long getItemId(int i) {
        try {
            int primary = primaryCounter;
            int masked = primary & 0x2f;
            int combined = -(-(primary | 0x2f));
            int next = (masked ^ combined) + ((combined & masked) << 1);
            secondaryCounter = next % 128;
            int parity = next % 2;
            // The id is the position widened to long, so ids follow positions rather than items.
            long id = i;
            int secondary = secondaryCounter;
            int doubled = (secondary ^ 0x23 | secondary & 0x23) << 1;
            int negated = -(~secondary & 0x23 | secondary & ~0x23);
            // doubled + negated = 2*(secondary | 0x23) - (secondary ^ 0x23), which is secondary +
            // 35.
            int after = (doubled & negated) + (negated | doubled);
            primaryCounter = after % 128;
            if (after % 2 == 0) {
                int quotient = 17 / 0;
            }
            return id;
        } catch (Throwable th) {
            throw th;
        }
    }
}
