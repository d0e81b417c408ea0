/*
 * Drives the secure library directly, without the app's dispatcher, against the stub server
 * through AppSide's GET and POST calls. A registered customer enrols an account with PIN 112233,
 * and the library builds token credentials from the server's key list. A balance enquiry then
 * carries a PIN credential built by the library. The answer is decoded and decrypted with the
 * library's stored ZEK, so the test passes only if both sides hold the keys from the exchange.
 */
package server;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.calbedor.testsupport.SingletonReset;
import com.google.gson.JsonObject;
import com.zalbetix.meezapaysl.input.Hex;
import com.zalbetix.meezapaysl.input.SecureLibUI;
import com.zalbetix.meezapaysl.vo.CredMessage;
import com.zalbetix.skb.SkbManager;

import org.junit.AfterClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** The app's own secure library against the bank's server: its token exchange and PIN credential open there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureLibraryServerTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * Runs once after all the tests so the stub server's port is free for later test classes.
     */
    @AfterClass
    public static void releasePort() {
        StubServer.stop();
    }

    @Test
    public void libraryKeysAndPinCredentialGiveTheBalanceBack() throws Exception {
        StubServer.reset();
        AppSide app = AppSide.registered("201001000009");
        JsonObject account = app.enrol(StubServer.gateway().bank.accountsOf(app.mobile).get(0), "library", "112233");

        SecureLibUI lib = SecureLibUI.getInstance(RuntimeEnvironment.getApplication());
        String keys = AppSide.call("GET", "/v1/listkeys/k", null, Map.of()).get("data").toString();
        List<CredMessage> creds = lib.generateToken("5f0c1d2e3a4b", app.mobile, app.deviceId, app.appId, keys);
        JsonObject token = new JsonObject();
        token.addProperty("mobileNumber", app.mobile);
        token.add("device", app.device());
        // The credentials are taken by position (first as slk, second as kcv, third as pa), so any
        // change in the order generateToken returns them breaks the exchange.
        token.add("slk", AppSide.GSON.toJsonTree(creds.get(0)));
        token.add("kcv", AppSide.GSON.toJsonTree(creds.get(1)));
        token.add("pa", AppSide.GSON.toJsonTree(creds.get(2)));
        AppSide.check(app.post("/v1/token/5f0c1d2e3a4b", token));

        // Set to the same mobile, device and app values the token was generated with.
        lib.setMobile(app.mobile);
        lib.setDevice(app.deviceId);
        lib.setApp(app.appId);
        // The PIN under key 01 is 112233, the same PIN the account was enrolled with above.
        CredMessage pin = lib.getAuthCredMsg("0011223344556677", "", Map.of("01", "112233"), "1", "", 2);
        JsonObject balance = app.payer(account, null);
        balance.getAsJsonObject("payer").add("credmessage", AppSide.GSON.toJsonTree(pin));
        String shown = AppSide.data(AppSide.check(app.post("/v1/balenq/b", balance))).getAsString();

        // The data is Base64 of hex text. Base64 decoding gives the hex, Hex.toByte turns it into
        // cipher bytes, and the stored ZEK yields the clear amount, which is trimmed of
        // surrounding whitespace before it is compared with 10000.00.
        String hex = new String(Base64.decode(shown, Base64.DEFAULT));
        byte[] clear = SkbManager.tdesDecryptNoPadding(lib.getStoredZek(), Hex.toByte(hex));
        assertEquals("10000.00", new String(clear).trim());
    }
}
