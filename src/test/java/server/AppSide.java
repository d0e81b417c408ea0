/*
 * Plays the app's side of the gateway over HTTPS: registration and login, key exchange, credential
 * messages built as the secure library builds them, and the four-step enrolment. The instance
 * carries state between calls. The login token goes on each post. exchangeKeys fills keys, the
 * server's public keys, and z, and cred needs both for K0 encryption and TR-31 blocks. Each cred
 * call makes a new dataKey, and reveal uses it to open a reply. So exchangeKeys must come before
 * cred, and a reply must be revealed before the next cred call replaces the key.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbetix.meezapaysl.TR31;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.net.ssl.HttpsURLConnection;

/** The app's side of the wire in the server tests: HTTPS calls and credentials built as the secure library does. */
final class AppSide {
    static final Gson GSON = new Gson();
    final String mobile, deviceId, appId = "com.calbedor.ebc";
    /**
     * passcode keeps its trailing newline. token stays null until registered() logs in, and post
     * adds X-Auth-Token only once it is set.
     */
    String passcode, token;
    /**
     * z is the key sent in the SLK and the wrapping key of every TR-31 block cred builds. Each
     * cred call overwrites dataKey.
     */
    byte[] z, dataKey;
    JsonArray keys;

    AppSide(String mobile) {
        this.mobile = mobile;
        // The device id comes from the mobile number, so each customer in a test has a device of
        // its own.
        this.deviceId = "device-" + mobile;
    }

    /** Sends the binding SMS, registers (NEW) with a passcode hash and logs in. */
    static AppSide registered(String mobile) throws Exception {
        AppSide app = new AppSide(mobile);
        // The SMS and randomSMSText carry the same code, "4711" plus the number's last two digits.
        // For 01000000046 both are 471146.
        StubServer.gateway().receiveSms(mobile, "IPN 4711" + mobile.substring(mobile.length() - 2));
        JsonObject reg = new JsonObject();
        reg.addProperty("name", "Customer " + mobile);
        reg.addProperty("regType", "NEW");
        reg.addProperty("randomSMSText", "4711" + mobile.substring(mobile.length() - 2));
        // MIME Base64 of a 32-byte hash is 44 characters, within one MIME line. The only newline
        // is the one appended here, and login sends the value trimmed.
        app.passcode = Base64.getMimeEncoder().encodeToString(Hsm.sha256(mobile + "123456")) + "\n";
        reg.addProperty("appPin", app.passcode);
        reg.add("deviceDetails", app.device());
        // Registration goes out before any token exists, so it carries no X-Auth-Token.
        JsonObject r = app.post("/v1/customer/register1/t1", reg);
        if (!"00000".equals(code(r))) {
            throw new AssertionError(r.toString());
        }
        // The token is read from the data object of the login reply and is sent on every later
        // post.
        app.token = data(app.login(app.passcode.trim())).getAsJsonObject().get("token").getAsString();
        return app;
    }

    JsonObject device() {
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", deviceId);
        d.addProperty("appId", appId);
        d.addProperty("mobileNumber", mobile);
        return d;
    }

    JsonObject login(String password) throws Exception {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("X-Auth-Username", mobile);
        h.put("X-Auth-Password", password);
        h.put("X-Auth-Device", deviceId);
        // A null body with POST still makes call write an empty JSON body.
        return call("POST", "/v1/authenticate", null, h);
    }

    JsonObject post(String path, Object body) throws Exception {
        Map<String, String> h = new LinkedHashMap<>();
        if (token != null) {
            h.put("X-Auth-Token", token);
        }
        // A null body is sent as {}.
        return call("POST", path, body == null ? new JsonObject() : body, h);
    }

