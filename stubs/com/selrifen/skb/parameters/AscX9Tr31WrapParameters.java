// Stand-in for the SKB library's TR-31 wrapping parameters (com.selrifen.skb.parameters), missing
// from the tree: the key block header the wrap puts in front of the block.
package com.selrifen.skb.parameters;

public class AscX9Tr31WrapParameters implements WrappingParameters {
    private final byte[] header;
    private final int headerLength;

    public AscX9Tr31WrapParameters(byte[] header, int headerLength) {
        this.header = header;
        this.headerLength = headerLength;
    }

    public byte[] getHeader() {
        return header;
    }

    public int getHeaderLength() {
        return headerLength;
    }
}
