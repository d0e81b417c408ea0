/*
 * Builds AES lookup tables once in the static initializer and derives round keys from a 16-byte
 * key. expandKey produces the forward schedule of 4(nr+1) big-endian words. decryptKeys passes
 * that schedule to invertKeys, which reverses the round order and runs the inner round keys
 * through the T tables. toBitPairs uses none of the tables.
 */
package o;

public class AesKeySchedule {
    /**
     * Forward S-box, filled by initSboxes before anything else in the static block reads it.
     */
    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    
    // Inverse MixColumns tables, indexed by S-box output
    static final int[] T0 = new int[256];
    static final int[] T1 = new int[256];
    static final int[] T2 = new int[256];
    static final int[] T3 = new int[256];
    static final int[] ROUND_CONSTANTS = new int[10];

    static {
        initSboxes();
        for (int i = 0; i < 256; i++) {
            // Because of this indexing, T0[SBOX[k]] is the inverse MixColumns column for byte k
            // itself, which is the lookup invertKeys performs.
            int invI = SBOX[i] & 0xFF;
            INV_SBOX[invI] = (byte) i;
            
            // Modular Arithmetic for GF(2^8) multiplication
            int b2 = i << 1; if (b2 >= 256) b2 ^= 0x11B;
            // GF(2^8) doubling: once a shift reaches bit 8, XOR with 0x11B reduces the value by
            // the AES polynomial.
            int b4 = b2 << 1; if (b4 >= 256) b4 ^= 0x11B;
            int b8 = b4 << 1; if (b8 >= 256) b8 ^= 0x11B;
            
            // Coefficients 9, 11, 13 and 14 are built from the doublings, with XOR as addition.
            int b9 = b8 ^ i; 
            int b11 = b9 ^ b2; 
            int b13 = b9 ^ b4; 
            int b14 = b8 ^ b4 ^ b2;

            // T0 construction
            int t0 = b14 << 24 | b9 << 16 | b13 << 8 | b11;

            // Rotate to form T1, T2, T3
            T0[invI] = t0;
            T1[invI] = (t0 >>> 8) | (t0 << 24);
            T2[invI] = (t0 >>> 16) | (t0 << 16);
            T3[invI] = (t0 << 8) | (t0 >>> 24);
        }
        // 283 is 0x11B, the same polynomial used for the doublings above.
        initRoundConstants(283);
    }

    /**
     * Only 16-byte keys are accepted. nr must not exceed 10, because every fourth word consumes
     * one of the 10 round constants. For nr = 10 the result holds 44 words.
     */
    static int[] expandKey(byte[] key, int nr) {
        if (key.length != 16) { throw new IllegalArgumentException(); }
        int n = 4, totalWords = (nr + 1) * n;
        int[] w = new int[totalWords];
        int rConIndex = 0;
        
        // Load Key
        for (int i = 0; i < n; i++) {
            // The top byte needs no mask because its sign-extended bits shift out past bit 31. The
            // lower three bytes need & 0xFF so that sign extension cannot overwrite the bytes
            // above them.
            w[i] = key[i * 4] << 24 | (key[i * 4 + 1] & 0xFF) << 16 | (key[i * 4 + 2] & 0xFF) << 8 | key[i * 4 + 3] & 0xFF;
        }
        
        // Expand Key
        for (int i = n; i < totalWords; i++) {
            int temp = w[i - 1];
            if (i % n == 0) {
                // RotWord and SubWord in one step: byte 2 moves to the top, the old top byte moves
                // to the bottom, and each byte passes through the S-box.
                temp = SBOX[temp >>> 16 & 0xFF] << 24 
                     | (SBOX[temp >>> 8 & 0xFF] & 0xFF) << 16 
                     | (SBOX[temp & 0xFF] & 0xFF) << 8
                     | SBOX[temp >>> 24] & 0xFF;
                temp ^= ROUND_CONSTANTS[rConIndex++];
            }
            w[i] = temp ^ w[i - n];
        }
        return w;
    }

    static int[] decryptKeys(byte[] key, int nr) {
        return invertKeys(key, expandKey(key, nr), nr);
    }

