/*
 * Runs one PIN/OTP entry screen. onCreate reads the intent extras into the view, addFields builds
 * one chained FormItemView per allowed credential, and Keypad presses go to whichever field
 * focusedField picks. Once every field is complete, submit maps each field to its credential tag,
 * loads the IpnKey list from the static keyPayload and asks SecureLibUI for the CredMessage. Every
 * exit (success, failure, resend or back) goes through send, which delivers at most one result and
 * then finishes the activity.
 */
package com.zalbetix.meezapaysl.input;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbetix.meezapaysl.R;
import com.zalbetix.meezapaysl.Utils;
import com.zalbetix.meezapaysl.input.widget.FormItemView;
import com.zalbetix.meezapaysl.input.widget.OnPinEnteredListener;
import com.zalbetix.meezapaysl.input.widget.SLFragmentInteractionListener;
import com.zalbetix.meezapaysl.vo.CredMessage;
import com.zalbetix.meezapaysl.vo.IpnKey;
import com.zalbetix.meezapaysl.vo.SLError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The secure PIN/OTP pad. It shows one field per entry of the CredAllowed list of its intent, takes
 * the digits from its own keypad, and builds the credential with SecureLibUI. The result goes to
 * the intent's receiver: code RESULT_CREDENTIAL with the CredMessage JSON under "credential", or an
 * SLError JSON under "error" with RESULT_CANCELLED, RESULT_RESEND_OTP or RESULT_FAILED.
 */
