package o;

public class MaskXor {
    // XORs with mask every byte whose index bit is set in maskBits
    public static void xorMasked(byte[] array, byte mask, long maskBits) {
        for (int i = 0; i < array.length; i++) {
            // The shift distance wraps mod 64, so index 64 tests bit 0 again. maskBits 5 flips
            // indices 0 and 2.
            long bitMask = 1L << i;
            if ((maskBits & bitMask) != 0) {
                array[i] = (byte) (array[i] ^ mask);
            }
        }
    }
}
