/*
 * Holds a prime Diffie-Hellman private key whose secret stays inside a KeyAgreement that Engine
 * creates from the spec's prime DH parameters. The constructor reads the agreement's public key
 * bytes and wraps them with the DH parameter spec in an SkbDhPublicKey. It then keeps that key's
 * X.509 form, so both accessors return fields fixed at construction while advancing the shared
 * static counters.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.KeyAgreement;

import java.security.PrivateKey;
import java.security.PublicKey;

final class SkbDhPrivateKey extends AbstractSkbKey implements PrivateKey {

    // Call counters; some of their values make the accessors fail with a NullPointerException.
    private static int cancel;
    private static int cancelAll = 1;

    private static final long serialVersionUID = 1L;
    private final KeyAgreement keyAgreement;
    private final PublicKey publicKey;

    SkbDhPrivateKey(String algorithm, SkbDhParameterSpec params) {
        super(algorithm);

        KeyAgreement.KeyAgreementAlgorithm keyAgreementAlgorithm = KeyAgreement.KeyAgreementAlgorithm.SKB_KEY_AGREEMENT_ALGORITHM_PRIME_DH;
        keyAgreement = Engine.createKeyAgreement(keyAgreementAlgorithm,
                params.getPrimeDhParams());
        byte[] publicKeyEncoding = keyAgreement.getPublicKey();
        SkbPublicKey skbPublicKey = new SkbDhPublicKey(algorithm,
                publicKeyEncoding, params.getDHParameterSpec());
        publicKey = skbPublicKey.tryGetInX509Format();
    }

    final KeyAgreement getKeyAgreement() {
        // With the initial cancelAll of 1, counter is 62, which is even, so a first call returns
        // normally and leaves cancel at 62.
        int counter = cancelAll + 61;
        cancel = counter % 128;
        if (counter % 2 != 0) {
            ((SkbDhPrivateKey) null).hashCode();
        }
        return keyAgreement;
    }

    final PublicKey getPublicKey() {
        int counter = cancel + 1;
        cancelAll = counter % 128;
        if (counter % 2 == 0) {
            ((SkbDhPrivateKey) null).hashCode();
        }
        return publicKey;
    }
}
