// Stands in for the bank's server (the IPN gateway): the IPN endpoints after login (IPAs, PINs, OTP, balance,
// payments, collect requests, favourites, block list, history, complaints, banners, inbox, donations).
// See stubs/server/README.md for the rules.
package server;

import static server.Gateway.FAILED;
import static server.Gateway.OK;
import static server.Gateway.PENDING;
import static server.Gateway.WRONG_PIN;
import static server.Gateway.amount;
import static server.Gateway.fail;
import static server.Gateway.find;
import static server.Gateway.findElement;
import static server.Gateway.ok;
import static server.Gateway.orElse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Ipn {
    static final int PAGE = 10;
    static final long OTP_LIFE = 5 * 60 * 1000L;
    static final String NO_FUNDS = "51";
    private final Gateway g;
    private final Bank bank;

    Ipn(Gateway g) {
        this.g = g;
        this.bank = g.bank;
    }

    void register(Map<String, Gateway.SessionCall> r) {
        r.put("verifyGiIpa", this::saveIpa);
        r.put("ipaSuggestions", this::suggestions);
        r.put("customer/otp", this::otp);
        r.put("customer/accounts/setipin", this::setPin);
        r.put("changeipnpin", this::changePin);
        r.put("setgiipa", this::defaultIpa);
        r.put("setpspipa", this::defaultIpa);
        r.put("delete/account", this::deleteAccount);
        r.put("balenq", (me, c, id) -> display(me, c, false));
        r.put("actxsinq", (me, c, id) -> display(me, c, true));
        r.put("verifyipa", this::verifyIpa);
        r.put("bankfeeinq", this::fees);
        r.put("bank/transactions/pay", this::pay);
        r.put("bank/transactions/collect", this::collect);
        r.put("splitbill", this::split);
        r.put("bank/transactions/collectpending", (me, c, id) -> ok(pending(me)));
        r.put("bank/transactions/collectapprove", this::approve);
        r.put("bank/transactions/collectreject", this::reject);
        r.put("bene/save", this::saveBene);
        r.put("bene/remove", this::removeBene);
        r.put("bene/list", (me, c, id) -> ok(new ArrayList<>(me.benes.values())));
        r.put("block/list", (me, c, id) -> ok(blocked(me)));
        r.put("bene/unblock", this::unblock);
        r.put("tran/list", this::history);
        r.put("complaint", this::complaint);
        r.put("complaint/list", (me, c, id) -> ok(me.complaints));
        r.put("banner/list", (me, c, id) -> ok(bank.banners));
        r.put("inbox/list", (me, c, id) -> ok(me.inbox));
        r.put("inbox/read", this::read);
        r.put("listEntities", (me, c, id) -> bank.entities.isEmpty() ? fail("80084", "No donation entities") : ok(bank.entities));
    }

    // --- IPA, PIN and OTP --------------------------------------------------------------------------------

    /** Gives an account released by its bank an IPA; the customer's first IPA becomes the global one (giIpa). */
    private Gateway.Reply saveIpa(Bank.Customer me, Gateway.Call c, String txnId) {
        Bank.Acct a = mine(me, c.body);
        if (a == null) {
            return fail(FAILED, "Account not found");
        }
        if (!Gateway.checksumOk(c, accountInput(findElement(c.body, "account")))) {
            return fail("99991", "Checksum mismatch");
        }
        if (!a.linked && !me.enrolCodes.containsKey(a.bankId)) {
            return fail(FAILED, "Fetch the account from its bank first");
        }
        String vpa = ipa(orElse(find(c.body, "vpa"), find(findElement(c.body, "account"), "ipa")));
        String invalid = vpa == null ? "Invalid Ipa" : invalidIpa(vpa);
        if (invalid != null) {
            return fail(FAILED, invalid);
        }
        if (bank.ipaTaken(vpa) && !vpa.equals(a.ipa)) {
            return fail("10005", "IPA already taken");
        }
        a.ipa = vpa;
        a.linked = true;
        if (me.defaultIpa == null) {
            me.defaultIpa = vpa;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", vpa.equals(me.defaultIpa) ? "Y" : "N");
        r.put("giIpa", me.defaultIpa);
        return ok(r);
    }

    /** The IPA asked for if it is free; else "10005" with free ones; "10003" if the account has an IPA already. */
    private Gateway.Reply suggestions(Bank.Customer me, Gateway.Call c, String txnId) {
        Bank.Acct a = mine(me, c.body);
        if (a == null) {
            return fail(FAILED, "Account not found");
        }
        if (a.linked && a.ipa != null) {
            return fail("10003", "This account already has the IPA " + a.ipa);
        }
        String wanted = ipa(find(c.body, "selectIpa"));
        if (wanted != null && invalidIpa(wanted) == null && !bank.ipaTaken(wanted)) {
            return ok(List.of(wanted));
        }
        return fail("10005", "IPA not available", free(me, a, wanted));
    }

    /** Free IPAs near the one asked for (or the holder's name): with mobile digits, the bank code, a number. */
    private List<String> free(Bank.Customer me, Bank.Acct a, String wanted) {
        String base = wanted != null ? wanted.substring(0, wanted.indexOf('@'))
                : orElse(a.holder, "ipn").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        List<String> free = new ArrayList<>();
        String tail = Hsm.mobilePan(me.mobile);
        for (int i = 0; free.size() < 3 && i < 50; i++) {
            String variant = i == 0 ? tail.substring(9)
                    : i == 1 ? "." + bank.members.get(a.bankId).code.toLowerCase(Locale.ROOT) : String.valueOf(i);
            String candidate = base + variant + Gateway.SUFFIX;
            if (invalidIpa(candidate) == null && !bank.ipaTaken(candidate)) {
                free.add(candidate);
            }
        }
        return free;
    }

    /**
     * An OTP for the account once its owner is proven: the enrolment code from accToken (0F), the card and ATM
     * PIN (09/06), the internet-banking user name and password (07/08), or the wallet MPIN / IPN PIN. With an
     * amount (cardless withdrawal) the code goes to the secure display, encrypted under the credential's data key;
     * otherwise it is returned in clear for the set-PIN pad.
     */
    private Gateway.Reply otp(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Acct a = mine(me, c.body);
        if (a == null) {
            return fail(FAILED, "Account not found");
        }
        Hsm.Cred cred = g.openCred(me, c.body);
        boolean proven;
        String enrol = cred.values.get("0F");
        if (enrol != null) {
            proven = enrol.equals(me.enrolCodes.get(a.bankId));
            if (proven) {
                me.enrolCodes.remove(a.bankId);
            }
        } else if (cred.values.containsKey("09") || cred.values.containsKey("07")) {
            proven = g.bankCredOk(List.of(a), cred);
        } else {
            String pin = pinOf(cred);
            proven = pin != null && (a.type.equals("WALLET") && a.authPin.equals(pin) || hash(a, pin).equals(a.pinHash));
        }
        if (!proven) {
            return fail(WRONG_PIN, "The credential is incorrect");
        }
        String code = String.format("%06d", Hsm.RANDOM.nextInt(1000000));
        BigDecimal amount = amount(findElement(findElement(c.body, "otpData"), "amount"));
        if (amount != null) {
            if (cred.dataKey == null) {
                return fail("U63", "Credential carries no data key");
            }
            if (a.balance.compareTo(amount) < 0) {
                return fail(FAILED, "Insufficient balance");
            }
            a.otp = code;
            a.otpExpiry = System.currentTimeMillis() + OTP_LIFE;
            return ok(Hsm.encryptFor(cred.dataKey, code));
        }
        a.otp = code;
        a.otpExpiry = System.currentTimeMillis() + OTP_LIFE;
        return ok("OTP sent", code);
    }

    /** Sets the IPN PIN (NMPIN, tag 02) against the OTP issued for the account. */
    private Gateway.Reply setPin(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Acct a = mine(me, c.body);
        if (a == null) {
            return fail(FAILED, "Account not found");
        }
        Hsm.Cred cred = g.openCred(me, c.body);
        if (a.otp == null || System.currentTimeMillis() > a.otpExpiry || !cred.values.containsValue(a.otp)) {
            return fail(WRONG_PIN, "Incorrect or expired OTP");
        }
        String pin = cred.values.get("02");
        for (String tag : new String[]{"01", "03", "04", "05"}) {
            String v = cred.values.get(tag);
            if (pin == null && v != null && !v.equals(a.otp)) {
                pin = v;
            }
        }
        if (pin == null || !pin.matches("\\d{6}")) {
            return fail(FAILED, "The IPN PIN must have 6 digits");
        }
        a.otp = null;
        a.pinHash = hash(a, pin);
        a.pinTries = 0;
        note(me, "IPN PIN set for account " + Bank.mask(a.number), "ACCOUNT", a.uid);
        return ok("IPN PIN set", null);
    }

    private Gateway.Reply changePin(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Acct a = mine(me, c.body);
        if (a == null) {
            return fail(FAILED, "Account not found");
        }
        Hsm.Cred cred = g.openCred(me, c.body);
        Gateway.Reply refused = checkPin(a, cred.values.get("01"));
        if (refused != null) {
            return refused;
        }
        String pin = cred.values.get("02");
        if (pin == null || !pin.matches("\\d{6}")) {
            return fail(FAILED, "The new IPN PIN must have 6 digits");
        }
        a.pinHash = hash(a, pin);
        return ok("IPN PIN changed", null);
    }

    /**
     * setgiipa / setpspipa: the account's IPA (one is created for an enrolled account without) becomes the
     * customer's global IPA. A credential in the body must hold the account's IPN PIN.
     */
    private Gateway.Reply defaultIpa(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Acct a = mine(me, c.body);
        if (a == null || !a.linked && a.pinHash == null && !me.enrolCodes.containsKey(a.bankId)) {
            return fail(FAILED, "Account not found");
        }
        if (!Gateway.checksumOk(c, accountInput(findElement(c.body, "account")))) {
            return fail("99991", "Checksum mismatch");
        }
        if (Gateway.credIn(c.body) != null) {
            Gateway.Reply refused = checkPin(a, pinOf(g.openCred(me, c.body)));
            if (refused != null) {
                return refused;
            }
        }
        if (!a.linked || a.ipa == null) {
            List<String> free = free(me, a, me.defaultIpa);
            if (free.isEmpty()) {
                return fail("10005", "No IPA available");
            }
            a.ipa = free.get(0);
            a.linked = true;
        }
        me.defaultIpa = a.ipa;
        return ok("IPA set", a.ipa);
    }

    /**
     * Takes the account out of IPN: its IPA and IPN PIN are dropped. The app's delete sheet sends no
     * credential (there is no secure-library step for 35); a credential in the body must hold the PIN.
     */
    private Gateway.Reply deleteAccount(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Acct a = mine(me, c.body);
        if (a == null || !a.linked) {
            return fail(FAILED, "Account not found");
        }
        if (Gateway.credIn(c.body) != null) {
            Gateway.Reply refused = checkPin(a, pinOf(g.openCred(me, c.body)));
            if (refused != null) {
                return refused;
            }
        }
        a.linked = false;
        if (a.ipa.equals(me.defaultIpa)) {
            a.ipa = null;
            List<String> rest = g.ipas(me);
            me.defaultIpa = rest.isEmpty() ? null : rest.get(0);
        }
        a.ipa = null;
        a.pinHash = null;
        return ok("Account removed", null);
    }

    /** Balance (a number) or mini statement ([{date ddMMyy, action D/C, desc, amount}]) for the secure display. */
    private Gateway.Reply display(Bank.Customer me, Gateway.Call c, boolean statement) throws Hsm.Refused {
        Bank.Acct a = mine(me, c.body);
        if (a == null) {
            return fail(FAILED, "Account not found");
        }
        Hsm.Cred cred = g.openCred(me, c.body);
        Gateway.Reply refused = checkPin(a, pinOf(cred));
        if (refused != null) {
            return refused;
        }
        if (cred.dataKey == null) {
            return fail("U63", "Credential carries no data key");
        }
        if (!statement) {
            return ok(Hsm.encryptFor(cred.dataKey, a.balance.toPlainString()));
        }
        List<Map<String, String>> lines = new ArrayList<>();
        for (Bank.Txn t : a.txns.subList(0, Math.min(10, a.txns.size()))) {
            Map<String, String> line = new LinkedHashMap<>();
            line.put("date", new SimpleDateFormat("ddMMyy", Locale.ENGLISH).format(t.date));
            line.put("action", t.action.equals("DEBIT") ? "D" : "C");
            line.put("desc", t.action.equals("DEBIT") ? "To " + orElse(t.payeeIpa, t.payeeName) : "From " + t.payerIpa);
            line.put("amount", t.amount.toPlainString());
            lines.add(line);
        }
        return ok(Hsm.encryptFor(cred.dataKey, StubServer.GSON.toJson(lines)));
    }

    // --- payments ----------------------------------------------------------------------------------------

    private Gateway.Reply verifyIpa(Bank.Customer me, Gateway.Call c, String txnId) {
        String wanted = find(c.body, "payeeIpa");
        if (!Gateway.checksumOk(c, find(c.body, "mobileNumber") + wanted)) {
            return fail("99991", "Checksum mismatch");
        }
        Bank.Acct to = payee(wanted);
        if (to == null) {
            return fail("10004", "IPA not found");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", to.holder);
        r.put("isOnus", to.bankId.equals(find(findElement(c.body, "payerinfo"), "bankId")) ? "Y" : "N");
        return ok(r);
    }

    /**
     * The bank's charges, quoted and charged by the isOnus the app sends (the fee enquiry names no payee): nothing
     * on-us ("Y"); off-us 0.1% of the amount, at least 0.50 and at most 20.00 EGP.
     */
    static BigDecimal bankFee(BigDecimal amount, String isOnus) {
        if ("Y".equalsIgnoreCase(isOnus)) {
            return BigDecimal.ZERO.setScale(2);
        }
        BigDecimal fee = amount.multiply(new BigDecimal("0.001")).setScale(2, RoundingMode.HALF_UP);
        return fee.max(new BigDecimal("0.50")).min(new BigDecimal("20.00"));
    }

    private Gateway.Reply fees(Bank.Customer me, Gateway.Call c, String txnId) {
        BigDecimal amount = amount(findElement(c.body, "amount"));
        if (amount == null || amount.signum() <= 0) {
            return fail(FAILED, "Invalid amount");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("amount", money(amount));
        r.put("bankFee", fee(bankFee(amount, find(c.body, "isOnus"))));
        r.put("pspFee", fee(BigDecimal.ZERO.setScale(2)));
        r.put("bearFee", fee(BigDecimal.ZERO.setScale(2)));
        return ok(r);
    }

    /**
     * Debits the payer (amount, the bank's fee and any tip), credits the payee; "91" pending; declined: "51" no
     * funds, "10004" unknown payee (the app's status screens read "00001" as accepted, not declined).
     */
    private Gateway.Reply pay(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Acct from = mine(me, findElement(c.body, "payer"));
        if (from == null || !from.linked) {
            return fail(FAILED, "Account not found");
        }
        Gateway.Reply refused = checkPin(from, pinOf(g.openCred(me, c.body)));
        if (refused != null) {
            return refused;
        }
        String id = orElse(find(c.body, "txnId"), txnId);
        Bank.Collect col = pendingFor(me, id, null);
        if (col != null) {
            BigDecimal asked = amount(c.body.getAsJsonObject().get("amount"));
            return asked != null && asked.compareTo(col.amount) != 0 ? fail(FAILED, "The amount differs from the request")
                    : settle(col, from, find(c.body, "isOnus"));
        }
        if (!bank.payments.add(id)) {
            return fail(FAILED, "Duplicate transaction");
        }
        JsonElement payee = findElement(c.body, "payee");
        String payeeIpa = find(payee, "ipa");
        Bank.Acct to = payee(payeeIpa);
        BigDecimal amount = amount(c.body.getAsJsonObject().get("amount"));
        BigDecimal tip = amount(findElement(c.body, "tipsFees"));
        return move(from, to, amount, tip == null ? BigDecimal.ZERO : tip, id, "PAY", find(c.body, "remarks"), payeeIpa, find(payee, "name"),
                find(c.body, "isOnus"));
    }

    private Gateway.Reply move(Bank.Acct from, Bank.Acct to, BigDecimal amount, BigDecimal tip, String txnId,
                               String type, String remarks, String payeeIpa, String payeeName, String isOnus) {
        if (amount == null || amount.signum() <= 0) {
            return fail(FAILED, "Invalid amount");
        }
        if (to == null) {
            return fail("10004", "Payee not found", bank.failed(from, payeeIpa, payeeName, amount, txnId, type, remarks).ref);
        }
        if (to == from) {
            return fail(FAILED, "Payer and payee accounts are the same");
        }
        BigDecimal charges = bankFee(amount, isOnus).add(tip);
        if (from.balance.compareTo(amount.add(charges)) < 0) {
            return fail(NO_FUNDS, "Insufficient balance", bank.failed(from, to.ipa, to.holder, amount, txnId, type, remarks).ref);
        }
        Bank.Txn t = bank.transfer(from, to, payeeIpa, amount, charges, txnId, type, remarks);
        Bank.Customer payee = bank.customers.get(to.mobile);
        if (payee != null && t.status.equals("SUCCESS")) {
            note(payee, "You received EGP " + amount.toPlainString() + " from " + from.holder, "CREDIT", t.ref);
        }
        return t.status.equals("PENDING") ? fail(PENDING, "The payment is pending with the bank", t.ref)
                : ok("Payment successful", t.ref);
    }

    // --- collect requests --------------------------------------------------------------------------------

    private Gateway.Reply collect(Bank.Customer me, Gateway.Call c, String txnId) {
        Bank.Acct a = mine(me, findElement(c.body, "account"));
        return request(me, a, find(c.body, "payerIpa"), amount(c.body.getAsJsonObject().get("amount")),
                find(c.body, "remarks"), find(c.body, "expDate"), UUID.randomUUID().toString());
    }

    /** One collect request per split share; each share's status says whether it went out. */
    private Gateway.Reply split(Bank.Customer me, Gateway.Call c, String txnId) {
        Bank.Acct a = mine(me, findElement(c.body, "account"));
        JsonElement shares = findElement(c.body, "splitData");
        if (shares == null || !shares.isJsonArray() || shares.getAsJsonArray().size() == 0) {
            return fail(FAILED, "No split shares");
        }
        List<Map<String, Object>> status = new ArrayList<>();
        for (JsonElement share : (JsonArray) shares) {
            String id = orElse(find(share, "txnId"), UUID.randomUUID().toString());
            Gateway.Reply r = request(me, a, find(share, "payerIpa"), amount(share.getAsJsonObject().get("amount")),
                    find(c.body, "remarks"), find(c.body, "expDate"), id);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("txnId", id);
            s.put("status", r.code.equals(OK) ? "SUCCESS" : "FAILURE");
            s.put("rrn", r.data);
            s.put("code", r.code);
            status.add(s);
        }
        return ok(Map.of("splitStatus", status));
    }

    private Gateway.Reply request(Bank.Customer me, Bank.Acct a, String payerIpa, BigDecimal amount, String remarks,
                                  String expDate, String txnId) {
        if (a == null || !a.linked) {
            return fail(FAILED, "Account has no IPA");
        }
        Bank.Acct payerAcct = payee(payerIpa);
        Bank.Customer payer = payerAcct == null ? null : bank.customers.get(payerAcct.mobile);
        if (payer == null) {
            return fail("10004", "IPA not found");
        }
        if (payer == me) {
            return fail(FAILED, "You cannot request money from yourself");
        }
        if (payer.blocked.containsKey(a.ipa)) {
            return fail(FAILED, "The payer does not accept requests from you");
        }
        if (amount == null || amount.signum() <= 0) {
            return fail(FAILED, "Invalid amount");
        }
        Bank.Collect col = new Bank.Collect();
        col.refId = bank.rrn();
        col.txnId = txnId;
        col.payeeIpa = a.ipa;
        col.payeeName = a.holder;
        col.payeeMobile = me.mobile;
        col.payerIpa = payerAcct.ipa;
        col.payerName = payerAcct.holder;
        col.payerMobile = payer.mobile;
        col.amount = amount;
        col.remarks = remarks;
        col.status = "PENDING";
        col.initiated = new Date();
        col.expires = expiry(expDate, col.initiated);
        col.out = bank.requested(payerAcct, a, amount, txnId, col.refId, remarks);
        col.out.expires = col.expires;
        bank.collects.put(col.txnId, col);
        note(payer, a.holder + " requests EGP " + amount.toPlainString(), "COLLECTION", txnId);
        return ok("Request sent", col.refId);
    }

    /** "120" is minutes from now (what the screens send); a date "dd-MM-yyyy hh:mm aa" is also taken; else a day. */
    static Date expiry(String text, Date from) {
        if (text != null && text.trim().matches("\\d+")) {
            return new Date(from.getTime() + Long.parseLong(text.trim()) * 60000L);
        }
        Date d = text == null ? null : Gateway.parseDate(text, "dd-MM-yyyy hh:mm aa");
        if (d == null && text != null) {
            d = Gateway.parseDate(text, Bank.DATE);
        }
        return d != null ? d : new Date(from.getTime() + 24 * 3600 * 1000L);
    }

    private List<Map<String, Object>> pending(Bank.Customer me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Collect col : bank.collects.values()) {
            if (col.status.equals("PENDING") && col.expires.before(new Date())) {
                close(col, "EXPIRED");
            }
            if (col.payerMobile.equals(me.mobile) && col.status.equals("PENDING")) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("amount", money(col.amount));
                p.put("refId", col.refId);
                p.put("txnId", col.txnId);
                p.put("remarks", col.remarks);
                p.put("status", col.status);
                p.put("payeeName", col.payeeName);
                p.put("payeeIpa", col.payeeIpa);
                p.put("payerIpa", col.payerIpa);
                p.put("initiatedDate", Bank.date(col.initiated));
                p.put("expDate", Bank.date(col.expires));
                p.put("invoiceUrl", null);
                list.add(p);
            }
        }
        return list;
    }

    private Bank.Collect pendingFor(Bank.Customer me, String txnId, String refId) {
        pending(me);
        for (Bank.Collect col : bank.collects.values()) {
            if ((col.txnId.equals(txnId) || col.refId.equals(refId)) && col.payerMobile.equals(me.mobile)
                    && col.status.equals("PENDING")) {
                return col;
            }
        }
        return null;
    }

    /** collectapprove: pays a pending request from the chosen account with the IPN PIN. */
    private Gateway.Reply approve(Bank.Customer me, Gateway.Call c, String txnId) throws Hsm.Refused {
        Bank.Collect col = pendingFor(me, find(c.body, "txnId"), find(c.body, "refId"));
        if (col == null) {
            return fail(FAILED, "No such pending request");
        }
        Bank.Acct from = mine(me, findElement(c.body, "payer"));
        if (from == null || !from.linked) {
            return fail(FAILED, "Account not found");
        }
        Gateway.Reply refused = checkPin(from, pinOf(g.openCred(me, c.body)));
        if (refused != null) {
            return refused;
        }
        return settle(col, from, find(c.body, "isOnus"));
    }

    /**
     * Pays a request (pay under its txnId, or collectapprove): the requested amount moves once, and the requester's
     * open entry gives way to the payment's ("R_2_P").
     */
    private Gateway.Reply settle(Bank.Collect col, Bank.Acct from, String isOnus) {
        bank.payments.add(col.txnId);
        Bank.Acct to = bank.byIpa(col.payeeIpa);
        Gateway.Reply r = move(from, to, col.amount, BigDecimal.ZERO, col.txnId, "R_2_P", col.remarks, col.payeeIpa,
                col.payeeName, isOnus);
        if (r.code.equals(OK) || r.code.equals(PENDING)) {
            col.status = "APPROVED";
            if (to != null) {
                to.txns.remove(col.out);
            }
        }
        return r;
    }

    /** A request that ends unpaid: its open entry shows as failed. */
    private static void close(Bank.Collect col, String status) {
        col.status = status;
        col.out.type = "R_2_P";
        col.out.status = "FAILURE";
    }

    /** Declines a pending request; action BLOCK also blocks the requester's IPA. */
    private Gateway.Reply reject(Bank.Customer me, Gateway.Call c, String txnId) {
        JsonElement p = findElement(c.body, "pendingRequest");
        Bank.Collect col = pendingFor(me, find(p, "txnId"), find(p, "refId"));
        if (col == null) {
            return fail(FAILED, "No such pending request");
        }
        boolean block = orElse(Hsm.upper(find(c.body, "action")), "").contains("BLOCK");
        close(col, block ? "BLOCKED" : "DECLINED");
        if (block) {
            me.blocked.put(col.payeeIpa, Bank.date(new Date()));
        }
        Bank.Customer requester = bank.customers.get(col.payeeMobile);
        if (requester != null) {
            note(requester, col.payerName + " declined your request of EGP " + col.amount.toPlainString(), "COLLECTION", col.txnId);
        }
        return ok(block ? "Request declined and sender blocked" : "Request declined", col.refId);
    }

    // --- favourites and block list -----------------------------------------------------------------------

    private Gateway.Reply saveBene(Bank.Customer me, Gateway.Call c, String txnId) {
        JsonElement given = findElement(c.body, "beneIpa");
        if (given == null || !given.isJsonObject()) {
            return fail(FAILED, "No favourite given");
        }
        JsonObject bene = given.getAsJsonObject().deepCopy();
        String ipa = ipa(find(bene, "ipa"));
        Bank.Acct to = ipa == null ? null : payee(ipa);
        if (ipa != null && to == null) {
            return fail("10004", "IPA not found");
        }
        String id = find(bene, "beneId");
        for (JsonObject other : me.benes.values()) {
            if (ipa != null && ipa.equals(find(other, "ipa")) && !find(other, "beneId").equals(id)) {
                return fail("10006", "Already in your favourites");
            }
        }
        if (id == null || !me.benes.containsKey(id)) {
            id = "B" + bank.next();
        }
        bene.addProperty("beneId", id);
        if (ipa != null) {
            bene.addProperty("ipa", ipa);
            bene.addProperty("name", orElse(find(bene, "name"), to.holder));
            bene.addProperty("bankName", bank.members.get(to.bankId).enName);
        }
        me.benes.put(id, bene);
        return ok("Favourite saved", id);
    }

    private Gateway.Reply removeBene(Bank.Customer me, Gateway.Call c, String txnId) {
        if (me.benes.remove(orElse(find(c.body, "beneId"), "")) == null) {
            return fail("10007", "Favourite not found");
        }
        return ok(new ArrayList<>(me.benes.values()));
    }

    private List<Map<String, String>> blocked(Bank.Customer me) {
        List<Map<String, String>> list = new ArrayList<>();
        me.blocked.forEach((ipa, date) -> list.add(Map.of("ipa", ipa, "blockdate", date)));
        return list;
    }

    private Gateway.Reply unblock(Bank.Customer me, Gateway.Call c, String txnId) {
        String ipa = ipa(find(c.body, "ipa"));
        if (ipa == null || me.blocked.remove(ipa) == null) {
            return fail("10007", "This IPA is not blocked");
        }
        return ok("Unblocked", ipa);
    }

    // --- history, complaints, inbox ----------------------------------------------------------------------

    private List<Bank.Txn> txns(Bank.Customer me, String account) {
        List<Bank.Txn> all = new ArrayList<>();
        for (Bank.Acct a : bank.accountsOf(me.mobile)) {
            if (account == null || account.isEmpty() || account.equals(a.uid) || account.equals(a.number)) {
                all.addAll(a.txns);
            }
        }
        all.sort((x, y) -> y.date.compareTo(x.date));
        return all;
    }

    /** Pages of 10, newest first; filters: uid, subTxnType (DEBIT/CREDIT), txnType, dates, amount, name, ref, search. */
    private Gateway.Reply history(Bank.Customer me, Gateway.Call c, String txnId) {
        JsonElement b = c.body;
        String action = Hsm.upper(find(b, "subTxnType")), type = Hsm.upper(find(b, "txnType"));
        Date from = dayOf(find(b, "fromDate"), 0), to = dayOf(find(b, "toDate"), 1);
        BigDecimal amount = amount(findElement(b, "amount"));
        String name = lower(find(b, "name")), ref = find(b, "referenceNo"), search = lower(find(b, "search"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Bank.Txn t : txns(me, find(b, "uid"))) {
            String text = lower(t.payerName + " " + t.payeeName + " " + t.payerIpa + " " + t.payeeIpa + " " + t.ref + " " + t.remarks);
            boolean keep = (action == null || action.isEmpty() || action.equals(t.action))
                    && (type == null || type.isEmpty() || type.equals("ALL") || type.equals(t.type))
                    && (from == null || !t.date.before(from)) && (to == null || t.date.before(to))
                    && (amount == null || amount.compareTo(t.amount) == 0)
                    && (name == null || lower(t.payerName + " " + t.payeeName).contains(name))
                    && (ref == null || ref.isEmpty() || ref.equals(t.ref) || ref.equals(t.txnId))
                    && (search == null || text.contains(search));
            if (keep) {
                hits.add(tran(t));
            }
        }
        int page = Math.max(1, parse(find(b, "pageNo")));
        int pages = Math.max(1, (hits.size() + PAGE - 1) / PAGE);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("history", hits.subList(Math.min(hits.size(), (page - 1) * PAGE), Math.min(hits.size(), page * PAGE)));
        r.put("pageNo", page);
        r.put("totalPage", pages);
        return ok(r);
    }

    private static Map<String, Object> tran(Bank.Txn t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("txnId", t.txnId);
        m.put("txnType", t.type);
        m.put("txnSubType", t.action);
        m.put("paymentAction", t.action);
        m.put("custRef", t.ref);
        m.put("txnDate", Bank.date(t.date));
        m.put("expDate", t.expires == null ? null : Bank.date(t.expires));
        m.put("payerIpa", t.payerIpa);
        m.put("payeeIpa", t.payeeIpa);
        m.put("payerName", t.payerName);
        m.put("payeeName", t.payeeName);
        m.put("payerAccountNo", t.payerAcc);
        m.put("payeeAccountNo", t.payeeAcc);
        m.put("payerBankName", t.payerBank);
        m.put("payeeBankName", t.payeeBank);
        m.put("status", t.status);
        m.put("remarks", t.remarks);
        m.put("amount", money(t.amount));
        m.put("description", (t.action.equals("DEBIT") ? "Sent to " + orElse(t.payeeName, t.payeeIpa) : "Received from " + t.payerName));
        return m;
    }

    /** A complaint needs one of the customer's own transactions. */
    private Gateway.Reply complaint(Bank.Customer me, Gateway.Call c, String txnId) {
        String about = find(c.body, "txnId");
        Bank.Txn t = null;
        for (Bank.Txn x : txns(me, null)) {
            if (t == null && (x.txnId.equals(about) || x.ref.equals(about))) {
                t = x;
            }
        }
        if (t == null) {
            return fail(FAILED, "Transaction not found");
        }
        String subject = find(c.body, "subject");
        if (subject == null || subject.trim().isEmpty()) {
            return fail(FAILED, "Subject missing");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("queryRefNo", "CMP" + bank.next());
        m.put("queryDate", Bank.date(new Date()));
        m.put("queryStatus", "ACTIVE");
        m.put("subject", subject);
        m.put("category", find(c.body, "category"));
        m.put("description", find(c.body, "description"));
        m.put("attachments", findElement(c.body, "attachments"));
        m.put("payerIpa", t.payerIpa);
        m.put("payeeIpa", t.payeeIpa);
        m.put("amount", money(t.amount));
        m.put("txnId", t.txnId);
        me.complaints.add(0, m);
        note(me, "Complaint " + m.get("queryRefNo") + " registered", "COMPLAINT", (String) m.get("queryRefNo"));
        return ok("Complaint registered", m.get("queryRefNo"));
    }

    /** Marks the notification read (notificationId), or all of them when the body names none. */
    private Gateway.Reply read(Bank.Customer me, Gateway.Call c, String txnId) {
        String id = orElse(find(c.body, "notificationId"), find(c.body, "refId"));
        int marked = 0;
        for (Map<String, Object> n : me.inbox) {
            if (id == null || id.equals(n.get("notificationId")) || id.equals(n.get("refId"))) {
                n.put("readStatus", "READ");
                marked++;
            }
        }
        return marked == 0 ? fail("10007", "Notification not found") : ok("Marked read", String.valueOf(marked));
    }

    void note(Bank.Customer to, String title, String category, String refId) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("notificationId", "N" + bank.next());
        n.put("title", title);
        n.put("dateTime", Bank.date(new Date()));
        n.put("readStatus", "UNREAD");
        n.put("category", category);
        n.put("refId", refId);
        to.inbox.add(0, n);
    }

    // --- helpers -----------------------------------------------------------------------------------------

    /** The caller's own account named by uid in that part of the body. */
    private Bank.Acct mine(Bank.Customer me, JsonElement part) {
        String uid = find(part, "uid");
        Bank.Acct a = uid == null ? null : bank.byUid(uid);
        return a != null && a.mobile.equals(me.mobile) ? a : null;
    }

    /**
     * Payee by address: an IPA (the suffix may be left out), a registered mobile number (its global IPA),
     * "<account>.<bankId>@account.ipn" (also "EG<iban>.<bankId>"), "<card>@card.ipn", or
     * "002<mobile>@mobile.ipn" / "@wallet.ipn" (that number's wallet, else its global IPA).
     */
    private Bank.Acct payee(String given) {
        String address = given == null ? "" : given.trim().toLowerCase(Locale.ROOT);
        int at = address.indexOf('@');
        String local = at < 0 ? address : address.substring(0, at);
        String domain = at < 0 ? "" : address.substring(at);
        if (address.isEmpty()) {
            return null;
        }
        if (domain.equals("@account.ipn") && local.lastIndexOf('.') > 0) {
            String number = local.substring(0, local.lastIndexOf('.')).toUpperCase(Locale.ROOT);
            String bankId = local.substring(local.lastIndexOf('.') + 1);
            return bank.first(a -> a.bankId.equals(bankId) && (number.equals(a.number) || number.endsWith(a.number)));
        }
        if (domain.equals("@card.ipn")) {
            return bank.first(a -> local.equals(a.card));
        }
        String mobile = local.startsWith("00") ? local.substring(2) : local;
        if (domain.equals("@mobile.ipn") || domain.equals("@wallet.ipn")) {
            Bank.Acct wallet = bank.first(a -> a.type.equals("WALLET") && sameMobile(a.mobile, mobile));
            if (wallet != null) {
                return wallet;
            }
        }
        if (domain.isEmpty() || domain.endsWith(".ipn")) {
            for (Bank.Customer k : bank.customers.values()) {
                if (mobile.matches("\\d{10,15}") && sameMobile(k.mobile, mobile) && k.defaultIpa != null) {
                    return bank.byIpa(k.defaultIpa);
                }
            }
        }
        return bank.byIpa(ipa(address));
    }

    /** National (01...), international (201...) and 00-prefixed forms of one number share their last 10 digits. */
    static boolean sameMobile(String a, String b) {
        String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
        return x.length() >= 10 && y.length() >= 10 && x.substring(x.length() - 10).equals(y.substring(y.length() - 10));
    }

    static String ipa(String given) {
        if (given == null || given.trim().isEmpty()) {
            return null;
        }
        String ipa = given.trim().toLowerCase(Locale.ROOT);
        return ipa.contains("@") ? ipa : ipa + Gateway.SUFFIX;
    }

    static String invalidIpa(String ipa) {
        String user = ipa.endsWith(Gateway.SUFFIX) ? ipa.substring(0, ipa.length() - Gateway.SUFFIX.length()) : null;
        if (user == null || user.length() < 3 || user.length() > 21) {
            return "Invalid Ipa Length";
        }
        return user.matches("[a-z0-9._-]+") ? null : "Invalid Ipa";
    }

    private Gateway.Reply checkPin(Bank.Acct a, String pin) {
        if (a.pinHash == null) {
            return fail(FAILED, "Set the IPN PIN of this account first");
        }
        if (a.pinTries >= 3) {
            return fail(WRONG_PIN, "IPN PIN locked after 3 wrong tries; reset it with Forgot IPN PIN");
        }
        if (pin == null || !hash(a, pin).equals(a.pinHash)) {
            a.pinTries++;
            return fail(WRONG_PIN, "Incorrect IPN PIN");
        }
        a.pinTries = 0;
        return null;
    }

    /** The current PIN: tag 01, else the only PIN block the credential holds. */
    private static String pinOf(Hsm.Cred cred) {
        for (String tag : new String[]{"01", "02", "03", "04", "05"}) {
            if (cred.values.containsKey(tag)) {
                return cred.values.get(tag);
            }
        }
        return null;
    }

    static String hash(Bank.Acct a, String pin) {
        return Hsm.hex(Hsm.sha256(a.uid + "|" + pin));
    }

    /** Account.getInput: name, hasIPNPIN, uid, maskedAccNo, uid, status, accounttype, ipa, authPINLen. */
    private static String accountInput(JsonElement a) {
        String uid = find(a, "uid");
        return find(a, "name") + find(a, "hasIPNPIN") + uid + find(a, "maskedAccNo") + uid + find(a, "status")
                + find(a, "accounttype") + find(a, "ipa") + orElse(find(a, "authPINLen"), "0");
    }

    private static Map<String, String> money(BigDecimal v) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("orgValue", v.toPlainString());
        m.put("orgCurr", "EGP");
        return m;
    }

    private static Map<String, String> fee(BigDecimal v) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("value", v.toPlainString());
        m.put("curr", "EGP");
        return m;
    }

    private static Date dayOf(String text, int plusDays) {
        Date d = text == null ? null : Gateway.parseDate(text, "dd-MM-yyyy");
        return d == null ? null : new Date(d.getTime() + plusDays * 24 * 3600 * 1000L);
    }

    private static String lower(String s) {
        return s == null || s.isEmpty() ? null : s.toLowerCase(Locale.ROOT);
    }

    private static int parse(String s) {
        try {
            return s == null ? 1 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

}
