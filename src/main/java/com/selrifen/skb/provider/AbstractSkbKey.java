package com.selrifen.skb.provider;

import java.security.Key;

/**
 * Keeps only the algorithm name, so subclasses hold any key data; encoding always throws, so
 * callers must not expect a standard encoded form.
 */
abstract class AbstractSkbKey implements Key {

    private static final long serialVersionUID = 1L;

    private final String algorithm;

    AbstractSkbKey(final String algorithm) {

        this.algorithm = algorithm;
    }

    @Override
    public final String getAlgorithm() {

        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {

        // Never support the retrieval of key material.
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getFormat() {

        // Reported for every subclass, whatever the algorithm.
        return "SKB";
    }

}
