/*
 * JUnit tests post to the stub server as customers' app sides and check the codes, balances and
 * lists it returns. Before each test the server is reset, and two customers are registered and
 * enrolled: alice with her first stub account and PIN 135790, bob with his third and PIN 246801.
 * The server is stopped once after the class. Balances are read back through the balance path with
 * the owner's PIN and compared as BigDecimal. Every payment here comes from alice, so the asserted
 * balances follow from her 10000.00 and bob's 5000.00.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Map;

/** The bank's rules the app's jobs rest on, over HTTPS as the app reaches them. */
public class IpnRulesServerTest {
    private AppSide alice, bob;
    /**
     * The enrolled accounts as enrol returned them; payer blocks and collect requests send these
     * JSON objects.
     */
    private JsonObject aliceAcct, bobAcct;

    @Before
    public void twoEnrolledCustomers() throws Exception {
        // Reset before registering, so the tests can rely on the starting balances they assert.
        StubServer.reset();
        alice = AppSide.registered("201001000001");
        bob = AppSide.registered("201001000002");
        // alice enrols her stub account 0 under the handle alice with PIN 135790; that account
        // starts at 10000.00.
        aliceAcct = alice.enrol(StubServer.gateway().bank.accountsOf(alice.mobile).get(0), "alice", "135790");
        // bob enrols his account 2 as bob with PIN 246801; its balance starts at 5000.00, as the
        // outcomes test asserts.
        bobAcct = bob.enrol(StubServer.gateway().bank.accountsOf(bob.mobile).get(2), "bob", "246801");
    }

    /**
     * Runs once after all tests of the class and stops the stub server.
     */
    @AfterClass
    public static void releasePort() {
        StubServer.stop();
    }

    /**
     * Reads a balance as the app does: the PIN goes into the payer block under key 01, and the
     * data string is passed through reveal and parsed. BigDecimal.equals also compares scale, so
     * expected values carry two decimals: 10000 would not equal 10000.00.
     */
    private BigDecimal balance(AppSide app, JsonObject account, String pin) throws Exception {
        JsonObject r = AppSide.check(app.post("/v1/balenq/b", app.payer(account, Map.of("01", pin))));
        return new BigDecimal(app.reveal(AppSide.data(r).getAsString()));
    }

    /**
     * Pays from alice's account in EGP to payeeIpa as a PERSON payee with the given PIN, and
     * returns the raw response unchecked so tests can assert refusal codes.
     */
    private JsonObject pay(String payeeIpa, String amount, String pin) throws Exception {
        JsonObject body = alice.payer(aliceAcct, Map.of("01", pin));
        body.add("amount", AppSide.GSON.toJsonTree(Map.of("orgValue", amount, "orgCurr", "EGP")));
        body.add("payee", AppSide.GSON.toJsonTree(Map.of("ipa", payeeIpa, "type", "PERSON")));
        return alice.post("/v1/bank/transactions/pay/p", body);
    }

    @Test
    public void wrongPinIsRefusedAndLocksAfterThreeTries() throws Exception {
        // Right PIN first: alice's account starts at 10000.00.
        assertEquals(new BigDecimal("10000.00"), balance(alice, aliceAcct, "135790"));
        for (int i = 0; i < 3; i++) {
            assertEquals("ZM", AppSide.code(alice.post("/v1/balenq/b", alice.payer(aliceAcct, Map.of("01", "000000")))));
        }
        // The fourth try uses the right PIN and is still refused, with a result mentioning locked,
        // so three failures are enough to lock it.
        JsonObject locked = alice.post("/v1/balenq/b", alice.payer(aliceAcct, Map.of("01", "135790")));
        assertEquals("ZM", AppSide.code(locked));
        assertTrue(locked.get("result").getAsString().contains("locked"));
    }

