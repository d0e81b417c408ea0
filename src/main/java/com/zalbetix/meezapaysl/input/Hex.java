/*
 * Converts byte arrays to upper-case hex text and back, using two characters per byte.
 */
package com.zalbetix.meezapaysl.input;

/**
 * Hex text of byte arrays, upper case like SkbManager.bytesToHex.
 */
public class Hex {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift keeps negative bytes in range: 0xFF gives 15 and 15, so
            // "FF".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    public static byte[] toByte(String hex) {
        // An odd length is rejected before any byte is built; an empty string yields an empty
        // array.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit accepts both lower and upper case and returns -1 for a non-hex
            // character, which the next check rejects.
            int hi = Character.digit(hex.charAt(i * 2), 16);
            int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