public class SecureInputActivity extends AppCompatActivity
        implements Keypad.KeyPressCallback, OnPinEnteredListener, SLFragmentInteractionListener {

    /**
     * Passed as the resultCode of send, so the receiver tells success, cancel, resend and failure
     * apart by this number.
     */
    public static final int RESULT_CREDENTIAL = 0;
    public static final int RESULT_CANCELLED = 1;
    public static final int RESULT_RESEND_OTP = 2;
    public static final int RESULT_FAILED = 3;

    /** The key list (JSON of IpnKey) of the current request, set by the service before it starts the pad. */
    public static String keyPayload;

    /** Credential tag of each CredAllowed subtype, as SecureLibUI.getAuthCredMsg reads them. */
    private static final Map<String, String> TAGS = new HashMap<>();

    static {
        // Tags 07, 08 and 09 (username, password, card number) are the ones that submit pads with
        // spaces.
        TAGS.put("IPNPIN", "01");
        TAGS.put("NMPIN", "02");
        TAGS.put("OTP", "03");
        TAGS.put("MPIN", "04");
        TAGS.put("ATMPIN", "06");
        TAGS.put("IBCUSERNAME", "07");
        TAGS.put("PASSWORD", "08");
        TAGS.put("CARDNUMBER", "09");
    }

    /**
     * Fields in screen order; each field's next view is the one after it.
     */
    private final List<FormItemView> fields = new ArrayList<>();
    private LinearLayout transactionDetails;
    private TextView errorText;
    private Button submit;
    private ResultReceiver resultReceiver;
    /**
     * Supplies the txnId and payer for getAuthCredMsg; it is an empty object when the extra is
     * missing.
     */
    private JSONObject salt;
    private String keyCode;
    private String trust;
    /**
     * Set by the first send, so a later exit path, such as back after a failure, does not report a
     * second time.
     */
    private boolean resultSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.applyLanguage(this, getIntent().getStringExtra("languagePref"));
        setContentView(R.layout.sl_activity_secure_input);
        Bundle extras = getIntent().getExtras();
        resultReceiver = extras.getParcelable("resultReceiver");
        keyCode = extras.getString("keyCode");
        trust = extras.getString("trust");
        transactionDetails = findViewById(R.id.sl_txn_details);
        errorText = findViewById(R.id.sl_error);
        submit = findViewById(R.id.sl_btn_submit);
        submit.setOnClickListener(v -> submit());
        findViewById(R.id.sl_txn_details_title).setOnClickListener(
                v -> toggleTransactionDetails(transactionDetails.getVisibility() != View.VISIBLE));
        findViewById(R.id.sl_txn_details_space).setOnTouchListener(new TransactionDetailSpaceTouchListener(this));
        ((Keypad) findViewById(R.id.sl_keypad)).setKeyPressCallback(this);
        try {
            // Missing JSON extras default to empty objects or arrays, so only malformed JSON
            // reaches the catch.
            salt = new JSONObject(extras.getString("salt", "{}"));
            JSONObject configuration = new JSONObject(extras.getString("configuration", "{}"));
            ((TextView) findViewById(R.id.sl_bank_name)).setText(configuration.optString("payerBankName"));
            showPayInfo(new JSONArray(extras.getString("payInfo", "[]")));
            addFields(new JSONObject(extras.getString("controls", "{}")).optJSONArray("CredAllowed"),
                    "true".equals(configuration.optString("resendOTPFeature")));
        } catch (JSONException e) {
            // A bad extra ends the screen with RESULT_FAILED; return skips the submit and focus
            // setup.
            onSLFailure(e.getMessage());
            return;
        }
        // Submit starts disabled; onPinEntered enables it once every field reports complete.
        submit.setEnabled(false);
        // No field has focus yet, so this picks the first enabled field.
        FormItemView first = focusedField();
        if (first != null) {
            first.getFormInputView().requestFocus();
        }
    }

    private void showPayInfo(JSONArray payInfo) {
        for (int i = 0; i < payInfo.length(); i++) {
            JSONObject pair = payInfo.optJSONObject(i);
            // Skips entries that are not objects or have an empty value; each other entry becomes
            // a "name: value" row.
            if (pair == null || TextUtils.isEmpty(pair.optString("value"))) {
                continue;
            }
            TextView row = new TextView(this);
            row.setText(pair.optString("name") + ": " + pair.optString("value"));
            transactionDetails.addView(row);
        }
    }

    private void addFields(JSONArray credAllowed, boolean resendOtp) {
        LinearLayout container = findViewById(R.id.sl_form_container);
        // A missing CredAllowed array leaves the form with no fields.
        for (int i = 0; credAllowed != null && i < credAllowed.length(); i++) {
            JSONObject cred = credAllowed.optJSONObject(i);
            String subtype = cred.optString("subtype");
            String prefilled = null;
            // A subtype of the form "OTP:<code>" carries a code to prefill. For example,
            // "OTP:482913" passes 482913 to updateView, and the field is then treated as a plain
            // OTP.
            if (subtype.startsWith("OTP:")) {
                prefilled = subtype.substring(4);
                subtype = "OTP";
            }
            // dLength defaults to 6 when the entry lacks it.
            FormItemView field = new FormItemView(this, label(subtype), cred.optInt("dLength", 6), subtype);
            field.setOnPinEnteredListener(this);
            if ("ALPHA".equals(cred.optString("dType"))) {
                field.setTextEntry();
            }
            container.addView(field);
            // Linking the previous field to this one keeps the fields in entry order.
            if (!fields.isEmpty()) {
                fields.get(fields.size() - 1).setNextView(field);
            }
            fields.add(field);
            if (prefilled != null) {
                field.updateView(prefilled, null, null, 0, false, true);
            } else if (subtype.equals("OTP") && resendOtp) {
                field.updateView(null, getResources().getDrawable(android.R.drawable.ic_popup_sync, getTheme()),
                        v -> sendError(RESULT_RESEND_OTP, "CLRO", getString(R.string.secure_resend_otp)),
                        RESULT_RESEND_OTP, true, false);
            }
        }
    }

    private String label(String subtype) {
        switch (subtype) {
            case "IPNPIN":
                return getString(R.string.secure_label_ipn_pin);
            case "NMPIN":
                return getString(R.string.secure_label_new_pin);
            case "OTP":
                return getString(R.string.secure_label_otp);
            case "ATMPIN":
                return getString(R.string.secure_label_atm_pin);
            case "MPIN":
                return getString(R.string.secure_label_mpin);
            case "CARDNUMBER":
                return getString(R.string.secure_label_card_number);
            case "IBCUSERNAME":
                return getString(R.string.secure_label_ibc_username);
            case "PASSWORD":
                return getString(R.string.secure_label_ibc_password);
            // An unknown subtype shows its raw name as the label.
            default:
                return subtype;
        }
    }

    /** Shows or hides the transaction details. */
    public void toggleTransactionDetails(boolean show) {
        transactionDetails.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Prefers the field that has focus and falls back to the first enabled one; it returns null
     * when neither exists, for example with no fields.
     */
    private FormItemView focusedField() {
        for (FormItemView field : fields) {
            if (field.getFormInputView().hasFocus()) {
                return field;
            }
        }
        for (FormItemView field : fields) {
            if (field.getFormInputView().isEnabled()) {
                return field;
            }
        }
        return null;
    }

    @Override
    public void onKeyPressed(View view, int keyCode) {
        FormItemView field = focusedField();
        // Done is handled before the null-field check, so it always reaches submit, which rejects
        // incomplete fields itself.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            submit();
        } else if (field == null) {
            return;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            Editable text = field.getFormInputView().getText();
            // Delete removes only the last character and only from an enabled field. Submit is
            // then disabled because the field may no longer be complete.
            if (text.length() > 0 && field.getFormInputView().isEnabled()) {
                text.delete(text.length() - 1, text.length());
            }
            submit.setEnabled(false);
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // KEYCODE_0..KEYCODE_9 are consecutive, so KEYCODE_5 - KEYCODE_0 gives "5".
            field.setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
        }
    }

    @Override
    public void onPinEntered(CharSequence pin) {
        // Any incomplete field keeps submit disabled; the pin argument is not used.
        for (FormItemView field : fields) {
            if (!field.isComplete()) {
                return;
            }
        }
        submit.setEnabled(true);
    }

    private void submit() {
        Map<String, String> values = new HashMap<>();
        for (FormItemView field : fields) {
            // The first incomplete field stops submission and shows an error; no result is sent.
            if (!field.isComplete()) {
                errorText.setText(R.string.secure_error_incomplete);
                errorText.setVisibility(View.VISIBLE);
                return;
            }
            // The field's data tag is the subtype from addFields, mapped here to its two-digit
            // credential tag.
            String tag = TAGS.get((String) field.getFormDataTag());
            String value = field.getInputValue();
            // 3DES without padding takes whole 8-byte blocks; the server trims the spaces.
            while ((tag.equals("07") || tag.equals("08") || tag.equals("09")) && value.length() % 8 != 0) {
                // For example, a 10-character password gains 6 spaces to reach 16 characters, two
                // whole blocks.
                value = value + " ";
            }
            values.put(tag, value);
        }
        try {
            SecureLibUI library = SecureLibUI.getInstance(this);
            library.initSavedValues();
            // keyPayload is static and set per request, so it is parsed again on every submit to
            // pick up the current key list.
            List<IpnKey> keys = new Gson().fromJson(keyPayload, new TypeToken<ArrayList<IpnKey>>() {
            }.getType());
            library.setIpnKeys(keys);
            CredMessage credential = library.getAuthCredMsg(salt.optString("txnId"), keyCode, values,
                    salt.optString("payer"), trust == null ? "" : trust, 2);
            Bundle result = new Bundle();
            result.putString("credential", new Gson().toJson(credential));
            onSLSuccess(RESULT_CREDENTIAL, result);
        } catch (Exception e) {
            onSLFailure(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onSLSuccess(int code, Bundle object) {
        send(code, object);
    }

    @Override
    public void onSLFailure(String errMessage) {
        sendError(RESULT_FAILED, "CLRE", errMessage);
    }

    private void sendError(int code, String errCode, String errText) {
        Bundle result = new Bundle();
        result.putString("error", new Gson().toJson(new SLError(errCode, errText)));
        send(code, result);
    }

    private void send(int code, Bundle result) {
        // Only the first call reaches the receiver, but finish runs on every call.
        if (!resultSent && resultReceiver != null) {
            resultSent = true;
            resultReceiver.send(code, result);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELLED and closes through send instead of the default back
        // handling.
        sendError(RESULT_CANCELLED, "CLRE", getString(R.string.secure_cancelled));
    }
}
