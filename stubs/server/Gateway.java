// Stands in for the bank's server (the IPN gateway): the /v1/ API the app's IpnService calls, each endpoint
// answering from the state in Bank and the keys in Hsm. See stubs/server/README.md for the rules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

public final class Gateway {
    static final String OK = "00000", FAILED = "00001", PENDING = "91", UPDATE = "22", WRONG_PIN = "ZM";
    static final String SUFFIX = "@instapay";

    /** One request as the HTTPS listener received it. */
    static final class Call {
        final String path, query;
        final Headers headers;
        final JsonElement body;

        Call(String path, Headers headers, JsonElement body, String query) {
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.query = query;
        }

        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }
    }

    /** The envelope {code, result, data}; HTTP 200 for business errors, 401 for a missing session. */
    static final class Reply {
        final int status;
        final String code, result;
        final Object data;

        Reply(int status, String code, String result, Object data) {
            this.status = status;
            this.code = code;
            this.result = result;
            this.data = data;
        }

        Map<String, Object> envelope() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("result", result);
            m.put("data", data);
            return m;
        }
    }

    final Bank bank = new Bank();
    final Hsm hsm = new Hsm();
    /** SMS the bank's long number received: text -> sender's mobile number. */
    final Map<String, String> sms = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    String minVersion = "1.4.0", maxVersion = "1.5.3";
    /** The operator's switch: every client must update (the app's health check sends no version to compare). */
    public volatile boolean updateRequired;
    final String smsNumber = "+201000000777", careNumber = "16222", careWhatsapp = "+201000000888";
    private final Map<String, BiFunction<Call, String, Reply>> open = new LinkedHashMap<>();
    private final Map<String, SessionCall> routes = new LinkedHashMap<>();

    interface SessionCall {
        Reply call(Bank.Customer me, Call c, String txnId) throws Hsm.Refused;
    }

    Gateway() {
        open.put("info", (c, id) -> ok("IPN gateway stand-in: " + bank.customers.size() + " customers"));
        open.put("healthCheck", this::health);
        open.put("bind", this::bind);
        open.put("bind1", this::bind);
        open.put("customer/register", this::register);
        open.put("customer/register1", this::register);
        open.put("authenticate", (c, id) -> authenticate(c));
        open.put("listBanks", (c, id) -> ok(banks()));
        open.put("listkeys", (c, id) -> ok(hsm.listKeys()));
        routes.put("token", this::token);
        routes.put("customer/accounts", this::fetchAccounts);
        routes.put("customer/allaccounts", (me, c, id) -> checksumOk(c, find(c.body, "mobileNumber")
                + find(c.body, "appId") + find(c.body, "deviceId") + find(findElement(c.body, "device"), "mobileNumber"))
                ? ok(linkedAccounts(me)) : fail("99991", "Checksum mismatch"));
        Ipn ipn = new Ipn(this);
        ipn.register(routes);
    }

    /** The bank's long number received an SMS (the mobile-binding text the app sends). */
    public synchronized void receiveSms(String from, String text) {
        sms.put(text.trim(), from);
    }

    synchronized Reply handle(Call c) {
        if (c.path.equals("/sms/inbound")) {
            receiveSms(find(c.body, "from"), find(c.body, "text"));
            return ok("received");
        }
        if (!c.path.startsWith("/v1/")) {
            return new Reply(404, "404", "Not found", null);
        }
        String rest = c.path.substring(4);
        String best = null;
        for (String route : concat(open.keySet(), routes.keySet())) {
            if ((rest.equals(route) || rest.startsWith(route + "/")) && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        if (best == null) {
            return new Reply(404, "404", "Not found", null);
        }
        String txnId = rest.length() > best.length() ? rest.substring(best.length() + 1) : null;
        if (open.containsKey(best)) {
            return open.get(best).apply(c, txnId);
        }
        Bank.Customer me = session(c);
        if (me == null) {
            return new Reply(401, "401", "Session expired", null);
        }
        try {
            return routes.get(best).call(me, c, txnId);
        } catch (Hsm.Refused e) {
            return fail(me.slKey == null || e.getMessage().matches(".*(decrypted|TR-31|check value).*") ? "U66" : "U63",
                    e.getMessage());
        }
    }

    private Bank.Customer session(Call c) {
        String token = c.header("X-Auth-Token");
        String auth = c.header("Authorization");
        if (token == null && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7).trim();
        }
        String mobile = token == null ? null : sessions.get(token);
        return mobile == null ? null : bank.customers.get(mobile);
    }

    // --- start and login ---------------------------------------------------------------------------------

    /** Update required by the operator, or the app's version (body "appVersion" or header X-App-Version) below minVersion: "22". */
    private Reply health(Call c, String txnId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("loginAllow", "Y");
        r.put("registerAllow", "Y");
        r.put("minVersion", minVersion);
        r.put("maxVersion", maxVersion);
        r.put("appPubKey", Base64.getEncoder().encodeToString(hsm.keys[0].getPublic().getEncoded()));
        r.put("customerCareNumber", careNumber);
        r.put("customerCareWatsappNumber", careWhatsapp);
        r.put("keywordMsg", "IPN");
        Map<String, Object> provider = new LinkedHashMap<>();
        provider.put("operatorNum", smsNumber);
        provider.put("priority", "1");
        r.put("serviceProverderNum", List.of(provider));
        String version = find(c.body, "appVersion");
        if (version == null) {
            version = c.header("X-App-Version");
        }
        if (updateRequired || version != null && compareVersions(version, minVersion) < 0) {
            return new Reply(200, UPDATE, "Please update the app to version " + minVersion + " or later", r);
        }
        return ok(r);
    }

    /** Mobile binding: the random text the app sent by SMS names the sender's number. */
    private Reply bind(Call c, String txnId) {
        String mobile = smsSender(c.body);
        if (mobile == null) {
            return fail("10001", "Verification SMS not received yet");
        }
        Bank.Customer known = bank.customers.get(mobile);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("mobileNumber", mobile);
        if (known == null) {
            r.put("type", "N");
            r.put("action", "REGISTER");
            r.put("ipalist", new ArrayList<String>());
        } else {
            String device = find(c.body, "deviceId");
            r.put("type", "E");
            r.put("action", device == null || device.equals(known.deviceId) ? "LOGIN" : "DEVCHNG");
            r.put("name", known.name);
            r.put("dob", known.dob);
            r.put("email", known.email);
            r.put("ipalist", ipas(known));
        }
        return ok(r);
    }

    /** NEW and MIGRATE create the customer, DEVCHNG (given one of its IPAs) moves an existing one to this device; appPin is stored. */
    private Reply register(Call c, String txnId) {
        JsonObject b = c.body.getAsJsonObject();
        String random = find(b, "randomSMSText");
        String mobile = random == null ? null : sms.get(random.trim());
        if (mobile == null) {
            mobile = random == null ? null : smsSender(b.get("randomSMSText"));
        }
        if (mobile == null) {
            return fail("10001", "Mobile number not verified");
        }
        String type = Hsm.upper(find(b, "regType"));
        String pin = find(b, "appPin");
        if (pin == null || pin.trim().isEmpty()) {
            return fail(FAILED, "Passcode missing");
        }
        Bank.Customer cust = bank.customers.get(mobile);
        // MIGRATE of a known customer: registered anew from a new device (its details, passcode and device replaced).
        if ("DEVCHNG".equals(type) || "MIGRATE".equals(type) && cust != null) {
            if (cust == null) {
                return fail(FAILED, "Customer not registered");
            }
            if ("DEVCHNG".equals(type) && !ipas(cust).contains(find(b, "existingIPA"))) {
                return fail("10004", "IPA not found for this mobile number");
            }
            sessions.values().removeIf(mobile::equals);
            cust.slKey = null;
        } else {
            if (cust != null) {
                return fail("10002", "Customer already registered");
            }
            cust = new Bank.Customer();
            cust.mobile = mobile;
            bank.customers.put(mobile, cust);
            String existing = find(b, "existingIPA");
            for (Bank.Acct a : bank.accountsOf(mobile)) {
                if ("MIGRATE".equals(type) && existing != null && a.ipa == null && !bank.ipaTaken(existing)) {
                    a.ipa = existing;
                    a.linked = true;
                    cust.defaultIpa = existing;
                }
            }
        }
        cust.name = orElse(find(b, "name"), cust.name);
        cust.email = orElse(find(b, "email"), cust.email);
        cust.dob = orElse(find(b, "dob"), cust.dob);
        cust.gender = orElse(find(b, "gender"), cust.gender);
        cust.governorate = orElse(find(b, "governorate"), cust.governorate);
        cust.appPin = pin.trim();
        cust.deviceId = find(b.get("deviceDetails"), "deviceId");
        cust.appId = orElse(find(b.get("deviceDetails"), "appId"), c.header("X-AppId"));
        cust.failedLogins = 0;
        for (Bank.Acct a : bank.accountsOf(mobile)) {
            a.holder = cust.name;
        }
        sms.values().removeIf(mobile::equals);
        return ok("Registration successful", mobile);
    }

    /**
     * X-Auth-Username (mobile), X-Auth-Password (appPin), X-Auth-Device: a session token, or "01" / "91". A
     * registration that named no device is bound to the device of its first login.
     */
    private Reply authenticate(Call c) {
        String user = c.header("X-Auth-Username");
        String password = c.header("X-Auth-Password");
        String device = c.header("X-Auth-Device");
        Bank.Customer cust = user == null ? null : bank.customers.get(user);
        for (Bank.Customer k : bank.customers.values()) {
            if (cust == null && device != null && device.equals(k.deviceId)) {
                cust = k;
            }
        }
        if (cust == null) {
            return fail("02", "Customer not registered");
        }
        if (device != null && cust.deviceId != null && !device.equals(cust.deviceId)) {
            return fail("03", "This device is not registered for " + cust.mobile);
        }
        if (cust.failedLogins >= 3) {
            return fail(PENDING, "Too many wrong attempts; verify your device credential again");
        }
        if (password == null || !password.trim().equals(cust.appPin)) {
            cust.failedLogins++;
            return fail("01", "Invalid passcode");
        }
        cust.failedLogins = 0;
        if (cust.deviceId == null) {
            cust.deviceId = device;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, cust.mobile);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", token);
        r.put("tokenType", "Bearer");
        r.put("mobileNumber", cust.mobile);
        r.put("name", cust.name);
        return ok(r);
    }

    private List<Map<String, Object>> banks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Member m : bank.members.values()) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("bankId", m.bankId);
            b.put("enName", m.enName);
            b.put("arName", m.arName);
            b.put("code", m.code);
            b.put("logo", Bank.image(m.enName, 96, 96));
            b.put("authPINLen", m.authPINLen);
            list.add(b);
        }
        return list;
    }

    /** The token exchange: the secure library's key Z is stored for the customer, a common-lib token issued. */
    private Reply token(Bank.Customer me, Call c, String txnId) throws Hsm.Refused {
        Map<String, JsonObject> creds = new LinkedHashMap<>();
        collectCreds(c.body, creds);
        String mobile = orElse(find(c.body, "mobileNumber"), me.mobile);
        if (!mobile.equals(me.mobile)) {
            return fail("U66", "Mobile number does not match the session");
        }
        String device = orElse(find(c.body, "deviceId"), me.deviceId);
        String app = orElse(find(c.body, "appId"), me.appId);
        byte[] z;
        try {
            z = hsm.openToken(creds, txnId, mobile, device, app);
        } catch (Hsm.Refused e) {
            String bodyTxn = find(c.body, "txnId");
            if (bodyTxn == null || !e.getMessage().contains("signature")) {
                throw e;
            }
            z = hsm.openToken(creds, bodyTxn, mobile, device, app);
        }
        me.slKey = z;
        byte[] token = new byte[32];
        Hsm.RANDOM.nextBytes(token);
        me.libToken = Base64.getEncoder().encodeToString(token);
        Map<String, Object> cred = new LinkedHashMap<>();
        cred.put("type", "TOKEN");
        cred.put("subType", "CLTOKEN");
        cred.put("kIndex", "0000");
        cred.put("data", Map.of("encryptedBase64String", me.libToken));
        return ok(cred);
    }

    /**
     * A member bank's accounts for the customer, released by the bank's own credential: card number (09) and
     * ATM PIN (06), the wallet MPIN (04), or the internet-banking user name and password (07/08). accToken
     * carries a one-time enrolment code under the data key.
     */
    private Reply fetchAccounts(Bank.Customer me, Call c, String txnId) throws Hsm.Refused {
        String bankId = find(c.body, "bankId");
        Bank.Member m = bankId == null ? null : bank.members.get(bankId);
        if (m == null) {
            return fail(FAILED, "Unknown bank");
        }
        if (!checksumOk(c, bankId + find(c.body, "txnId") + find(c.body, "mobileNumber"))) {
            return fail("99991", "Checksum mismatch");
        }
        List<Bank.Acct> mine = new ArrayList<>();
        for (Bank.Acct a : bank.accountsOf(me.mobile)) {
            if (a.bankId.equals(bankId)) {
                mine.add(a);
            }
        }
        if (mine.isEmpty()) {
            return fail("10008", "No accounts at " + m.enName + " for this mobile number");
        }
        Hsm.Cred cred = openCred(me, c.body);
        if (!bankCredOk(mine, cred)) {
            return fail(WRONG_PIN, "Card number or PIN is incorrect");
        }
        String code = String.format("%06d", Hsm.RANDOM.nextInt(1000000));
        me.enrolCodes.put(bankId, code);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("accToken", cred.dataKey == null ? null : Hsm.encryptFor(cred.dataKey, code));
        List<Object> accounts = new ArrayList<>(), wallets = new ArrayList<>();
        for (Bank.Acct a : mine) {
            (a.type.equals("WALLET") ? wallets : accounts).add(account(me, a));
        }
        r.put("account", accounts);
        r.put("wallet", wallets);
        r.put("card", new ArrayList<>());
        return ok(r);
    }

    boolean bankCredOk(List<Bank.Acct> accounts, Hsm.Cred cred) {
        String card = cred.values.get("09"), user = cred.values.get("07");
        String mpin = cred.values.getOrDefault("04", cred.values.get("01"));
        for (Bank.Acct a : accounts) {
            if (user != null ? user.equals(a.ibcUser) && a.ibcPassword.equals(cred.values.get("08"))
                    : card != null ? card.equals(a.card) && a.authPin.equals(cred.values.get("06"))
                    : a.type.equals("WALLET") && a.authPin.equals(mpin)) {
                return true;
            }
        }
        return false;
    }

    List<Map<String, Object>> linkedAccounts(Bank.Customer me) {
        Map<String, Map<String, Object>> byBank = new LinkedHashMap<>();
        for (Bank.Acct a : bank.accountsOf(me.mobile)) {
            if (!a.linked) {
                continue;
            }
            Bank.Member m = bank.members.get(a.bankId);
            Map<String, Object> group = byBank.computeIfAbsent(a.bankId, k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("bankName", m.enName);
                g.put("bankCode", a.bankId); // the app files its accounts' bankId under this (IPNCache.getAccounts)
                g.put("accounts", new ArrayList<>());
                return g;
            });
            ((List<Object>) group.get("accounts")).add(account(me, a));
        }
        return new ArrayList<>(byBank.values());
    }

    Map<String, Object> account(Bank.Customer me, Bank.Acct a) {
        Bank.Member m = bank.members.get(a.bankId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("bankName", m.enName);
        r.put("bankId", a.bankId);
        r.put("maskedAccNo", Bank.mask(a.number));
        r.put("accounttype", a.type.equals("WALLET") ? "WALLET" : m.ibc ? "IBC" : "ACCOUNT");
        r.put("subAccType", a.subType);
        r.put("uid", a.uid);
        r.put("status", "ACTIVE");
        r.put("name", a.holder);
        r.put("authType", m.wallet ? "MPIN" : m.ibc ? "IBC" : "ATMPIN");
        r.put("authPINLen", m.authPINLen);
        r.put("hasIPNPIN", a.pinHash != null ? "Y" : "N");
        r.put("ipa", a.linked ? a.ipa : null);
        r.put("isGi", a.ipa != null && a.ipa.equals(me.defaultIpa) ? "Y" : "N");
        r.put("accDesc", m.enName + " " + a.subType);
        return r;
    }

    List<String> ipas(Bank.Customer me) {
        List<String> list = new ArrayList<>();
        for (Bank.Acct a : bank.accountsOf(me.mobile)) {
            if (a.linked && a.ipa != null) {
                list.add(a.ipa);
            }
        }
        return list;
    }

    /** X-Check over input, where the header carries a checksum (a random placeholder is tolerated). */
    static boolean checksumOk(Gateway.Call c, String input) {
        String header = c.header("X-Check");
        byte[] sent;
        try {
            sent = header == null ? null : Base64.getDecoder().decode(header.trim());
        } catch (IllegalArgumentException e) {
            sent = null;
        }
        return sent == null || sent.length != 48 || Hsm.checkSum(input).equals(header.trim());
    }

    // --- shared helpers ----------------------------------------------------------------------------------

    Hsm.Cred openCred(Bank.Customer me, JsonElement body) throws Hsm.Refused {
        JsonObject cm = credIn(body);
        if (cm == null) {
            throw new Hsm.Refused("Credential missing");
        }
        try {
            return hsm.openCred(cm, me.slKey, me.mobile);
        } catch (IllegalArgumentException | IllegalStateException e) {
            throw new Hsm.Refused("Malformed credential");
        }
    }

    /** The first object in the body shaped like a CredMessage (its data holds encryptedBase64String). */
    static JsonObject credIn(JsonElement e) {
        if (e == null || !(e.isJsonObject() || e.isJsonArray())) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement data = o.get("data");
            if (data != null && data.isJsonObject() && data.getAsJsonObject().has("encryptedBase64String")) {
                return o;
            }
        }
        for (JsonElement child : children(e)) {
            JsonObject found = credIn(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectCreds(JsonElement e, Map<String, JsonObject> out) {
        if (e != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("type") && o.get("type").isJsonPrimitive() && o.has("data")) {
                out.putIfAbsent(Hsm.upper(o.get("type").getAsString()), o);
            }
        }
        for (JsonElement child : children(e)) {
            collectCreds(child, out);
        }
    }

    /** The first string value under that key anywhere in the body. */
    static String find(JsonElement e, String key) {
        if (e == null) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive()) {
                return v.getAsString();
            }
        }
        for (JsonElement child : children(e)) {
            String found = find(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static JsonElement findElement(JsonElement e, String key) {
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has(key)) {
            return e.getAsJsonObject().get(key);
        }
        for (JsonElement child : children(e)) {
            JsonElement found = findElement(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<JsonElement> children(JsonElement e) {
        List<JsonElement> list = new ArrayList<>();
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                list.add(entry.getValue());
            }
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                list.add(x);
            }
        }
        return list;
    }

    /** An amount sent as a number, a string or an Amount {orgValue} / Fees {value}. */
    static BigDecimal amount(JsonElement e) {
        try {
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (e.isJsonPrimitive()) {
                return new BigDecimal(e.getAsString().trim()).setScale(2, RoundingMode.HALF_UP);
            }
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.has("orgValue") ? o.get("orgValue") : o.get("value");
            return v == null || v.isJsonNull() ? null : amount(v);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The sender of the SMS whose text holds one of the body's strings (the random binding text). */
    private String smsSender(JsonElement body) {
        List<String> values = new ArrayList<>();
        strings(body, values);
        for (Map.Entry<String, String> s : sms.entrySet()) {
            for (String v : values) {
                String t = s.getKey();
                if (!v.isEmpty() && (t.equals(v) || t.endsWith(" " + v) || t.startsWith(v + " ") || t.contains(" " + v + " "))) {
                    return s.getValue();
                }
            }
        }
        return null;
    }

    private static void strings(JsonElement e, List<String> out) {
        if (e != null && e.isJsonPrimitive()) {
            out.add(e.getAsString().trim());
        }
        for (JsonElement child : children(e)) {
            strings(child, out);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static Date parseDate(String text, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    static String orElse(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    private static List<String> concat(Iterable<String> a, Iterable<String> b) {
        List<String> list = new ArrayList<>();
        a.forEach(list::add);
        b.forEach(list::add);
        return list;
    }

    static Reply ok(Object data) {
        return new Reply(200, OK, "Success", data);
    }

    static Reply ok(String result, Object data) {
        return new Reply(200, OK, result, data);
    }

    static Reply fail(String code, String result) {
        return new Reply(200, code, result, null);
    }

    static Reply fail(String code, String result, Object data) {
        return new Reply(200, code, result, data);
    }
}
