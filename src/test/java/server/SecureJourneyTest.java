/*
 * Runs the app's request dispatcher end to end against the stub server. Setup logs a customer in,
 * and each test then reads the wallet account from the stub bank and runs credential jobs. In each
 * job a 5NN request starts the secure pad, the typed digits produce a common-library callback, and
 * that callback's data is sent back under the code minus 500. All outcomes arrive through the
 * Recorder, so most steps clear its outcome, post through ServiceUpdateListener and await before
 * asserting. setIpnPin must run before any 520 or 516 job, because those jobs are typed with the
 * PIN it sets.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.Amount;
import com.calbedor.oliveipn.transport.model.Authenticate;
import com.calbedor.oliveipn.transport.model.InitiateCred;
import com.calbedor.oliveipn.transport.model.InitiatePayCred;
import com.calbedor.oliveipn.transport.model.Payee;
import com.calbedor.oliveipn.transport.model.RegistrationReq;
import com.calbedor.testsupport.SecureLibraryBinding;
import com.calbedor.testsupport.Recorder;
import com.calbedor.testsupport.SingletonReset;
import com.zalbetix.meezapaysl.R;
import com.zalbetix.meezapaysl.display.SecureDisplayActivity;
import com.zalbetix.meezapaysl.input.SecureInputActivity;
import com.zalbetix.meezapaysl.vo.SLDisplayData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A wallet's IPN PIN set and its balance shown, sending what ManageAccountListFragment sends (5NN, then the
 * credential back as 10/11/20, then 620) through ServiceUpdateListener, the secure library and the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureJourneyTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * The same number is used for the SMS, the stored mobile_number and the bank's account
     * lookups, so the stub gateway sees one customer throughout.
     */
    private static final String MOBILE = "01000000042";
    private final Recorder recorder = new Recorder();
    private Application app;

    /**
     * Order matters here. The SMS must reach the stub gateway before request 101 quotes its text,
     * and mobile_number is stored only after that request. The same login hash of 123456 is sent
     * at registration and at authentication. The last exchange posts 18 and then checks that the
     * request the recorder saw has type 17.
     */
    @Before
    public void loginAndExchangeTokens() {
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        SecureLibraryBinding.register(app);
        DatabaseManager db = DatabaseManager.Companion.initialise(app);
        db.setValueForKey("appId", "com.calbedor.ebc");
        db.setValueForKey("deviceId", "device-42");
        // A real set-up activity is passed to getInstance once here, and every later call in this
        // file uses the no-argument getInstance.
        ServiceUpdateListener.getInstance(Robolectric.buildActivity(Activity.class).setup().get()).setListener(recorder);
        // The code in this SMS, 471142, is the same one request 101 sends and setRandomSMSText
        // quotes.
        StubServer.gateway().receiveSms(MOBILE, "IPN 471142");
        send(new OliveRequest(1, 101, "471142"));
        db.setValueForKey("mobile_number", MOBILE);
        RegistrationReq registration = new RegistrationReq();
        registration.setName("Customer 42");
        registration.setRegType("NEW");
        registration.setRandomSMSText("471142");
        registration.setAppPin(OliveUtils.getLoginHash(app, "123456"));
        registration.setDeviceDetails(OliveUtils.getDeviceDetails(app));
        send(new OliveRequest(1, 102, registration));
        send(new OliveRequest(4, 5, new Authenticate(OliveUtils.getLoginHash(app, "123456"))));
        recorder.outcome = null;
        ServiceUpdateListener.getInstance().passData(new OliveRequest(2, 18, null));
        recorder.await();
        assertEquals(17, recorder.request.getRequestType());
    }

    /**
     * Builds the Account from the stub bank's first WALLET account of MOBILE, with a masked number
     * and a PIN length of 6 to match the six digits typed on the pad. It throws AssertionError
     * when the customer has no wallet.
     */
    private Account wallet() {
        for (Bank.Acct a : StubServer.gateway().bank.accountsOf(MOBILE)) {
            if (a.type.equals("WALLET")) {
                Account account = new Account();
                account.setUid(a.uid);
                account.setAccounttype(a.type);
                account.setSubAccType(a.subType);
                account.setBankName("Cairo Wallet");
                account.setMaskedAccNo(Bank.mask(a.number));
                account.setName(a.holder);
                account.setAuthPINLen(6);
                return account;
            }
        }
        throw new AssertionError("no wallet");
    }

    /** Sends the 5NN request, types the digits on the secure pad, and sends its credential back as the screen does. */
    private Result credentialJob(int code, Object cred, String digits) {
        // Cleared so that the outcome checked after await belongs to this request and not to an
        // earlier one.
        recorder.outcome = null;
        ServiceUpdateListener.getInstance().passData(new OliveRequest(10, code, cred));
        // started() waits until the 5NN request has launched the pad, dropping any other screens
        // started before it.
        SecureInputActivity pad = Robolectric.buildActivity(SecureInputActivity.class, started(SecureInputActivity.class))
                .setup().get();
        int[] keys = {R.id.sl_key_0, R.id.sl_key_1, R.id.sl_key_2, R.id.sl_key_3, R.id.sl_key_4,
                R.id.sl_key_5, R.id.sl_key_6, R.id.sl_key_7, R.id.sl_key_8, R.id.sl_key_9};
        for (char c : digits.toCharArray()) {
            // Each digit picks its key by its offset from '0'. For example, '7' - '0' is 7, so
            // sl_key_7 is clicked, and a non-digit would index outside the array.
            pad.findViewById(keys[c - '0']).performClick();
        }
        pad.findViewById(R.id.sl_key_done).performClick();
        // The done key must produce a common-library callback rather than a final result, with a
        // code equal to the request code less 500. For example, 520 gives 20.
        recorder.await();
        assertEquals("commonlib", recorder.outcome);
        assertEquals(code - 500, recorder.commonLibCode);
        recorder.outcome = null;
        // Sends the pad's credential data back under the shorter code, as the screen does. The
        // result of this second round trip is what the caller receives.
        ServiceUpdateListener.getInstance().passData(new OliveRequest(10, code - 500, recorder.commonLibData));
        recorder.await();
        return recorder.result;
    }

    /**
     * Each call builds a new InitiateCred with the cached key list, so an OTP set on one job never
     * carries into the next.
     */
    private InitiateCred cred(Account account) {
        InitiateCred cred = new InitiateCred();
        cred.setAccount(account);
        cred.setKeys(IPNCache.getInstance().getListKeys());
        return cred;
    }

    /** OTP request under the wallet's MPIN (510), then the IPN PIN under that OTP (511). */
    private void setIpnPin(Account wallet, String pin) {
        // The first job is typed with 000042, and its result data becomes the OTP on the second
        // job's credential.
        Result otp = credentialJob(510, cred(wallet), "000042");
        assertEquals("success", recorder.outcome);
        InitiateCred setPin = cred(wallet);
        setPin.setOtp(String.valueOf(otp.getData()));
        credentialJob(511, setPin, pin);
        // The assertion message is the server's result text, so a refused PIN set shows the
        // server's reason.
        assertEquals(recorder.result.getResult(), "success", recorder.outcome);
    }

    @Test
    public void ipnPinSetThenBalanceShownInClear() {
        Account wallet = wallet();
        setIpnPin(wallet, "135790");

        // A PIN differing only in its last digit (135791 against 135790) must fail before the
        // right one is tried.
        credentialJob(520, cred(wallet), "135791");
        assertEquals("failure", recorder.outcome);
        Result balance = credentialJob(520, cred(wallet), "135790");
        assertEquals("success", recorder.outcome);
        SLDisplayData display = new SLDisplayData();
        display.setDisplayType("BALANCE");
        // The balance job's result data is passed on still encrypted, and the display screen is
        // expected to show it as 750.00 EGP.
        display.setEncryptedData(String.valueOf(balance.getData()));
        display.setAccountNo(wallet.getMaskedAccNo());
        // There is no await here, because 620 only starts SecureDisplayActivity, which started()
        // then finds.
        ServiceUpdateListener.getInstance().passData(new OliveRequest(10, 620, display));
        SecureDisplayActivity screen = Robolectric.buildActivity(SecureDisplayActivity.class,
                started(SecureDisplayActivity.class)).setup().get();
        assertEquals("750.00 EGP", ((TextView) screen.findViewById(R.id.ipn_display_message_content)).getText().toString());
    }

    @Test
    public void paymentUnderTheIpnPinMovesTheMoney() {
        Account wallet = wallet();
        setIpnPin(wallet, "135790");
        Bank.Acct from = StubServer.gateway().bank.byUid(wallet.getUid());
        // The bank's record is linked and given an IPA, and the same IPA is copied onto the app's
        // Account, so both name the same payer.
        from.linked = true;
        from.ipa = "c42@cwal";
        wallet.setIpa(from.ipa);
        // to ends as the last account of MOBILE at bank 0001, since each match overwrites the
        // previous one. With no such account it stays null and the payee lines fail.
        Bank.Acct to = null;
        for (Bank.Acct a : StubServer.gateway().bank.accountsOf(MOBILE)) {
            to = a.bankId.equals("0001") ? a : to;
        }
        InitiatePayCred pay = new InitiatePayCred();
        pay.setAccount(wallet);
        pay.setKeys(IPNCache.getInstance().getListKeys());
        Amount amount = new Amount();
        amount.setOrgValue("100");
        amount.setOrgCurr("EGP");
        pay.setAmount(amount);
        Payee payee = new Payee();
        payee.setIpa(to.number + ".0001@account.ipn");
        payee.setName(to.holder);
        pay.setPayee(payee);
        pay.setRemarks("rent");
        // The balance is read before the job so the check compares against the starting balance.
        // BigDecimal is immutable, so a credit has to assign a new value to to.balance.
        java.math.BigDecimal before = to.balance;
        credentialJob(516, pay, "135790");
        assertEquals(recorder.result.getCode() + " " + recorder.result.getResult(), "success", recorder.outcome);
        assertEquals(before.add(new java.math.BigDecimal("100")), to.balance);
    }

    /**
     * Polls for up to 20 seconds of wall-clock time, idling the main looper on each pass so that
     * queued starts run. Each intent for another screen is taken off the queue and dropped, so a
     * later call cannot find it.
     */
    private Intent started(Class<?> screen) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /**
     * Fails unless a non-null result arrives with outcome success. The assertion message carries
     * the result's code and text.
     */
    private void send(OliveRequest request) {
        recorder.outcome = null;
        ServiceUpdateListener.getInstance().passData(request);
        recorder.await();
        assertNotNull(recorder.result);
        assertEquals(recorder.result.getCode() + " " + recorder.result.getResult(), "success", recorder.outcome);
    }
}
