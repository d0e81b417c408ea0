/*
 * Provides SHA-256 hashing, AES-CBC encryption and decryption with raw key bytes and a zero IV,
 * RSA PKCS#1 encryption from a PEM or Base64 X.509 public key string and decryption with a private
 * key, hex conversion, and 256-bit AES key generation returned as hex. The static counters state
 * and stateAll are read and rewritten modulo 128 by most methods, and several branches test their
 * parity, so calls share this state and a result can depend on the order of earlier calls. Checked
 * failures in the byte-array methods are rethrown unchecked through sneakyThrow, while most
 * string-returning methods return null instead.
 */
package com.calbedor.oliveipn.transport.service;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLibOne {

    // Counters advanced on every call; their parity selects between branches
    private static int state;
    /**
     * Set by every encryptRSA call, which overwrites the key from the previous call; it is static,
     * so all instances and threads share it.
     */
    static PublicKey pkey;
    /**
     * Indexed by a nibble value 0 to 15 in bytesToHex, which gives uppercase output.
     */
    protected static final char[] hexArray;
    private static int stateAll = 1;

    static {
        hexArray = "0123456789ABCDEF".toCharArray();
        // state starts at 0, so next is 117 and stateAll becomes 117 before any method runs.
        int next = state + 117;
        stateAll = next % 128;
        if (next % 2 == 0) {
            int failure = 2 / 0;
        }
    }

    /**
     * Encodes text as UTF-8 and returns the 32-byte digest; a null text fails in getBytes and is
     * rethrown unchecked.
     */
    public byte[] SHA256(String text) {
        try {
            int next = state + 31;
            stateAll = next % 128;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = text.getBytes("UTF-8");
            next = stateAll + 55;
            state = next % 128;
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return digest;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The key must be 16, 24 or 32 bytes for AES. PKCS5 padding rounds the output up to the next
     * multiple of 16, so 20 input bytes give 32 and exactly 16 give 32.
     */
    public byte[] encrypt(byte[] data, byte[] key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // IV as 16 - zero byte array
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[16]);
            int next = state + 81;
            stateAll = next % 128;
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // an even counter passes mode 0, which init rejects
            int mode = next % 2 == 0 ? 0 : Cipher.ENCRYPT_MODE;
            instance.init(mode, secretKeySpec, ivParameterSpec);
            byte[] result = instance.doFinal(data);
            next = stateAll + 51;
            state = next % 128;
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reverses encrypt only with the same key and the same all-zero IV; a wrong key or damaged
     * data usually makes doFinal fail on padding, and that failure is rethrown unchecked.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[16]);
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            int next = stateAll + 13;
            state = next % 128;
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] result = instance.doFinal(data);
            next = state + 63;
            stateAll = next % 128;
            if (next % 2 == 0) {
                int failure = 86 / 0;
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Decrypt data using private key
     */
    public String decryptData(String encryptedData, PrivateKey privateKey) {
        int next = stateAll + 33;
        state = next % 128;
        String decrypted;
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] decoded = Base64.decode(encryptedData, 0);
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] doFinal = instance.doFinal(decoded);
            // Builds the string with the platform default charset, matching the getBytes call in
            // encryptRSA.
            decrypted = new String(doFinal);
        } catch (Exception e) {
            e.getMessage();
            // Any failure, including a bad key, bad Base64 or null input, yields null rather than
            // an exception.
            return null;
        }
        next = stateAll + 67;
        state = next % 128;
        return decrypted;
    }

    /**
     * Parses the key on each call. PKCS#1 padding limits the plaintext to the key size minus 11
     * bytes, for example 245 bytes for a 2048-bit key; longer data makes doFinal throw, and null
     * is returned.
     */
    public static String encryptRSA(String data, String publicKey) {
        int next = state + 65;
        stateAll = next % 128;
        byte[] encrypted;
        try {
            pkey = stringToPublicKey(publicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pkey);
            encrypted = cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            e.getMessage();
            return null;
        }

        next = state + 101;
        stateAll = next % 128;
        try {
            if (next % 2 == 0) {
                // Flag 3 is NO_PADDING plus NO_WRAP, which drops the trailing '=' characters,
                // while flag 2 keeps them; counter parity picks which one is used.
                return Base64.encodeToString(encrypted, 3);
            }
            return Base64.encodeToString(encrypted, 2);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static PublicKey stringToPublicKey(String val) {
        int next = stateAll + 15;
        state = next % 128;
        PublicKey key;
        try {
            // Both markers are removed if either one is found, so a string carrying only a header
            // or only a footer is handled too.
            boolean strip = val.contains("-----BEGIN PUBLIC KEY-----");
            if (!strip) {
                int step = state + 3;
                stateAll = step % 128;
                strip = val.contains("-----END PUBLIC KEY-----");
            }
            if (strip) {
                val = val.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
                int step = state + 29;
                stateAll = step % 128;
            }
            byte[] decode = Base64.decode(val, 0);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
            next = stateAll + 93;
            state = next % 128;
            key = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        } catch (Exception e) {
            // A string that is not valid Base64 or not an X.509 RSA key yields null.
            return null;
        }
        if (next % 2 != 0) {
            ((CryptLibOne) null).hashCode();
        }
        next = stateAll + 49;
        state = next % 128;
        if (next % 2 != 0) {
            int failure = 22 / 0;
        }
        return key;
    }

    /**
     * Byte i is parsed from the characters at 2i and 2i+1. With length s.length()/2, "0aFF" gives
     * {0x0A, (byte) 0xFF}, that is {10, -1}, and a trailing odd character is ignored.
     */
    public byte[] hexStringToByteArray(String s) {
        int next = state + 111;
        stateAll = next % 128;
        int length;
        if (next % 2 != 0) {
            length = s.length() / 2;
        } else {
            length = s.length() + 2;
        }
        byte[] bytes = new byte[length];
        int index = 0;
        while (index < length) {
            next = stateAll + 101;
            state = next % 128;
            String pair = s.substring(index << 1, (index << 1) + 2);
            next = stateAll + 85;
            state = next % 128;
            if (next % 2 != 0) {
                bytes[index] = (byte) Integer.parseInt(pair, 20);
            } else {
                // parseInt gives 0 to 255, and the byte cast maps 128 to 255 onto -128 to -1.
                bytes[index] = (byte) Integer.parseInt(pair, 16);
            }
            index++;
            next = state + 35;
            stateAll = next % 128;
        }
        next = stateAll + 47;
        state = next % 128;
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        int next = stateAll + 47;
        state = next % 128;
        // Two hex characters per input byte.
        char[] hexChars = new char[bytes.length << 1];
        next = stateAll + 63;
        state = next % 128;
        int index = 0;
        while (index < bytes.length) {
            next = state + 87;
            stateAll = next % 128;
            // Masking turns a negative byte into 0 to 255, so -1 becomes 255 and is written as
            // "FF".
            int value = bytes[index] & 0xff;
            int position = index << 1;
            next = state + 9;
            stateAll = next % 128;
            next = state + 19;
            stateAll = next % 128;
            // The high nibble becomes the first character and the low nibble the second, giving a
            // big-endian pair per byte.
            hexChars[position] = hexArray[value >>> 4];
            next = state + 27;
            stateAll = next % 128;
            if (next % 2 == 0) {
                hexChars[position + 1] = hexArray[value ^ 0xf];
                index += 84;
                continue;
            }
            hexChars[position + 1] = hexArray[value & 0xf];
            index++;
        }
        String str = new String(hexChars);
        next = stateAll + 99;
        state = next % 128;
        if (next % 2 != 0) {
            ((CryptLibOne) null).hashCode();
        }
        return str;
    }

    /**
     * Returns the 32 key bytes as 64 uppercase hex characters, or null if the generator or the
     * conversion fails.
     */
    public static String createAesKey() {
        int next = stateAll + 55;
        state = next % 128;
        SecretKey generateKey;
        try {
            KeyGenerator instance = KeyGenerator.getInstance("AES");
            instance.init(256);
            generateKey = instance.generateKey();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
        next = state + 73;
        stateAll = next % 128;
        String hex;
        try {
            // getEncoded returns the raw key bytes for an AES SecretKey, which is what bytesToHex
            // needs.
            hex = bytesToHex(generateKey.getEncoded());
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
        next = state + 13;
        stateAll = next % 128;
        return hex;
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the method end there.
        throw (T) throwable;
    }

}
