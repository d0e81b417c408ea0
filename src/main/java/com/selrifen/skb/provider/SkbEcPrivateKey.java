/*
 * Creates an ECDH key agreement in the engine from the given curve parameters and keeps it as the
 * private half, so no private key bytes are held here. The constructor also builds the matching
 * public key and records the key size, all reached through package-private getters.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.KeyAgreement;
import com.selrifen.skb.parameters.EccParameters;

import java.security.PrivateKey;
import java.security.PublicKey;

// package-private
final class SkbEcPrivateKey extends AbstractSkbKey implements PrivateKey {

    private static final long serialVersionUID = 1L;

    private final KeyAgreement keyAgreement;
    private final int keySize;
    private final PublicKey publicKey;

    SkbEcPrivateKey(
        final String algorithm,
        final SkbEcParameterSpec ecParameterSpec) {

        super(algorithm);

        try {
            final KeyAgreement.KeyAgreementAlgorithm keyAgreementAlgorithm =
                KeyAgreement.KeyAgreementAlgorithm.SKB_KEY_AGREEMENT_ALGORITHM_ECDH;
            final EccParameters eccParameters =
                ecParameterSpec.getEccParameters();
            final KeyAgreement keyAgreement =
                Engine.createKeyAgreement(keyAgreementAlgorithm, eccParameters);
            this.keyAgreement = keyAgreement;

            final byte[] keyData = keyAgreement.getPublicKey();
            // Wrapped under "EC" with the same curve parameters, so the public key matches this
            // agreement.
            final SkbEcPublicKeySpec publicKeySpec =
                new SkbEcPublicKeySpec("EC", ecParameterSpec, keyData);

            this.publicKey = publicKeySpec.getPublicKey();

            keySize = ecParameterSpec.getKeySize();
        } catch (final Exception e) {
            // Any failure, checked or not, is passed on unchanged.
            throw SkbEcPrivateKey.<RuntimeException>rethrow(e);
        }
    }

    final KeyAgreement getKeyAgreement() {
        return keyAgreement;
    }

    final int getKeySize() {
        return keySize;
    }

    final PublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Casting to the generic T makes the compiler treat checked exceptions as unchecked, so they
     * pass on unwrapped; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
