// Stand-in for the SKB native crypto core's key agreement object (com.selrifen.skb.KeyAgreement),
// which the vendor ships as a native library that can't be had. ECDH runs on JCA.
package com.selrifen.skb;

import com.selrifen.skb.parameters.EccParameters;
import com.selrifen.skb.parameters.KeyAgreementParameters;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class KeyAgreement {

    public enum KeyAgreementAlgorithm {
        SKB_KEY_AGREEMENT_ALGORITHM_ECDH,
        SKB_KEY_AGREEMENT_ALGORITHM_PRIME_DH
    }

    private final KeyPair pair;

    KeyAgreement(KeyAgreementAlgorithm algorithm, KeyAgreementParameters params) {
        if (algorithm != KeyAgreementAlgorithm.SKB_KEY_AGREEMENT_ALGORITHM_ECDH) {
            throw new UnsupportedOperationException("Prime DH contexts are not served by the JCA stand-in");
        }
        pair = generateEcKeyPair((EccParameters) params);
    }

    /** The own public key, X.509 encoded. */
    public byte[] getPublicKey() {
        return pair.getPublic().getEncoded();
    }

    /** Derives the shared secret with the peer's X.509-encoded public key. */
    public SecureData computeSecret(byte[] peerPublicKey) {
        try {
            javax.crypto.KeyAgreement ka = javax.crypto.KeyAgreement.getInstance("ECDH");
            ka.init(pair.getPrivate());
            ka.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(peerPublicKey)), true);
            return new SecureData(SecureData.DataType.SKB_DATA_TYPE_BYTES, ka.generateSecret());
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static KeyPair generateEcKeyPair(EccParameters params) {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec(params.getCurve().jcaName));
            return gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static PublicKey publicOf(PrivateKey key) {
        if (!(key instanceof RSAPrivateCrtKey)) {
            return null;
        }
        try {
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) key;
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent()));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