    @Test
    public void paymentMovesBalancesAndWritesBothHistories() throws Exception {
        // 1000 from alice to bob; the returned data is the payment's reference.
        JsonObject r = pay("bob", "1000", "135790");
        assertEquals("00000", AppSide.code(r));
        String ref = AppSide.data(r).getAsString();
        // alice loses 1001.00 (10000.00 to 8999.00) while bob gains 1000.00 (5000.00 to 6000.00),
        // so 1.00 more than the amount leaves the payer.
        assertEquals(new BigDecimal("8999.00"), balance(alice, aliceAcct, "135790"));
        assertEquals(new BigDecimal("6000.00"), balance(bob, bobAcct, "246801"));

        JsonObject filter = new JsonObject();
        // Only CREDIT entries are asked for; bob's single entry must carry the payment's reference
        // as custRef.
        filter.addProperty("subTxnType", "CREDIT");
        JsonArray credits = AppSide.data(bob.post("/v1/tran/list/h", filter)).getAsJsonObject().getAsJsonArray("history");
        assertEquals(1, credits.size());
        assertEquals(ref, credits.get(0).getAsJsonObject().get("custRef").getAsString());
        // The first note in bob's inbox refers to the same reference.
        JsonObject note = bob.post("/v1/inbox/list/i", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(ref, note.get("refId").getAsString());
    }

    @Test
    public void paymentOutcomesFollowFundsAndReviewLimit() throws Exception {
        // 20000 is more than alice's 10000.00 and is refused with 51.
        JsonObject broke = pay("bob", "20000", "135790");
        assertEquals("51", AppSide.code(broke));
        // Funds are raised directly in the stub bank so that the next refusal cannot come from a
        // short balance.
        StubServer.gateway().bank.byUid(aliceAcct.get("uid").getAsString()).balance = new BigDecimal("90000.00");
        JsonObject held = pay("bob", "60000", "135790");
        // With funds present, 60000 gets 91 instead, and bob's balance stays at 5000.00, so
        // neither refused payment reached him.
        assertEquals("91", AppSide.code(held));
        assertEquals(new BigDecimal("5000.00"), balance(bob, bobAcct, "246801"));
        // The IPA nobody, which no customer here enrolled, gets 10004.
        assertEquals("10004", AppSide.code(pay("nobody", "10", "135790")));
    }

    @Test
    public void rejectedRequestLeavesPendingListAndBlockStopsNext() throws Exception {
        JsonObject collect = new JsonObject();
        collect.add("account", bobAcct);
        collect.addProperty("payerIpa", "alice@instapay");
        // The amount carries orgValue only, with no currency.
        collect.add("amount", AppSide.GSON.toJsonTree(Map.of("orgValue", "150")));
        collect.addProperty("expDate", "120");
        AppSide.check(bob.post("/v1/bank/transactions/collect/c", collect));
        // alice's pending list, asked for with her device block, holds the one request.
        JsonArray pending = alice.post("/v1/bank/transactions/collectpending/l", alice.device()).getAsJsonArray("data");
        assertEquals(1, pending.size());

        JsonObject reject = new JsonObject();
        // The pending entry goes back exactly as it came, with action BLOCK.
        reject.add("pendingRequest", pending.get(0));
        reject.addProperty("action", "BLOCK");
        AppSide.check(alice.post("/v1/bank/transactions/collectreject/r", reject));
        // The list is empty afterwards, even when asked for with no body.
        assertEquals(0, alice.post("/v1/bank/transactions/collectpending/l", null).getAsJsonArray("data").size());
        // bob's identical request is now refused with 00001, and bob's IPA heads alice's block
        // list.
        assertEquals("00001", AppSide.code(bob.post("/v1/bank/transactions/collect/c", collect)));
        assertEquals("bob@instapay", alice.post("/v1/block/list/b", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("ipa").getAsString());
    }

    @Test
    public void requestPaidUnderItsTxnIdPaysTheRequesterOnce() throws Exception {
        JsonObject collect = new JsonObject();
        collect.add("account", bobAcct);
        // Here the payer is named by the bare handle alice, where the previous test used the full
        // form.
        collect.addProperty("payerIpa", "alice");
        collect.add("amount", AppSide.GSON.toJsonTree(Map.of("orgValue", "250")));
        AppSide.check(bob.post("/v1/bank/transactions/collect/c", collect));
        JsonObject pending = alice.post("/v1/bank/transactions/collectpending/l", null).getAsJsonArray("data").get(0).getAsJsonObject();

        // The approval is a payment carrying the pending request's txnId, amount and payee IPA.
        JsonObject approve = alice.payer(aliceAcct, Map.of("01", "135790"));
        approve.addProperty("txnId", pending.get("txnId").getAsString());
        approve.add("amount", pending.get("amount"));
        approve.add("payee", AppSide.GSON.toJsonTree(Map.of("ipa", pending.get("payeeIpa").getAsString())));
        AppSide.check(alice.post("/v1/bank/transactions/pay/a", approve));
        // bob gains the 250, from 5000.00 to 5250.00, and the request leaves alice's pending list.
        assertEquals(new BigDecimal("5250.00"), balance(bob, bobAcct, "246801"));
        assertEquals(0, alice.post("/v1/bank/transactions/collectpending/l", null).getAsJsonArray("data").size());
        // add replaces the payer member with a freshly built one, so the retry sends the same
        // txnId with a new payer block; it is refused with 00001.
        approve.add("payer", alice.payer(aliceAcct, Map.of("01", "135790")).get("payer"));
        assertEquals("00001", AppSide.code(alice.post("/v1/bank/transactions/pay/a", approve)));
    }

    @Test
    public void takenIpaGivesFreeSuggestions() throws Exception {
        // carol registers and exchanges keys but does not enrol.
        AppSide carol = AppSide.registered("201001000003");
        carol.exchangeKeys();
        JsonObject ask = new JsonObject();
        // alice is already enrolled under this handle, so carol's ask for it gets 10005 and a
        // non-empty data list.
        ask.addProperty("selectIpa", "alice");
        ask.addProperty("uid", StubServer.gateway().bank.accountsOf(carol.mobile).get(0).uid);
        JsonObject r = carol.post("/v1/ipaSuggestions/s", ask);
        assertEquals("10005", AppSide.code(r));
        assertTrue(r.getAsJsonArray("data").size() > 0);
        // alice asks with only her uid and no selectIpa; the answer is 10003.
        assertEquals("10003", AppSide.code(alice.post("/v1/ipaSuggestions/s", Map.of("uid", aliceAcct.get("uid").getAsString()))));
    }

    @Test
    public void donationByAccountAddressCreditsTheEntity() throws Exception {
        // The first entity of the donation list supplies the address parts and, later, the IPA
        // under which the stub bank holds its fund.
        JsonObject entity = AppSide.data(alice.post("/v1/listEntities/d", alice.device())).getAsJsonArray().get(0).getAsJsonObject();
        // The account form of address: bankAccNumber, a dot, bankId and the account suffix.
        String address = entity.get("bankAccNumber").getAsString() + "." + entity.get("bankId").getAsString() + "@account.ipn";
        AppSide.check(pay(address, "40", "135790"));
        Bank.Acct fund = StubServer.gateway().bank.byIpa(entity.get("ipa").getAsString());
        // The fund ends at 40.00 after one payment of 40, so it starts empty after the reset.
        assertEquals(new BigDecimal("40.00"), fund.balance);
        JsonObject history = AppSide.data(alice.post("/v1/tran/list/h", new JsonObject())).getAsJsonObject();
        // alice's first history entry names the entity's English name as payee, not the account
        // address that was paid.
        assertEquals(entity.get("entityNameEn").getAsString(),
                history.getAsJsonArray("history").get(0).getAsJsonObject().get("payeeName").getAsString());
    }

    @Test
    public void historyPagesAndSearches() throws Exception {
        // Twelve payments, of 1 to 12.
        for (int i = 1; i <= 12; i++) {
            AppSide.check(pay("bob", String.valueOf(i), "135790"));
        }
        JsonObject page2 = new JsonObject();
        page2.addProperty("pageNo", 2);
        JsonObject r = AppSide.data(alice.post("/v1/tran/list/h", page2)).getAsJsonObject();
        // Twelve entries over two pages leave 2 on page 2, so a page holds 10.
        assertEquals(2, r.get("totalPage").getAsInt());
        assertEquals(2, r.getAsJsonArray("history").size());
        JsonObject byAmount = new JsonObject();
        // Among bob's twelve credits of 1 to 12, only the payment of 7 matches amount 7.
        byAmount.addProperty("amount", "7");
        assertEquals(1, AppSide.data(bob.post("/v1/tran/list/h", byAmount)).getAsJsonObject().getAsJsonArray("history").size());
    }

    @Test
    public void complaintNeedsOwnTransaction() throws Exception {
        // The reference of a payment of 5 from alice to bob.
        String ref = AppSide.data(AppSide.check(pay("bob", "5", "135790"))).getAsString();
        AppSide carol = AppSide.registered("201001000003");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("txnId", ref);
        complaint.addProperty("subject", "Not received");
        // carol had no part in that payment and is refused with 00001; alice's complaint is
        // accepted and then listed as ACTIVE.
        assertEquals("00001", AppSide.code(carol.post("/v1/complaint/c", complaint)));
        AppSide.check(alice.post("/v1/complaint/c", complaint));
        assertEquals("ACTIVE", alice.post("/v1/complaint/list/l", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("queryStatus").getAsString());
    }

    @Test
    public void setPinNeedsTheIssuedOtp() throws Exception {
        // alice's second stub account, index 1, which she never enrolled.
        Bank.Acct current = StubServer.gateway().bank.accountsOf(alice.mobile).get(1);
        JsonObject account = new JsonObject();
        account.addProperty("uid", current.uid);
        JsonObject otp = alice.payer(account, Map.of("01", "135790"));
        // The OTP request for it with alice's PIN is refused with ZM, so no OTP is issued for it.
        assertEquals("ZM", AppSide.code(alice.post("/v1/customer/otp/o", otp)));
        // Setting a PIN with an OTP the server never issued, 123456 under key 03 and the new PIN
        // under 02, is refused with ZM too.
        assertEquals("ZM", AppSide.code(alice.post("/v1/customer/accounts/setipin/s",
                alice.payer(account, Map.of("03", "123456", "02", "111111")))));
    }
}
