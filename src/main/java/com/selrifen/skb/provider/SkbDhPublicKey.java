/*
 * Wraps a Diffie-Hellman public value and its group parameters behind the DHPublicKey accessors;
 * the algorithm name, format and refusal to encode come from the base class.
 */
package com.selrifen.skb.provider;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

// package-private
final class SkbDhPublicKey extends SkbPublicKey implements DHPublicKey {

    private static final long serialVersionUID = 1L;

    private final DHParameterSpec dhParamSpec;
    private final BigInteger Y;

    SkbDhPublicKey(
        final String algorithm,
        final byte[] yArg,
        final DHParameterSpec dhParamSpecArg) {

        super(algorithm);

        // Signum 1 reads yArg as an unsigned big-endian magnitude, so a first byte of 0xFF still
        // gives a positive Y.
        final BigInteger ytemp = new BigInteger(1, yArg);
        this.Y = ytemp;

        dhParamSpec = dhParamSpecArg;
    }

    // DHPublicKey methods

    @Override
    public final DHParameterSpec getParams() {

        return dhParamSpec;
    }

    @Override
    public final BigInteger getY() {

        return Y;
    }

}
