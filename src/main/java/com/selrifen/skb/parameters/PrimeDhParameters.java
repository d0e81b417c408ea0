/*
 * Wraps a byte-array context as key-agreement parameters; the constructor and setter keep the
 * caller's array reference without copying it.
 */
package com.selrifen.skb.parameters;

public class PrimeDhParameters implements KeyAgreementParameters {

    private byte[] context;

    public PrimeDhParameters(byte[] ctx) {
        context = ctx;
    }

    public byte[] getContext() {
        return context;
    }

    public void setContext(byte[] context) {
        this.context = context;
    }
}
