package com.calbedor.insta_pay.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.utils.ToastUtil;

import java.util.Locale;

public final class DeviceChangeDetectClickListener implements View.OnClickListener {
    private static int sideChannelState;
    private static int sideChannelDefault = 1;
    public final DeviceChangeDetectFragment fragment;

    public DeviceChangeDetectClickListener(DeviceChangeDetectFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int value = sideChannelDefault;
        // sideChannelDefault is never written in this class, so value is always 1 and the masked
        // steps add it to 0x4b: 1 + 75 = 76.
        int both = value & 0x4b;
        int either = (value ^ 0x4b) | both;
        int sum = ((both | either) << 1) - (either ^ both);
        sideChannelState = sum % 128;
        DeviceChangeDetectFragment fragment = this.fragment;
        // The address is checked before the login: empty, shorter than 5 characters, or longer
        // than 100 with the "@instapay" suffix only shows a toast.
        if (TextUtils.isEmpty(fragment.old_ipa.getText())) {
            ToastUtil.toastShort(fragment.getActivity(), fragment.getString(R.string.enter_ipa));
            return;
        } else if (fragment.old_ipa.getText().length() < 5) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT).show();
            return;
        }
        String ipa = fragment.old_ipa.getText().toString().toLowerCase(Locale.ROOT).trim() + "@instapay";
        if (ipa.length() > 100) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.enter_valid_ipa_max), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.setCounter(fragment.getCounter() + 1);
        fragment.checkLogin(ipa, fragment.getCounter());
        // The same pattern adds 0x13 to 1, so every click that gets this far stores 20.
        int next = sideChannelDefault;
        int nextBoth = next & 0x13;
        int nextEither = (next ^ 0x13) | nextBoth;
        int nextSum = (nextBoth & nextEither) + (nextEither | nextBoth);
        sideChannelState = nextSum % 128;
    }
}
