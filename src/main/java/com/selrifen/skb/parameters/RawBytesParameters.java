/*
 * Holds a byte count as generation parameters; the value is stored without checks, so zero or
 * negative counts pass through unchanged.
 */
package com.selrifen.skb.parameters;

public class RawBytesParameters implements GenerateParameters {

    private int byteCount;

    public RawBytesParameters(int bytes) {
        this.byteCount = bytes;
    }

    public int getByteCount() {
        return byteCount;
    }

    public void setByteCount(int bytes) {
        this.byteCount = bytes;
    }
}
