// Stands in for the bank's server (the IPN gateway): its hardware security module. It holds the RSA keys
// K0/K1/K2 handed out by listkeys, opens the secure library's token exchange and PIN credentials
// (RSA OAEP and PKCS#1, TR-31 version B key blocks through the app's TR31 class, ISO-0 PIN blocks, 3DES) and
// encrypts data for the secure display, all with plain JCA. See stubs/server/README.md.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbetix.meezapaysl.TR31;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

final class Hsm {
    static final SecureRandom RANDOM = new SecureRandom();
    /** The X-Check key the app holds as TransportConstants.sk. */
    static final String CHECK_KEY = "8c8b84769dfb518839d2867db44f257a";
    static final String[] KEY_NAMES = {"K0", "K1", "K2"};
    static final String[] KEY_INDEX = {"0001", "0002", "0003"};
    /** Generated once per process: like a real HSM's, they outlive a reset of the server's state. */
    private static KeyPair[] shared;
    final KeyPair[] keys;

    /** A credential or token the HSM refused; the message is shown to the user. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    /** The clear values of one PIN credential, by TLV tag, and the data key D it carried. */
    static final class Cred {
        final Map<String, String> values = new HashMap<>();
        byte[] dataKey;
    }

    Hsm() {
        synchronized (Hsm.class) {
            if (shared == null) {
                try {
                    KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
                    gen.initialize(2048, RANDOM);
                    shared = new KeyPair[]{gen.generateKeyPair(), gen.generateKeyPair(), gen.generateKeyPair()};
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            keys = shared;
        }
    }

    /** K0: X.509 SubjectPublicKeyInfo; K1: PKCS#1 RSAPublicKey; K2: SubjectPublicKeyInfo; all Base64 DER. */
    JsonArray listKeys() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < keys.length; i++) {
            RSAPublicKey pub = (RSAPublicKey) keys[i].getPublic();
            byte[] der = i == 1 ? pkcs1(pub) : pub.getEncoded();
            JsonObject key = new JsonObject();
            key.addProperty("type", KEY_NAMES[i]);
            key.addProperty("subType", KEY_NAMES[i]);
            key.addProperty("kIndex", KEY_INDEX[i]);
            key.addProperty("certificate", Base64.getEncoder().encodeToString(der));
            list.add(key);
        }
        return list;
    }

    /**
     * The token exchange: SLK (Z under K2, OAEP), SK (under K0, PKCS#1: TR-31 KEK under Z | KCV(KEK) | KCV(Z) |
     * KCV(PAK) | SHA-256(txnId|mobile|deviceId|appId)), PAK (under K1, OAEP). Returns the secure library key Z.
     */
    byte[] openToken(Map<String, JsonObject> creds, String txnId, String mobile, String deviceId, String appId)
            throws Refused {
        JsonObject slk = creds.get("SLK");
        JsonObject sk = creds.get("SK");
        if (slk == null || sk == null) {
            throw new Refused("Token request lacks the SLK or SK credential");
        }
        byte[] z = rsa("RSA/ECB/OAEPPadding", keys[2].getPrivate(), b64(slk));
        String[] parts = new String(rsa("RSA/ECB/PKCS1Padding", keys[0].getPrivate(), b64(sk)),
                StandardCharsets.UTF_8).split("\\|");
        if (z.length != 16 || parts.length != 5) {
            throw new Refused("Malformed token credential");
        }
        byte[] kek = tr31Unwrap(z, parts[0].getBytes(StandardCharsets.US_ASCII));
        if (!kcv(kek).equalsIgnoreCase(parts[1]) || !kcv(z).equalsIgnoreCase(parts[2])) {
            throw new Refused("Key check value mismatch");
        }
        JsonObject pa = creds.get("PAK");
        if (pa != null && !kcv(rsa("RSA/ECB/OAEPPadding", keys[1].getPrivate(), b64(pa))).equalsIgnoreCase(parts[3])) {
            throw new Refused("PAK check value mismatch");
        }
        String sign = hex(sha256(txnId + "|" + mobile + "|" + deviceId + "|" + appId));
        if (!sign.equalsIgnoreCase(parts[4])) {
            throw new Refused("Token signature mismatch");
        }
        return z;
    }

