/*
 * Carries one int of derivation flags as derivation parameters, stored and returned unchanged.
 */
package com.selrifen.skb.parameters;

public class RawBytesFromEccPrivateDerivationParameters implements DerivationParameters {

    /**
     * Bit 0 of the flags; callers can OR it into the value given to the constructor or setFlags.
     */
    public static final int SKB_DERIVATION_FLAG_OUTPUT_IN_BIG_ENDIAN = 0x00000001;

    private int derivationFlags;

    public RawBytesFromEccPrivateDerivationParameters(int flags) {
        derivationFlags = flags;
    }

    public int getFlags() {
        return derivationFlags;
    }

    public void setFlags(int flags) {
        this.derivationFlags = flags;
    }
}
