/*
 * Checks one of two radio buttons based on the handler given to newInstance, and reports the
 * tapped choice as a boolean to the static listener. The listener and the handler are static, so
 * the latest newInstance call sets them for every instance.
 */
package com.calbedor.insta_pay.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calbedor.insta_pay.R;

/**
 * Explains Meeza Pay and Meeza Digital for a mobile number. The current handler ("@wallet.ipn" for
 * Meeza Digital) is shown checked; picking one reports it to the listener and closes the sheet.
 */
public class MeezaInfoBottomSheet extends BottomSheetDialogFragment {

    public interface ItemClickListener {
        void onItemClick(boolean isMeezaDigital);
    }

    private static ItemClickListener mListener;
    private static String handler;
    RadioButton rb_meeza_pay;
    RadioButton rb_meeza_digital;

    public static MeezaInfoBottomSheet newInstance(String tag, ItemClickListener listener) {
        MeezaInfoBottomSheet fragment = new MeezaInfoBottomSheet();
        mListener = listener;
        handler = tag;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_meeza_info_bottom_sheet, container, false);
        rb_meeza_pay = view.findViewById(R.id.rb_meeza_pay);
        rb_meeza_digital = view.findViewById(R.id.rb_meeza_digital);
        // The comparison starts from the literal, so a null handler is allowed and, like any value
        // other than "@wallet.ipn", checks Meeza Pay.
        boolean isMeezaDigital = "@wallet.ipn".equals(handler);
        rb_meeza_pay.setChecked(!isMeezaDigital);
        rb_meeza_digital.setChecked(isMeezaDigital);
        // A tap reports even when the button was already checked, then closes the sheet.
        rb_meeza_pay.setOnClickListener(v -> {
            mListener.onItemClick(false);
            dismiss();
        });
        rb_meeza_digital.setOnClickListener(v -> {
            mListener.onItemClick(true);
            dismiss();
        });
        return view;
    }
}