    /**
     * Opens a credential the secure library built (SecureLibrary.encryptAuth / SecureLibUI.getAuthCredMsg):
     * b64("0E03"+hex("1.0")+"|"+b64(RSA-PKCS1_K0(TLV bytes))). The TLV holds 0C mti, 0D trust hash, PIN blocks
     * 01-05/0F (PAN = mobile) and 06 (PAN = card from 09), 3DES values 07-09, and the TR-31 blocks 0A (data key)
     * and 0B (PIN key) under Z, each followed by its key's KCV.
     */
    Cred openCred(JsonObject credMessage, byte[] z, String mobile) throws Refused {
        if (z == null) {
            throw new Refused("Secure library not registered");
        }
        String outer = new String(b64(credMessage), StandardCharsets.UTF_8);
        int bar = outer.indexOf('|');
        if (!outer.startsWith("0E") || bar < 0) {
            throw new Refused("Malformed credential");
        }
        byte[] tlv = rsa("RSA/ECB/PKCS1Padding", keys[0].getPrivate(), Base64.getDecoder().decode(outer.substring(bar + 1).trim()));
        Map<String, byte[]> fields = new HashMap<>();
        for (int i = 0; i + 2 <= tlv.length; ) {
            int len = tlv[i + 1] & 0xff;
            if (i + 2 + len > tlv.length) {
                throw new Refused("Malformed credential");
            }
            fields.put(String.format("%02X", tlv[i]), Arrays.copyOfRange(tlv, i + 2, i + 2 + len));
            i += 2 + len;
        }
        Cred cred = new Cred();
        byte[] pinKey = fields.containsKey("0B") ? keyBlock(z, fields.get("0B")) : null;
        cred.dataKey = fields.containsKey("0A") ? keyBlock(z, fields.get("0A")) : null;
        for (String tag : new String[]{"07", "08", "09"}) {
            if (fields.containsKey(tag) && cred.dataKey != null) {
                cred.values.put(tag, new String(tdes(Cipher.DECRYPT_MODE, cred.dataKey, fields.get(tag)),
                        StandardCharsets.UTF_8).trim());
            }
        }
        for (String tag : new String[]{"01", "02", "03", "04", "05", "06", "0F"}) {
            if (fields.containsKey(tag) && pinKey != null) {
                String pan = tag.equals("06") ? cardPan(cred.values.get("09")) : mobilePan(mobile);
                cred.values.put(tag, pinFromBlock(tdes(Cipher.DECRYPT_MODE, pinKey, fields.get(tag)), pan));
            }
        }
        return cred;
    }

    /** A 0A/0B value: the TR-31 header (16 ASCII bytes), its body and MAC in binary, then the KCV (3 bytes). */
    private static byte[] keyBlock(byte[] z, byte[] value) throws Refused {
        if (value.length < 35) {
            throw new Refused("Malformed key block");
        }
        String block = new String(value, 0, 16, StandardCharsets.US_ASCII) + hex(Arrays.copyOfRange(value, 16, value.length - 3));
        byte[] key = tr31Unwrap(z, block.getBytes(StandardCharsets.US_ASCII));
        if (!kcv(key).equalsIgnoreCase(hex(Arrays.copyOfRange(value, value.length - 3, value.length)))) {
            throw new Refused("Key check value mismatch");
        }
        return key;
    }

