/*
 * Serializes values to a wrapped output stream as little-endian binary, with byte arrays and
 * strings preceded by a four-byte length. Write failures surface as unchecked exceptions through
 * sneakyThrow, except in writeLong, which declares IOException. When the wrapped stream is a
 * ByteArrayOutputStream, the bytes written so far can be read back as an input stream.
 */
package com.selrifen.skb.provider.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SkbOutputStream {
    final private OutputStream stream;

    public SkbOutputStream(OutputStream stream) {
        this.stream = stream;
    }

    /**
     * Returns null for any other stream type.
     */
    public InputStream getByteInputStream() {
        if (stream instanceof ByteArrayOutputStream) {
            return new ByteArrayInputStream(((ByteArrayOutputStream) stream).toByteArray());
        }
        return null;
    }

    public void writeByte(int value) {
        try {
            stream.write(value);
        } catch (IOException e) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws.
            throw sneakyThrow(e);
        }
    }

    // Writes the length as an int, followed by the raw bytes.
    public void writeBytes(byte[] data) {
        writeInt(data.length);
        try {
            stream.write(data);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Little-endian, 4 bytes.
    public void writeInt(int value) {
        byte[] data = new byte[4];
        // Shifting after each byte emits the lowest byte first, so 0x01020304 becomes 04 03 02 01.
        for (int i = 0; i < data.length; value >>= 8, i++) {
            data[i] = (byte) value;
        }
        try {
            stream.write(data);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Little-endian, 8 bytes.
    public void writeLong(long value) throws IOException {
        var buffer = new byte[8];
        for (int bufferIndex = 0; bufferIndex < buffer.length; value >>= 8, bufferIndex++) {
            buffer[bufferIndex] = (byte) value;
        }
        stream.write(buffer);
    }

    public void writeString(String value) {
        // The length prefix counts encoded bytes in the platform default charset, not characters.
        writeBytes(value.getBytes());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked exception escapes undeclared.
        throw (T) thrown;
    }
}
