// Stand-in for the SKB JCE provider's SkbInputStream (com.selrifen.skb.provider.Helpers), missing
// from the tree: reads what SkbOutputStream writes (little-endian ints and longs, length-prefixed
// byte arrays and strings).
package com.selrifen.skb.provider.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

public class SkbInputStream {
    private final ByteArrayInputStream stream;

    public SkbInputStream(ByteArrayOutputStream data) {
        this.stream = new ByteArrayInputStream(data.toByteArray());
    }

    public int readByte() throws IOException {
        int b = stream.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    public int readInt() throws IOException {
        return (int) readLittleEndian(4);
    }

    public long readLong() throws IOException {
        return readLittleEndian(8);
    }

    public byte[] readBytes() throws IOException {
        int length = readInt();
        if (length < 0 || length > stream.available()) {
            throw new EOFException();
        }
        byte[] data = new byte[length];
        stream.read(data, 0, length);
        return data;
    }

    public String readString() throws IOException {
        return new String(readBytes());
    }

    private long readLittleEndian(int count) throws IOException {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value |= (long) readByte() << (8 * i);
        }
        return value;
    }
}