    static JsonObject call(String method, String path, Object body, Map<String, String> headers) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://ipn-gateway.example:2023" + path).openConnection();
        c.setRequestMethod(method);
        headers.forEach(c::setRequestProperty);
        // Output is opened for every POST, even one without a body, which then sends an empty
        // body. A GET with a null body writes nothing.
        if (body != null || method.equals("POST")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write((body == null ? "" : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject r;
        // Codes of 400 and above are read from the error stream, so refusals are parsed too.
        // Either body must be a JSON object, or parsing throws.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The HTTP status goes into the parsed reply as "http", next to the gateway's own code.
        r.addProperty("http", c.getResponseCode());
        return r;
    }

    static String code(JsonObject r) {
        // A reply without a "code" field makes this throw.
        return r.get("code").getAsString();
    }

    static JsonElement data(JsonObject r) {
        return r.get("data");
    }

    /** SecureLibrary.generateToken: SLK (Z under K2, OAEP) and SK (under K0: TR-31 KEK | KCVs | signature). */
    JsonObject exchangeKeys() throws Exception {
        // The key list is fetched by a GET with no headers, so without a token. key() later
        // searches it by type.
        keys = data(call("GET", "/v1/listkeys/k1", null, Map.of())).getAsJsonArray();
        z = Hsm.unhex("0123456789ABCDEFFEDCBA9876543210");
        byte[] kek = Hsm.unhex("00112233445566778899AABBCCDDEEFF");
        Cipher oaep = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        // Z is encrypted for the server under its K2 key with OAEP, using SHA-256 for both the
        // digest and MGF1.
        oaep.init(Cipher.ENCRYPT_MODE, key("K2"), new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                PSource.PSpecified.DEFAULT));
        // One txnId goes both into the request path and into the hash inside sk.
        String txnId = "T" + System.nanoTime();
        // sk joins, with "|", five parts. First comes a TR-31 block carrying kek under Z (tr31
        // takes the wrapping key first). Then come the KCVs of kek, z and kek, and last the hex
        // SHA-256 of txnId|mobile|deviceId|appId. The whole string is encrypted under K0 with
        // PKCS#1.
        String sk = tr31(z, kek, "B0080D0TN00S0000") + "|" + Hsm.kcv(kek) + "|" + Hsm.kcv(z) + "|"
                + Hsm.kcv(kek) + "|" + Hsm.hex(Hsm.sha256(txnId + "|" + mobile + "|" + deviceId + "|" + appId));
        JsonObject body = new JsonObject();
        body.addProperty("mobileNumber", mobile);
        body.add("device", device());
        body.add("slk", credMessage("SLK", Base64.getEncoder().encodeToString(oaep.doFinal(z))));
        body.add("kcv", credMessage("SK", rsaPkcs1(sk.getBytes(StandardCharsets.UTF_8))));
        return post("/v1/token/" + txnId, body);
    }

    /**
     * SecureLibUI.getAuthCredMsg: PIN tags (01-05, 0F: ISO-0 under a fresh PIN key, PAN = mobile; 06: PAN = card
     * in 09), value tags 07-09 under a fresh data key, both keys as TR-31 blocks under Z (0A, 0B).
     */
    JsonObject cred(Map<String, String> tags) throws Exception {
        // The PIN key is fixed, while the data key is new on each call and kept in the field so
        // reveal can open the reply to this credential.
        byte[] pinKey = Hsm.unhex("1F2E3D4C5B6A79880F1E2D3C4B5A6978");
        dataKey = new byte[16];
        Hsm.RANDOM.nextBytes(dataKey);
        // Each element is a tag, its length in bytes as two hex digits, and its value in hex. 0C
        // carries 8 bytes and 0D carries 32 zero bytes.
        StringBuilder sb = new StringBuilder("0C08" + "0011223344556677" + "0D20" + Hsm.hex(new byte[32]));
        for (Map.Entry<String, String> t : tags.entrySet()) {
            byte[] v;
            // Comparing the two-character tags as strings selects 07, 08 and 09. Their values are
            // encrypted as ASCII under the data key.
            if (t.getKey().compareTo("07") >= 0 && t.getKey().compareTo("09") <= 0) {
                v = Hsm.tdes(Cipher.ENCRYPT_MODE, dataKey, t.getValue().getBytes(StandardCharsets.US_ASCII));
            } else {
                // Tag 06 takes its PAN from the card number under tag 09 of the same map. Every
                // other PIN tag uses the mobile number.
                String pan = t.getKey().equals("06") ? Hsm.cardPan(tags.get("09")) : Hsm.mobilePan(mobile);
                v = Hsm.tdes(Cipher.ENCRYPT_MODE, pinKey, Hsm.pinBlock(t.getValue(), pan));
            }
            // For example, an 8-byte value under tag 02 is written as 0208 followed by 16 hex
            // characters.
            sb.append(t.getKey()).append(String.format("%02X", v.length)).append(Hsm.hex(v));
        }
        for (String[] k : new String[][]{{"0A", "D", Hsm.hex(dataKey)}, {"0B", "P", Hsm.hex(pinKey)}}) {
            // Both keys are wrapped under Z: the data key with key usage D and the PIN key with P.
            String block = tr31(z, Hsm.unhex(k[2]), "B0080" + k[1] + "0TN00S0000");
            // Only the 16-character header is turned into hex of its ASCII bytes. The rest of the
            // block is appended as it stands, then the key's KCV. The length is half the hex
            // length.
            String hex = Hsm.hex(block.substring(0, 16).getBytes(StandardCharsets.US_ASCII)) + block.substring(16)
                    + Hsm.kcv(Hsm.unhex(k[2]));
            sb.append(k[0]).append(String.format("%02X", hex.length() / 2)).append(hex);
        }
        // The outer message is tag 0E with the three ASCII bytes of "1.0", then "|", then the
        // whole inner TLV encrypted under K0. The result is sent as Base64 of its ASCII.
        String outer = "0E03" + Hsm.hex("1.0".getBytes(StandardCharsets.US_ASCII)) + "|" + rsaPkcs1(Hsm.unhex(sb.toString()));
        JsonObject cm = credMessage("AUTHENTICATION", Base64.getEncoder().encodeToString(outer.getBytes(StandardCharsets.US_ASCII)));
        cm.addProperty("kIndex", "0001");
        return cm;
    }

    /**
     * The enrolment job: bank credential releases the accounts, the account gets an IPA, the enrolment code
     * from accToken buys an OTP, and the OTP sets the IPN PIN. Returns the account as the server sent it.
     */
    JsonObject enrol(Bank.Acct acct, String ipaUser, String pin) throws Exception {
        // Keys are exchanged on first use only, since cred needs z and the K0 key.
        if (z == null) {
            exchangeKeys();
        }
        Map<String, String> bankCred = new LinkedHashMap<>();
        // A wallet is proven by its PIN under 04. Any other account is proven by its card under 09
        // and its auth PIN under 06.
        if (acct.type.equals("WALLET")) {
            bankCred.put("04", acct.authPin);
        } else {
            bankCred.put("09", acct.card);
            bankCred.put("06", acct.authPin);
        }
        JsonObject fetch = new JsonObject();
        fetch.addProperty("bankId", acct.bankId);
        fetch.addProperty("mobileNumber", mobile);
        fetch.add("credMessage", cred(bankCred));
        JsonObject accounts = data(post("/v1/customer/accounts/e1", fetch)).getAsJsonObject();
        // The accToken is opened now, while dataKey is still the fetch credential's. The OTP
        // request's cred call replaces that key.
        String code = reveal(accounts.get("accToken").getAsString());
        JsonObject account = null;
        // Both lists are searched, and a later match would win. A uid found in neither leaves
        // account null, and the next line throws.
        for (String list : new String[]{"account", "wallet"}) {
            for (JsonElement a : accounts.getAsJsonArray(list)) {
                if (a.getAsJsonObject().get("uid").getAsString().equals(acct.uid)) {
                    account = a.getAsJsonObject();
                }
            }
        }
        // The IPA is set on the account object, which goes into each of the next three requests.
        account.addProperty("ipa", ipaUser + "@instapay");
        // check stops enrolment at the first step whose code is not 00000, showing the whole
        // reply.
        check(post("/v1/verifyGiIpa/e2", payer(account, null)));
        // The revealed enrolment code goes as PIN tag 0F, so it is sent as a PIN block under the
        // mobile-number PAN.
        JsonObject otpReq = payer(account, Map.of("0F", code));
        otpReq.add("otpData", GSON.toJsonTree(Map.of("purpose", "ENROLLMENT")));
        String otp = data(check(post("/v1/customer/otp/e3", otpReq))).getAsString();
        Map<String, String> setPin = new LinkedHashMap<>();
        // The OTP goes under 03 and the new PIN under 02. LinkedHashMap keeps this order in the
        // TLV.
        setPin.put("03", otp);
        setPin.put("02", pin);
        check(post("/v1/customer/accounts/setipin/e4", payer(account, setPin)));
        return account;
    }

    /** {txnId, payer: {account, credmessage}} as IpnPinRequest carries it. */
    JsonObject payer(JsonObject account, Map<String, String> tags) throws Exception {
        JsonObject payer = new JsonObject();
        payer.add("account", account);
        if (tags != null) {
            payer.add("credmessage", cred(tags));
        }
        JsonObject body = new JsonObject();
        // Each body gets its own txnId from nanoTime.
        body.addProperty("txnId", "TX" + System.nanoTime());
        body.add("payer", payer);
        return body;
    }

    static JsonObject check(JsonObject r) {
        if (!"00000".equals(code(r))) {
            throw new AssertionError(r.toString());
        }
        return r;
    }

    /** What the secure display shows: 3DES-decrypt the hex under the data key of the last credential. */
    String reveal(String encrypted) {
        // The value is Base64 of ASCII hex. After decryption, trim drops trailing characters at or
        // below space, such as NULs or spaces.
        String hex = new String(Base64.getDecoder().decode(encrypted), StandardCharsets.US_ASCII);
        return new String(Hsm.tdes(Cipher.DECRYPT_MODE, dataKey, Hsm.unhex(hex)), StandardCharsets.UTF_8).trim();
    }

    private static String tr31(byte[] kbpk, byte[] key, String header) {
        byte[] pad = new byte[6];
        // Six random pad bytes per block mean two blocks of the same key under the same Z still
        // differ.
        Hsm.RANDOM.nextBytes(pad);
        return new TR31(kbpk, key, pad, header).getKeyBlock();
    }

    private String rsaPkcs1(byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key("K0"));
        return Base64.getEncoder().encodeToString(c.doFinal(data));
    }

    private PublicKey key(String name) throws Exception {
        for (JsonElement k : keys) {
            if (k.getAsJsonObject().get("type").getAsString().equals(name)) {
                // The "certificate" value is read as Base64 DER of an X.509 SubjectPublicKeyInfo.
                // The first entry of that type is used, and a missing type fails with its name.
                byte[] der = Base64.getDecoder().decode(k.getAsJsonObject().get("certificate").getAsString());
                return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            }
        }
        throw new AssertionError(name);
    }

    private static JsonObject credMessage(String type, String b64) {
        JsonObject cm = new JsonObject();
        cm.addProperty("type", type);
        JsonObject data = new JsonObject();
        data.addProperty("encryptedBase64String", b64);
        cm.add("data", data);
        return cm;
    }
}
