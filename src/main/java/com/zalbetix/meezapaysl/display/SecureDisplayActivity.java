package com.zalbetix.meezapaysl.display;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbetix.meezapaysl.R;
import com.zalbetix.meezapaysl.Utils;

/**
 * The secure display: shows the encrypted data of the intent (balance, mini statement, OTP) in
 * MessageFragment, and tells the caller through the intent's receiver when it closes.
 */
public class SecureDisplayActivity extends AppCompatActivity {
    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.applyLanguage(this, getIntent().getStringExtra("languagePref"));
        setContentView(R.layout.sl_activity_secure_display);
        resultReceiver = getIntent().getParcelableExtra("resultReceiver");
        if (savedInstanceState == null) {
            MessageFragment fragment = new MessageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.sl_display_container, fragment).commit();
        }
    }

    @Override
    public void finish() {
        if (resultReceiver != null) {
            resultReceiver.send(0, new Bundle());
            resultReceiver = null;
        }
        super.finish();
    }
}
