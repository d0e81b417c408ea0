package com.selrifen.skb.parameters;

/**
 * Parameter configuration for HKDF (HMAC-based Key Derivation Function).
 */
public class HkdfDerivationParameters implements DerivationParameters {
    private byte[] info;
    private byte[] salt;
    private long outputLength;

    /**
     * Create with HKDF parameters.
     * @param info info
     * @param salt salt
     * @param l target output length in bytes
     */
    public HkdfDerivationParameters(byte[] info, byte[] salt, long l) {
        // The arrays are kept by reference, not copied, so later changes the caller makes to them
        // show through the getters. Null is stored as given.
        this.info = info;
        this.salt = salt;
        // Any long is accepted here, including zero or negative values. No range check happens in
        // this class.
        this.outputLength = l;
    }

    /**
     * Get info that is used for derivation
     * @return info
     */
    public byte[] getInfo() {
        return info;
    }

    /**
     * Get target output result length in bytes.
     * @return target output result length
     */
    public long getL() {
        return outputLength;
    }

    /**
     * Get salt used.
     * @return salt used.
     */
    public byte[] getSalt() {
        return salt;
    }

    /**
     * Set info to use for derivation.
     * @param info use for derivation.
     */
    public void setInfo(byte[] info) {
        this.info = info;
    }

    /**
     * Set target result output length in bytes.
     * @param l result length in bytes.
     */
    public void setL(long l) {
        outputLength = l;
    }

    /**
     * Set salt to use.
     * @param salt to use.
     */
    public void setSalt(byte[] salt) {
        this.salt = salt;
    }
}
