/*
 * Holds two ints as generation parameters, the bit length of n and the exponent e; the constructor
 * and setters store them without validation.
 */
package com.selrifen.skb.parameters;

public class RsaParameters implements GenerateParameters {

    private int n_bit_length;
    /**
     * An int, so e must fit in 32 signed bits.
     */
    private int e;

    public RsaParameters(int n_bit_length_, int e_) {
        n_bit_length = n_bit_length_;
        e = e_;
    }

    public int getE() {
        return e;
    }

    public int getNBitLength() {
        return n_bit_length;
    }

    public void setE(int e_) {
        this.e = e_;
    }

    public void setNBitLength(int n_bit_length_) {
        this.n_bit_length = n_bit_length_;
    }
}