    private static int[] invertKeys(byte[] mainKey, int[] w, int nr) {
        if (mainKey.length != 16) { throw new IllegalArgumentException(); }
        int[] dw = new int[(nr + 1) * 4];
        // Reads start at the last round's key. offset -= 8 after each four-word read steps back
        // one round, so for nr = 10 the reads go 40-43, 36-39, down to 0-3.
        int offset = nr * 4;
        int wi = 0;
        
        // Copy last round key as first
        dw[wi++] = w[offset++];
        dw[wi++] = w[offset++];
        dw[wi++] = w[offset++];
        dw[wi++] = w[offset++];
        offset -= 8; 
        
        for (int i = 1; i < nr; ++i) {
            int k0 = w[offset++], k1 = w[offset++], k2 = w[offset++], k3 = w[offset++];
            dw[wi++] = T0[SBOX[k0 >>> 24] & 0xFF] ^ T1[SBOX[k0 >>> 16 & 0xFF] & 0xFF] 
                     ^ T2[SBOX[k0 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[k0 & 0xFF] & 0xFF];
            dw[wi++] = T0[SBOX[k1 >>> 24] & 0xFF] ^ T1[SBOX[k1 >>> 16 & 0xFF] & 0xFF] 
                     ^ T2[SBOX[k1 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[k1 & 0xFF] & 0xFF];
            dw[wi++] = T0[SBOX[k2 >>> 24] & 0xFF] ^ T1[SBOX[k2 >>> 16 & 0xFF] & 0xFF] 
                     ^ T2[SBOX[k2 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[k2 & 0xFF] & 0xFF];
            dw[wi++] = T0[SBOX[k3 >>> 24] & 0xFF] ^ T1[SBOX[k3 >>> 16 & 0xFF] & 0xFF] 
                     ^ T2[SBOX[k3 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[k3 & 0xFF] & 0xFF];
            offset -= 8;
        }
        dw[wi++] = w[offset++];
        dw[wi++] = w[offset++];
        dw[wi++] = w[offset++];
        dw[wi++] = w[offset];
        return dw;
    }

    /**
     * Splits each byte of num, lowest byte first, into four 2-bit values, low bits first. For num
     * = 0x1B, pairs[0] is {3, 2, 1, 0} and the other three rows are all zeros.
     */
    public static byte[][] toBitPairs(int num) {
        byte[][] pairs = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int v = num >>> (i << 3);
            pairs[i]   = new byte[] { (byte)(v & 3), (byte)((v >> 2) & 3), (byte)((v >> 4) & 3), (byte)((v >> 6) & 3) };
        }
        return pairs;
    }

    private static void initSboxes() {
        // p walks every nonzero byte while q stays its multiplicative inverse. The affine
        // transform of q with 0x63 gives SBOX[p].
        byte p = 1, q = 1;
        do {
            p = (byte)(p ^ (p << 1) ^ ((p & 0x80) != 0x00 ? 0x1B : 0x00));
            q ^= q << 1; q ^= q << 2; q ^= q << 4;
            q ^= (q & 0x80) != 0x00 ? 0x09 : 0x00;
            int index = p & 0xFF;
            SBOX[index] = (byte)(0x63 
                    ^ q 
                    ^ rotateLeft8(q, 1) 
                    ^ rotateLeft8(q, 2) 
                    ^ rotateLeft8(q, 3) 
                    ^ rotateLeft8(q, 4));
        } while (p != 1);
        // Zero has no inverse and the loop never reaches it.
        SBOX[0] = 0x63;
    }

    private static void initRoundConstants(int poly) {
        // The constants are successive doublings of 1, kept in the top byte: 0x01 through 0x80,
        // then 0x1B and 0x36.
        ROUND_CONSTANTS[0] = 1 << 24;
        int xTime = 1;
        for (int i = 1; i < 10; ++i) {
            xTime <<= 1;
            if (xTime >= 256) { xTime ^= poly; }
            ROUND_CONSTANTS[i] = xTime << 24;
        }
    }
    
    /**
     * The result may exceed 8 bits; the byte cast in initSboxes drops the excess.
     */
    private static int rotateLeft8(byte bits, int shift) {
        int n = bits & 0xFF;
        return n >> (8 - shift) | (n << shift);
    }
}
