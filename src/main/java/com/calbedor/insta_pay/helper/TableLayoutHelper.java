/*
 * Fills a TableLayout with one inflated row per map entry, showing the key in the name column and
 * the value in the value column. buildTable clears the table and walks the keys in the map's own
 * iteration order. It counts down the entries left so the final one is flagged, then hands each
 * pair to buildRow. buildRow inflates R.layout.row_table, sets both texts, may hide the divider on
 * the last row and applies the alignment. Both methods read and rewrite the static counters guard
 * and marker, so each call changes state that later calls see.
 */
package com.calbedor.insta_pay.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.custom.OliveTextView;

import java.util.Iterator;
import java.util.Map;

public class TableLayoutHelper {
    // Counters whose parity decides the guard branches below
    private static int guard = 1;
    private static int marker;

    public static void buildTable(Context context, TableLayout table, Map<String, String> map, Boolean alignRight) {
        // (a & b) + (a | b) equals a + b, so this is (guard + 61) % 128; with the initial guard of
        // 1 it gives 62.
        marker = ((guard & 61) + (guard | 61)) % 128;
        // Clearing first makes a repeat call replace the rows instead of appending to them; an
        // empty map leaves the table empty.
        table.removeAllViews();
        // Counts down once per entry, so it reaches zero exactly on the entry iterated last,
        // whatever order the map yields.
        int remaining = map.keySet().size();
        int i = (marker ^ 69) + ((marker & 69) << 1);
        guard = i % 128;
        Iterator<String> iterator = map.keySet().iterator();
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        marker = (((guard | 11) << 1) - (guard ^ 11)) % 128;
        while (iterator.hasNext()) {
            // (a ^ b) + ((a & b) << 1) is a + b: the XOR is the carry-free sum and the shifted AND
            // adds the carries, so this is (guard + 105) % 128.
            marker = ((guard ^ 105) + ((guard & 105) << 1)) % 128;
            String key = iterator.next();
            guard = ((marker ^ 55) + ((55 & marker) << 1)) % 128;
            String value = map.get(key);
            marker = (guard + 51) % 128;
            remaining--;
            // The last row gets no divider line
            boolean isLast;
            if (remaining == 0) {
                guard = (marker + 5) % 128;
                guard = ((marker ^ 20) + ((marker & 20) << 1) - 1) % 128;
                isLast = true;
            } else {
                guard = (((marker | 64) << 1) - (marker ^ 64) - 1) % 128;
                isLast = false;
            }
            LinearLayout row = buildRow(context, key, value, isLast, alignRight);
            int i2 = (guard & 100) + (guard | 100) - 1;
            marker = i2 % 128;
            if ((i2 % 2 != 0 ? ')' : ';') != ';') {
                table.addView(row);
                Object obj = null;
                obj.hashCode();
            } else {
                table.addView(row);
            }
            int i3 = ((marker | 64) << 1) - (marker ^ 64);
            guard = (((i3 | -1) << 1) - (i3 ^ -1)) % 128;
        }
        marker = (((33 | guard) << 1) - (33 ^ guard)) % 128;
    }

    /**
     * Builds one row for a single label and value pair; alignRight is unboxed below, so it must
     * not be null.
     */
    private static LinearLayout buildRow(Context context, String label, String value, boolean isLast, Boolean alignRight) {
        int i = (marker ^ 117) + ((marker & 117) << 1);
        guard = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (value == null) {
            int i1 = marker + 39;
            guard = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 27 / 0;
            }
            // Reached only when the value is null, so the value column shows empty text instead.
            value = "";
        }
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_table, null);
        marker = ((guard ^ 97) + ((guard & 97) << 1)) % 128;
        ((OliveTextView) inflate.findViewById(R.id.col_name)).setText(label);
        marker = ((guard ^ 21) + ((guard & 21) << 1)) % 128;
        ((OliveTextView) inflate.findViewById(R.id.col_value)).setText(value);
        int i3 = marker;
        guard = (((37 | i3) << 1) - (i3 ^ 37)) % 128;
        if (isLast) {
            int i4 = (guard ^ 107) + ((guard & 107) << 1);
            marker = i4 % 128;
            if (i4 % 2 == 0) {
                // 8 is View.GONE, so the divider takes no space under the last row.
                inflate.findViewById(R.id.line1).setVisibility(8);
            } else {
                inflate.findViewById(R.id.line1).setVisibility(122);
            }
        }
        // 3 is Gravity.LEFT and 5 is Gravity.RIGHT; the name column's gravity follows alignRight
        // directly.
        if (!alignRight.booleanValue()) {
            ((OliveTextView) inflate.findViewById(R.id.col_name)).setGravity(3);
            guard = ((marker ^ 73) + ((marker & 73) << 1)) % 128;
            ((OliveTextView) inflate.findViewById(R.id.col_value)).setGravity(3);
            marker = ((guard ^ 115) + ((guard & 115) << 1)) % 128;
        } else {
            guard = ((marker ^ 25) + ((marker & 25) << 1)) % 128;
            ((OliveTextView) inflate.findViewById(R.id.col_name)).setGravity(5);
            int i6 = guard + 111 - 1 - 1;
            marker = i6 % 128;
            if ((i6 % 2 != 0 ? 'C' : 'B') == 'B') {
                ((OliveTextView) inflate.findViewById(R.id.col_value)).setGravity(5);
            } else {
                ((OliveTextView) inflate.findViewById(R.id.col_value)).setGravity(4);
            }
        }
        int i7 = (marker ^ 121) + ((marker & 121) << 1);
        guard = i7 % 128;
        if (i7 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return inflate;
    }
}
