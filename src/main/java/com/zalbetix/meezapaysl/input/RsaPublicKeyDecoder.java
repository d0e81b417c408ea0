/*
 * Parses a DER RSAPublicKey into a java.security PublicKey with a small cursor-based reader. parse
 * buffers the whole stream, then expect and value walk the bytes through the shared der and pos
 * fields. The two INTEGERs are collected in an ASN1Sequence and handed to KeyFactory. Because der
 * and pos are instance fields, one decoder must not run two parses at once.
 */
package com.zalbetix.meezapaysl.input;

import com.zalbetix.meezapaysl.ans.ASN1Integer;
import com.zalbetix.meezapaysl.ans.ASN1ParseException;
import com.zalbetix.meezapaysl.ans.ASN1Sequence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * Reads a DER PKCS#1 RSAPublicKey: SEQUENCE { INTEGER modulus, INTEGER publicExponent }.
 */
public class RsaPublicKeyDecoder {

    private byte[] der;
    private int pos;

    public PublicKey parse(InputStream in) throws IOException, GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        // The stream is read fully first, because the parser works on a single byte array.
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        der = out.toByteArray();
        pos = 0;
        // Reads the outer SEQUENCE tag; end marks where its contents stop, and the loop reads
        // INTEGERs until pos reaches it.
        int end = expect(0x30);
        ASN1Sequence sequence = new ASN1Sequence(java.util.Arrays.copyOfRange(der, pos, end));
        while (pos < end) {
            sequence.addASN1Object(new ASN1Integer(value(expect(0x02))));
        }
        // Exactly two INTEGERs are required; more or fewer is a parse error.
        if (sequence.getASN1Sequence().size() != 2) {
            throw new ASN1ParseException("RSAPublicKey needs modulus and exponent");
        }
        ASN1Integer modulus = (ASN1Integer) sequence.getASN1Sequence().get(0);
        ASN1Integer exponent = (ASN1Integer) sequence.getASN1Sequence().get(1);
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus.getValue(), exponent.getValue()));
    }

    /** Reads a tag and length; returns where the value ends. */
    private int expect(int tag) throws ASN1ParseException {
        if (pos >= der.length || (der[pos++] & 0xFF) != tag) {
            throw new ASN1ParseException("Expected tag " + tag);
        }
        // In short form, a byte below 0x80 is the length itself. In long form, the low 7 bits
        // count the length bytes that follow; for example, 0x82 0x01 0x0A gives 266.
        int length = der[pos++] & 0xFF;
        if (length > 0x80) {
            int count = length & 0x7F;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[pos++] & 0xFF);
            }
        }
        // Rejects a length that runs past the buffer before any value is copied.
        if (pos + length > der.length) {
            throw new ASN1ParseException("Length past end of data");
        }
        return pos + length;
    }

    private byte[] value(int end) {
        byte[] v = java.util.Arrays.copyOfRange(der, pos, end);
        // Moving pos to the end of the value leaves the cursor on the next tag.
        pos = end;
        return v;
    }
}
