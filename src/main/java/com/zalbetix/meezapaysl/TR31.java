/*
 * Builds and opens TR-31 version B key blocks with 2-key TDES. The constructor wraps a key under a
 * block protection key, and unwrap reverses it. Both paths first derive a separate encryption key
 * and MAC key from the KBPK, and both run through the same cmac and tdes helpers. unwrap accepts a
 * block only after it recomputes the MAC over the header and the decrypted payload. The
 * constructor computes the block string once and keeps it.
 */
package com.zalbetix.meezapaysl;

import com.zalbetix.meezapaysl.input.Hex;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * TR-31 key block, version B (2-key TDES block protection key): the encryption and MAC keys are
 * derived from the KBPK with TDES-CMAC (counter 01/02, usage 0000/0001, algorithm 0000, length
 * 0080); the MAC is the 8-byte CMAC over header and clear payload, and the payload
 * (2-byte key length in bits, key, padding) is TDES-CBC encrypted with the MAC as IV.
 * Block = header + hex(encrypted payload) + hex(MAC).
 */
public class TR31 {

    private final String keyBlock;

    public TR31(byte[] kbpk, byte[] key, byte[] rnd6, String header) {
        try {
            // The payload is the length prefix, the key, then rnd6. With NoPadding its size must
            // be a multiple of 8; for example, a 16-byte key plus 6 bytes gives 2+16+6 = 24.
            byte[] payload = new byte[2 + key.length + rnd6.length];
            // Big-endian key length in bits: a 16-byte key gives 128 = 0x0080, so the bytes are
            // 0x00 and 0x80.
            payload[0] = (byte) ((key.length * 8) >> 8);
            payload[1] = (byte) (key.length * 8);
            System.arraycopy(key, 0, payload, 2, key.length);
            System.arraycopy(rnd6, 0, payload, 2 + key.length, rnd6.length);
            byte[] headerBytes = header.getBytes(StandardCharsets.US_ASCII);
            // The MAC is computed over the header and the clear payload before encryption, because
            // the next line also uses it as the IV.
            byte[] mac = cmac(derive(kbpk, 1), concat(headerBytes, payload));
            byte[] encrypted = tdes(Cipher.ENCRYPT_MODE, "DESede/CBC/NoPadding", derive(kbpk, 0), mac, payload);
            keyBlock = header + Hex.toString(encrypted) + Hex.toString(mac);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getKeyBlock() {
        return keyBlock;
    }

    /**
     * Opens a version B key block: checks its MAC and returns the clear key.
     */
    public static byte[] unwrap(byte[] kbpk, String keyBlock) {
        try {
            // Requires at least the 16-character header plus 32 hex characters, which is one
            // 8-byte ciphertext block and the 8-byte MAC.
            if (keyBlock.length() < 16 + 32 || keyBlock.charAt(0) != 'B') {
                throw new IllegalArgumentException("Not a TR-31 version B key block");
            }
            byte[] headerBytes = keyBlock.substring(0, 16).getBytes(StandardCharsets.US_ASCII);
            // Everything between the 16-character header and the last 16 hex characters is
            // ciphertext; that tail is the MAC.
            byte[] encrypted = Hex.toByte(keyBlock.substring(16, keyBlock.length() - 16));
            byte[] mac = Hex.toByte(keyBlock.substring(keyBlock.length() - 16));
            // Decryption must come first, because the MAC being checked covers the clear payload,
            // and the MAC also serves as the IV.
            byte[] payload = tdes(Cipher.DECRYPT_MODE, "DESede/CBC/NoPadding", derive(kbpk, 0), mac, encrypted);
            // MessageDigest.isEqual compares in time that does not depend on where the bytes
            // differ.
            if (!MessageDigest.isEqual(mac, cmac(derive(kbpk, 1), concat(headerBytes, payload)))) {
                throw new IllegalArgumentException("TR-31 key block MAC does not verify");
            }
            // The first two bytes give the key length in bits. For example, 0x00 0x80 is 128 bits,
            // so 16 key bytes are returned and the padding is dropped.
            int bits = ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF);
            return Arrays.copyOfRange(payload, 2, 2 + bits / 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** usage 0 = key block encryption key, 1 = key block MAC key. */
    private static byte[] derive(byte[] kbpk, int usage) throws GeneralSecurityException {
        // Each 8-byte input is a counter byte, two usage bytes, a zero byte, two algorithm bytes
        // and the length 0x0080 = 128 bits. Counters 1 and 2 give 8 bytes each, 16 in all, which
        // is one 2-key TDES key.
        byte[] first = cmac(kbpk, new byte[]{1, 0, (byte) usage, 0, 0, 0, 0, (byte) 0x80});
        byte[] second = cmac(kbpk, new byte[]{2, 0, (byte) usage, 0, 0, 0, 0, (byte) 0x80});
        return concat(first, second);
    }

    /** CMAC (NIST SP 800-38B) with 2-key TDES, 8-byte blocks. */
    static byte[] cmac(byte[] key, byte[] message) throws GeneralSecurityException {
        // L is the encryption of an all-zero block; subkey K1 is L shifted once, and K2 is L
        // shifted twice.
        byte[] l = tdes(Cipher.ENCRYPT_MODE, "DESede/ECB/NoPadding", key, null, new byte[8]);
        byte[] k1 = shift(l);
        byte[] k2 = shift(k1);
        // An empty message still gets one block. For example, 20 bytes give 3 blocks, with the
        // last padded by 0x80 and zeros and masked with K2, while 16 bytes give 2 complete blocks
        // masked with K1.
        int blocks = Math.max(1, (message.length + 7) / 8);
        boolean complete = message.length > 0 && message.length % 8 == 0;
        byte[] padded = Arrays.copyOf(message, blocks * 8);
        if (!complete) {
            padded[message.length] = (byte) 0x80;
        }
        byte[] sub = complete ? k1 : k2;
        for (int i = 0; i < 8; i++) {
            padded[padded.length - 8 + i] ^= sub[i];
        }
        byte[] cbc = tdes(Cipher.ENCRYPT_MODE, "DESede/CBC/NoPadding", key, new byte[8], padded);
        // Only the last CBC block, the chaining value after all blocks, is the tag.
        return Arrays.copyOfRange(cbc, cbc.length - 8, cbc.length);
    }

    /**
     * Shifts the 8-byte block left by one bit across byte boundaries. If the top bit falls out, it
     * XORs 0x1B, the 64-bit CMAC subkey constant, into the last byte.
     */
    private static byte[] shift(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) ((in[i] << 1) | (i + 1 < in.length ? (in[i + 1] & 0xFF) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) {
            out[out.length - 1] ^= 0x1B;
        }
        return out;
    }

    private static byte[] tdes(int mode, String transformation, byte[] key, byte[] iv, byte[] data)
            throws GeneralSecurityException {
        byte[] k = key;
        // Expands a 16-byte K1||K2 key to the 24-byte K1||K2||K1 form by copying bytes 0-7 to
        // 16-23.
        if (key.length == 16) {
            k = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, k, 16, 8);
        }
        Cipher cipher = Cipher.getInstance(transformation);
        // ECB takes no IV, so only the CBC calls pass one.
        if (iv == null) {
            cipher.init(mode, new SecretKeySpec(k, "DESede"));
        } else {
            cipher.init(mode, new SecretKeySpec(k, "DESede"), new IvParameterSpec(iv));
        }
        return cipher.doFinal(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
