package com.calbedor.insta_pay.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.insta_pay.utils.LocaleManager;

/**
 * Base of the app's screens: watches the SIM and the network through {@link MessageReceiver} and
 * sends the user to {@link CloseActivity} when the SIM is removed or replaced.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";
    public static final Companion Companion = new Companion();

    /** Codes handed to {@link #simChange(int)}; {@link CloseActivity} reads 1 as "no SIM". */
    public int simAbsent = 1;
    public int simChange = 2;
    public int loginCheck = 3;

    /** 1 while a screen is shown on which SIM broadcasts are ignored. */
    public int screenName;
    public boolean connected = true;

    /** The SIM this process first saw; a different one later is a changed SIM. */
    private static String knownSim;
    private MessageReceiver messageReceiver;

    /** The protector runtime reports a detection here. */
    public static void myCallback(Object report) {
        Log.w(TAG, "protection report: " + report);
    }

    public static final class Companion {
        public void myCallback(Object report) {
            BaseActivity.myCallback(report);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (knownSim == null) {
            knownSim = currentSim();
        }
        messageReceiver = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    public void setScreenName(int screenName) {
        this.screenName = screenName;
    }

    public int getLoginCheck() {
        return loginCheck;
    }

    /**
     * Checks the SIM for the given reason (absent, changed, or both for loginCheck) and, only when
     * it really is absent or changed, closes the session through CloseActivity.
     */
    public void simChange(int reason) {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int found = 0;
        if (telephony.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            if (reason != simChange) {
                found = simAbsent;
            }
        } else if (reason != simAbsent && knownSim != null && !knownSim.equals(currentSim())) {
            found = simChange;
        }
        if (found != 0) {
            Intent intent = new Intent(this, CloseActivity.class);
            intent.putExtra("SimChange", found);
            startActivity(intent);
            finish();
        }
    }

    private String currentSim() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        try {
            return telephony.getSimSerialNumber();
        } catch (SecurityException e) {
            return telephony.getSimOperator();
        }
    }
}
