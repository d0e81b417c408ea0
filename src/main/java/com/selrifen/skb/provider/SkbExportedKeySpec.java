package com.selrifen.skb.provider;

import java.security.spec.KeySpec;

/**
 * This class represents an exported key in encoded format.
 *
 *
 * @see KeySpec
 */
public final class SkbExportedKeySpec implements KeySpec {

    // Access counters, advanced on every getter call
    private static int slotA = 1;
    /**
     * These counters stay in 0 to 127 and no returned value depends on them. They are static and
     * shared by all instances without synchronization.
     */
    private static int slotB = 0;
    private final String algorithm;
    private final byte[] encoded;

    /**
     * Creates a new {@code SkbExportedKeySpec} using
     * specified <code>algorithm</code> name and
     * <code>encoded</code> key material.
     *
     * @param algorithm
     *            the name of the algorithm the key is associated with.
     * @param encoded
     *            the encoded key data.
     */
    public SkbExportedKeySpec(String algorithm, byte[] encoded) {
        this.algorithm = algorithm;
        // The caller's array is kept without copying, and getEncoded returns this same reference,
        // so a change made through either reference shows in the other.
        this.encoded = encoded;
    }

    /**
     * Returns the key algorithm.
     *
     * @return the algorithm name.
     */
    public final String getAlgorithm() {
        final int localSlotB = (slotB);
        slotA = (localSlotB + 0x1B) % 128;
        final String name = (algorithm);
        slotA = (slotB + 23) % 128;
        return name;
    }

    /**
     * Returns the encoded key.
     *
     * @return the encoded key.
     */
    public final byte[] getEncoded() {
        final int localSlotA = (slotA);
        slotB = (localSlotA + 0xB) % 128;
        final byte[] k = (encoded);
        slotB = (slotA + 111) % 128;
        return k;
    }

}
