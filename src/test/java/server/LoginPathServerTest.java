/*
 * JUnit tests call the stub server before and during login: the health check and its version
 * floor, SMS binding, passcode login, and the bank credential that releases accounts. The server
 * is reset before each test and stopped once after the class.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** The bank's server on the start and login path, over HTTPS as the app reaches it. */
public class LoginPathServerTest {
    @Before
    public void freshServer() {
        StubServer.reset();
    }

    @AfterClass
    public static void releasePort() {
        StubServer.stop();
    }

    @Test
    public void healthCheckGivesCareNumbersAndForcesUpdateOfOldVersion() throws Exception {
        // An empty body is answered with 00000, minVersion 1.4.0 and a care number.
        JsonObject current = AppSide.call("POST", "/v1/healthCheck/h1", new JsonObject(), Map.of());
        assertEquals("00000", AppSide.code(current));
        assertEquals("1.4.0", current.getAsJsonObject("data").get("minVersion").getAsString());
        assertNotNull(current.getAsJsonObject("data").get("customerCareNumber").getAsString());

        JsonObject old = new JsonObject();
        old.addProperty("appVersion", "1.3.9");
        // 1.3.9 is below the 1.4.0 floor and gets code 22.
        assertEquals("22", AppSide.code(AppSide.call("POST", "/v1/healthCheck/h2", old, Map.of())));
    }

    @Test
    public void bindingNamesTheSenderOfTheRandomSms() throws Exception {
        JsonObject bind = new JsonObject();
        bind.addProperty("randomNum", "5821");
        // Before any SMS carrying 5821 has arrived, binding by that number gets 10001.
        assertEquals("10001", AppSide.code(AppSide.call("POST", "/v1/bind1/b1", bind, Map.of())));

        // The gateway is handed an SMS from 201001234567 whose text carries the same number.
        StubServer.gateway().receiveSms("201001234567", "IPN 5821");
        JsonObject r = AppSide.call("POST", "/v1/bind1/b2", bind, Map.of());
        assertEquals("00000", AppSide.code(r));
        // Binding now returns the sender's mobile, with type N.
        assertEquals("201001234567", r.getAsJsonObject("data").get("mobileNumber").getAsString());
        assertEquals("N", r.getAsJsonObject("data").get("type").getAsString());
    }

    @Test
    public void wrongPasscodeIsRefusedAndRightOneOpensASession() throws Exception {
        AppSide app = AppSide.registered("201001112233");
        // A login with a wrong passcode hash gets 01.
        assertEquals("01", AppSide.code(app.login("not-the-hash")));

        // A second side for the same mobile has never logged in, so its accounts call gets HTTP
        // 401, read from the response's http member.
        AppSide stranger = new AppSide("201001112233");
        assertEquals(401, stranger.post("/v1/customer/allaccounts/a1", null).get("http").getAsInt());
        // app itself still gets its accounts after the refused login.
        JsonObject accounts = app.post("/v1/customer/allaccounts/a2", null);
        assertEquals("00000", AppSide.code(accounts));
    }

    @Test
    public void bankCredentialReleasesAccountsAfterTokenExchange() throws Exception {
        AppSide app = AppSide.registered("201005556677");
        assertEquals("00000", AppSide.code(app.exchangeKeys()));
        Bank.Acct savings = StubServer.gateway().bank.accountsOf(app.mobile).get(0);

        // LinkedHashMap keeps key 09, the card, before key 06 in the credential.
        Map<String, String> wrong = new LinkedHashMap<>();
        wrong.put("09", savings.card);
        wrong.put("06", "0000");
        JsonObject body = new JsonObject();
        body.addProperty("bankId", "0001");
        body.add("credMessage", app.cred(wrong));
        JsonObject refused = app.post("/v1/customer/accounts/f1", body);
        // The card with 0000 under 06 is refused with ZM; the whole response is the failure
        // message.
        assertEquals(refused.toString(), "ZM", AppSide.code(refused));

        Map<String, String> right = new LinkedHashMap<>();
        right.put("09", savings.card);
        right.put("06", savings.authPin);
        // The same body is reused, and this add replaces the earlier credMessage.
        body.add("credMessage", app.cred(right));
        JsonObject r = app.post("/v1/customer/accounts/f2", body);
        assertEquals("00000", AppSide.code(r));
        JsonArray accounts = r.getAsJsonObject("data").getAsJsonArray("account");
        // The right authPin releases two accounts, and accToken, once revealed, is six digits.
        assertEquals(2, accounts.size());
        assertTrue(app.reveal(r.getAsJsonObject("data").get("accToken").getAsString()).matches("\\d{6}"));
    }
}