    /** Base64(hex(3DES-ECB(D, text padded with spaces to 8 bytes))), as the secure display decrypts it. */
    static String encryptFor(byte[] dataKey, String text) {
        byte[] clear = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(clear, (clear.length + 7) / 8 * 8);
        Arrays.fill(padded, clear.length, padded.length, (byte) ' ');
        String hex = hex(tdes(Cipher.ENCRYPT_MODE, dataKey, padded));
        return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.US_ASCII));
    }

    // --- TR-31 key block, version B: the app's own TR31 class -----------------------------------------------

    /** Unwraps "B0080...." (16 ASCII header bytes + hex(encrypted key data) + hex(8-byte MAC)) under kbpk. */
    static byte[] tr31Unwrap(byte[] kbpk, byte[] block) throws Refused {
        try {
            return TR31.unwrap(kbpk, new String(block, StandardCharsets.US_ASCII));
        } catch (RuntimeException e) {
            throw new Refused("TR-31 key block does not verify");
        }
    }

    // --- ISO 9564 format 0 PIN block ---------------------------------------------------------------------

    /** The last 12 digits of the mobile number (SecureLibUI.getPinEntryMobValue). */
    static String mobilePan(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        digits = "000000000000" + digits;
        return digits.substring(digits.length() - 12);
    }

    /** The 12 digits before the card number's check digit (SecureLibUI.getPinEntryCardValue). */
    static String cardPan(String card) {
        String digits = card == null ? "" : card.replaceAll("\\D", "");
        return digits.length() > 12 ? digits.substring(digits.length() - 13, digits.length() - 1) : mobilePan(digits);
    }

    static byte[] pinBlock(String pin, String pan) {
        String clear = String.format("%02d", pin.length()) + pin + "FFFFFFFFFFFFFF".substring(pin.length());
        byte[] a = unhex(clear.substring(0, 16));
        byte[] b = unhex("0000" + pan);
        for (int i = 0; i < 8; i++) {
            a[i] ^= b[i];
        }
        return a;
    }

    static String pinFromBlock(byte[] block, String pan) throws Refused {
        byte[] b = unhex("0000" + pan);
        byte[] clear = new byte[8];
        for (int i = 0; i < 8; i++) {
            clear[i] = (byte) (block[i] ^ b[i]);
        }
        String hex = hex(clear);
        int len = hex.charAt(1) - '0';
        if (hex.charAt(0) != '0' || len < 4 || len > 12 || !hex.substring(2, 2 + len).matches("\\d+")) {
            throw new Refused("Malformed PIN block");
        }
        return hex.substring(2, 2 + len);
    }

    // --- primitives --------------------------------------------------------------------------------------

    /** X-Check: Base64(AES-CBC-PKCS5(key = TransportConstants.sk, IV = 0, SHA-256(input))). */
    static String checkSum(String input) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(unhex(CHECK_KEY), "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(sha256(input)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String kcv(byte[] key) {
        return hex(tdes(Cipher.ENCRYPT_MODE, key, new byte[8])).substring(0, 6);
    }

    static byte[] tdes(int mode, byte[] key, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(mode, new SecretKeySpec(triple(key), "DESede"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] triple(byte[] key) {
        return key.length == 16 ? concat(key, Arrays.copyOf(key, 8)) : key;
    }

    private static byte[] rsa(String transformation, PrivateKey key, byte[] data) throws Refused {
        try {
            Cipher c = Cipher.getInstance(transformation);
            if (transformation.contains("OAEP")) {
                c.init(Cipher.DECRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                        PSource.PSpecified.DEFAULT));
            } else {
                c.init(Cipher.DECRYPT_MODE, key);
            }
            return c.doFinal(data);
        } catch (Exception e) {
            throw new Refused("Credential could not be decrypted");
        }
    }

    private static byte[] b64(JsonObject credMessage) throws Refused {
        JsonElement data = credMessage.get("data");
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("encryptedBase64String")) {
            throw new Refused("Credential has no data");
        }
        return Base64.getMimeDecoder().decode(data.getAsJsonObject().get("encryptedBase64String").getAsString());
    }

    /** DER SEQUENCE { INTEGER modulus, INTEGER publicExponent }. */
    static byte[] pkcs1(RSAPublicKey key) {
        byte[] n = der(2, key.getModulus().toByteArray());
        byte[] e = der(2, key.getPublicExponent().toByteArray());
        return der(0x30, concat(n, e));
    }

    private static byte[] der(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = value.length;
        if (len < 128) {
            out.write(len);
        } else {
            byte[] l = BigInteger.valueOf(len).toByteArray();
            int skip = l[0] == 0 ? 1 : 0;
            out.write(0x80 | (l.length - skip));
            out.write(l, skip, l.length - skip);
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    static byte[] unhex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    static String upper(String s) {
        return s == null ? null : s.toUpperCase(Locale.ROOT);
    }
}
