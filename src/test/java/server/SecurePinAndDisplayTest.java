/*
 * Tests the secure library's bound service and screens against an in-process Gateway whose HSM
 * acts as the server. Setup binds CLServices and exchanges a challenge for the session key slKey.
 * The credential tests then open the pad's output with that key and MOBILE. Results arrive through
 * a ResultReceiver that writes resultCode and result, and each assertion reads these after the
 * main looper has been idled.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.testsupport.SecureLibraryBinding;
import com.calbedor.testsupport.SingletonReset;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbetix.meezapaysl.R;
import com.zalbetix.meezapaysl.display.SecureDisplayActivity;
import com.zalbetix.meezapaysl.input.SecureInputActivity;
import com.zalbetix.meezapaysl.input.widget.FormItemView;
import com.zalbetix.secureclient.CLRemoteResultReceiver;
import com.zalbetix.secureclient.CLServices;
import com.zalbetix.secureclient.ServiceConnectionStatusNotifier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The secure library's jobs through CLServices and its screens, checked by the stub server's HSM: the
 * token exchange, credentials from the pad, the mini statement on the secure display, enrolment, cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurePinAndDisplayTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    private static final String MOBILE = "01001234567";
    /**
     * This is a local Gateway, not the shared stub server. Its hsm supplies the key list, opens
     * the token and the credentials, and encrypts data for the display.
     */
    private final Gateway server = new Gateway();
    private final String keys = server.hsm.listKeys().toString();
    private Application app;
    private CLServices services;
    private byte[] slKey;
    private Bundle result;
    /**
     * -1 means no result yet, which keeps it distinct from the 0 reported by the display's done
     * button.
     */
    private int resultCode = -1;

    @Before
    public void bindAndExchangeToken() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SecureLibraryBinding.register(app);
        CLServices.initService(app, new ServiceConnectionStatusNotifier() {
            @Override
            public void serviceConnected(CLServices clServices) {
                services = clServices;
            }

            @Override
            public void serviceDisconnected() {
            }
        });
        // Idling lets the bind complete so that serviceConnected assigns services. Without it,
        // services would still be null on the next line.
        shadowMainLooper().idle();
        // The second argument joins the token id, device id, app id and mobile with '|'. openToken
        // below is given the same four values.
        String challenge = services.getChallenge("initial", "T-1|DEV1|APP1|" + MOBILE, keys);
        Map<String, JsonObject> creds = new LinkedHashMap<>();
        // Each credential in the returned array is keyed by its type, in insertion order, and a
        // repeated type would replace the earlier entry.
        for (JsonElement e : JsonParser.parseString(challenge).getAsJsonArray()) {
            creds.put(e.getAsJsonObject().get("type").getAsString(), e.getAsJsonObject());
        }
        slKey = server.hsm.openToken(creds, "T-1", MOBILE, "DEV1", "APP1");
    }

    private ResultReceiver receiver() {
        // A null handler makes ResultReceiver call onReceiveResult directly on the sending thread,
        // so the fields are set as soon as the send returns.
        return new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                resultCode = code;
                result = data;
            }
        };
    }

    /** Asks for a 6-digit wallet PIN and types it on the pad's keypad. */
    private Hsm.Cred typePin(String pin) throws Exception {
        // Only one six-digit numeric PIN is allowed, so six presses fill the pad's single field.
        services.getCredential("IPN", keys,
                "{\"CredAllowed\":[{\"type\":\"PIN\",\"subtype\":\"IPNPIN\",\"dType\":\"NUM\",\"dLength\":6}]}",
                "{\"payerBankName\":\"Cairo Wallet\",\"purpose\":4}",
                "{\"txnId\":\"0b9c1f2e-1111-4222-8333-944455556666\",\"mobileNumber\":\"" + MOBILE + "\",\"payer\":\"me@cwal\"}",
                "[{\"name\":\"mobilenumber\",\"value\":\"" + MOBILE + "\"}]", "trust", "en",
                new CLRemoteResultReceiver(receiver()));
        // The pad must be the very next activity started, because nothing before it is skipped
        // here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SecureInputActivity.class.getName(), started.getComponent().getClassName());
        SecureInputActivity pad = Robolectric.buildActivity(SecureInputActivity.class, started).setup().get();
        int[] digits = {R.id.sl_key_0, R.id.sl_key_1, R.id.sl_key_2, R.id.sl_key_3, R.id.sl_key_4,
                R.id.sl_key_5, R.id.sl_key_6, R.id.sl_key_7, R.id.sl_key_8, R.id.sl_key_9};
        for (char c : pin.toCharArray()) {
            pad.findViewById(digits[c - '0']).performClick();
        }
        // Each digit is masked as one bullet, so six bullets show that all six presses reached the
        // field.
        assertEquals("●●●●●●", ((TextView) pad.findViewById(R.id.sl_form_input)).getText().toString());
        pad.findViewById(R.id.sl_btn_submit).performClick();
        // Submitting posts work to the main looper. After idling, the pad must be finishing and
        // the receiver must hold RESULT_CREDENTIAL.
        shadowMainLooper().idle();
        assertTrue(pad.isFinishing());
        assertEquals(SecureInputActivity.RESULT_CREDENTIAL, resultCode);
        JsonObject credential = JsonParser.parseString(result.getString("credential")).getAsJsonObject();
        // The credential is opened with the session key from setup and MOBILE. The returned Cred
        // carries the data key and the entered values.
        return server.hsm.openCred(credential, slKey, MOBILE);
    }

    @Test
    public void miniStatementListsTheDecryptedLines() throws Exception {
        Hsm.Cred cred = typePin("123456");
        // The statement is encrypted under the data key the HSM recovered from the PIN credential
        // that was just typed.
        services.getDisplay(Hsm.encryptFor(cred.dataKey,
                "[{\"date\":\"150326\",\"action\":\"D\",\"desc\":\"To shop@nile\",\"amount\":\"1200\"},"
                        + "{\"date\":\"140326\",\"action\":\"C\",\"desc\":\"From a@cwal\",\"amount\":\"5.5\"}]"),
                "MINISTATEMENT", "[]", "en", new CLRemoteResultReceiver(receiver()));
        SecureDisplayActivity display = Robolectric.buildActivity(SecureDisplayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = display.findViewById(R.id.ipn_txn_list);
        // A RecyclerView creates its rows only once it is measured and laid out. The 1000 by 2000
        // box holds both rows, so getChildAt(0) and getChildAt(1) exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Debit D of 1200 is shown as negative, grouped and to two decimals: -1,200.00 EGP. Date
        // 150326 reads as day 15, month 03, year 2026, and credit C of 5.5 becomes +5.50 EGP.
        assertEquals("-1,200.00 EGP", ((TextView) list.getChildAt(0).findViewById(R.id.ipn_txn_amount)).getText().toString());
        assertEquals("15-03-2026", ((TextView) list.getChildAt(0).findViewById(R.id.ipn_txn_date)).getText().toString());
        assertEquals("+5.50 EGP", ((TextView) list.getChildAt(1).findViewById(R.id.ipn_txn_amount)).getText().toString());
        // Only the shape of the stamp is checked (a date, a 12-hour time and AM or PM after any
        // prefix), because its value depends on the clock.
        assertTrue(((TextView) display.findViewById(R.id.ipn_current_date)).getText().toString()
                .matches(".* \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d [AP]M"));
        // Reset to -1 so the 0 asserted below can only come from the done click.
        resultCode = -1;
        display.findViewById(R.id.ipn_display_btn_done).performClick();
        shadowMainLooper().idle();
        assertEquals(0, resultCode);
    }

    @Test
    public void enrolmentCredentialCarriesTheCodeSentUnderTheDataKey() throws Exception {
        Hsm.Cred cred = typePin("123456");
        // The code is encrypted under the PIN credential's data key. Opening the returned blob
        // with slKey must give it back under field 0F.
        String blob = services.generateCredential(Hsm.encryptFor(cred.dataKey, "483920"),
                "0b9c1f2e-2222-4222-8333-944455556666", "me@cwal");
        Hsm.Cred enrolment = server.hsm.openCred(JsonParser.parseString(blob).getAsJsonObject(), slKey, MOBILE);
        assertEquals("483920", enrolment.values.get("0F"));
    }

    @Test
    public void ibcUserNameAndPasswordTypedOnTheKeyboardReachTheCredential() throws Exception {
        services.getCredential("IPN", keys,
                "{\"CredAllowed\":[{\"type\":\"IBC\",\"subtype\":\"IBCUSERNAME\",\"dType\":\"ALPHA\",\"dLength\":20},"
                        + "{\"type\":\"IBC\",\"subtype\":\"PASSWORD\",\"dType\":\"ALPHA\",\"dLength\":20}]}",
                "{\"payerBankName\":\"Nile Bank\",\"purpose\":5}",
                "{\"txnId\":\"0b9c1f2e-3333-4222-8333-944455556666\",\"mobileNumber\":\"" + MOBILE + "\"}",
                "[]", "trust", "en", new CLRemoteResultReceiver(receiver()));
        SecureInputActivity pad = Robolectric.buildActivity(SecureInputActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        LinearLayout form = pad.findViewById(R.id.sl_form_container);
        String[] typed = {"ahmed.ali", "Nile#2026"};
        // Characters are appended one at a time as separate edits. The first value has nine
        // characters, so its field shows nine bullets.
        for (int i = 0; i < typed.length; i++) {
            for (char c : typed[i].toCharArray()) {
                ((FormItemView) form.getChildAt(i)).getFormInputView().append(String.valueOf(c));
            }
        }
        assertEquals("●●●●●●●●●", ((FormItemView) form.getChildAt(0)).getFormInputView().getText().toString());
        // With both fields filled, submit must be enabled before it is clicked.
        assertTrue(pad.findViewById(R.id.sl_btn_submit).isEnabled());
        pad.findViewById(R.id.sl_btn_submit).performClick();
        shadowMainLooper().idle();

        assertEquals(SecureInputActivity.RESULT_CREDENTIAL, resultCode);
        Hsm.Cred cred = server.hsm.openCred(JsonParser.parseString(result.getString("credential")).getAsJsonObject(), slKey, MOBILE);
        // Once the HSM has opened the credential, the user name is under field 07 and the password
        // under 08, both in clear.
        assertEquals("ahmed.ali", cred.values.get("07"));
        assertEquals("Nile#2026", cred.values.get("08"));
    }

    @Test
    public void backOnThePadReportsACancel() {
        // The CredAllowed entry here has no type or dType, and the pad must still open.
        services.getCredential("IPN", keys, "{\"CredAllowed\":[{\"subtype\":\"IPNPIN\",\"dLength\":6}]}", "{}",
                "{}", "[]", "trust", "en", new CLRemoteResultReceiver(receiver()));
        SecureInputActivity pad = Robolectric.buildActivity(SecureInputActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        pad.onBackPressed();
        shadowMainLooper().idle();
        assertEquals(SecureInputActivity.RESULT_CANCELLED, resultCode);
        // A cancel carries an error text containing CLRE and no credential string.
        assertTrue(result.getString("error").contains("CLRE"));
        assertNull(result.getString("credential"));
    }
}
