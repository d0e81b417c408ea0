// Stand-in for the SKB native crypto core's cipher object (com.selrifen.skb.Cipher), which the
// vendor ships as a native library that can't be had. It runs the same operations on JCA.
package com.selrifen.skb;

import javax.crypto.spec.IvParameterSpec;

public final class Cipher {

    public enum CipherAlgorithm {
        SKB_CIPHER_ALGORITHM_NULL(null),
        SKB_CIPHER_ALGORITHM_AES_128_ECB("AES/ECB/NoPadding"),
        SKB_CIPHER_ALGORITHM_AES_128_CBC("AES/CBC/NoPadding"),
        SKB_CIPHER_ALGORITHM_DES_ECB("DES/ECB/NoPadding"),
        SKB_CIPHER_ALGORITHM_DES_CBC("DES/CBC/NoPadding"),
        SKB_CIPHER_ALGORITHM_TRIPLE_DES_ECB("DESede/ECB/NoPadding"),
        SKB_CIPHER_ALGORITHM_TRIPLE_DES_CBC("DESede/CBC/NoPadding"),
        SKB_CIPHER_ALGORITHM_RSA_1_5("RSA/ECB/PKCS1Padding"),
        SKB_CIPHER_ALGORITHM_RSA_OAEP_SHA256("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"),
        SKB_CIPHER_ALGORITHM_ASC_X9_TR_31(null);

        final String transformation;

        CipherAlgorithm(String transformation) {
            this.transformation = transformation;
        }
    }

    public enum CipherDirection {
        SKB_CIPHER_DIRECTION_ENCRYPT,
        SKB_CIPHER_DIRECTION_DECRYPT
    }

    private final CipherAlgorithm algorithm;
    private final CipherDirection direction;
    private final SecureData key;

    Cipher(CipherAlgorithm algorithm, CipherDirection direction, SecureData key) {
        if (algorithm.transformation == null || algorithm.transformation.startsWith("RSA")) {
            throw new IllegalArgumentException("Not a block cipher: " + algorithm);
        }
        this.algorithm = algorithm;
        this.direction = direction;
        this.key = key;
    }

    /** Processes whole blocks in one call; iv is used by the CBC modes only. */
    public byte[] processBuffer(byte[] in, byte[] iv) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(algorithm.transformation);
            int mode = direction == CipherDirection.SKB_CIPHER_DIRECTION_ENCRYPT
                    ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE;
            javax.crypto.SecretKey k = key.secretKey(algorithm.transformation.split("/")[0]);
            if (algorithm.transformation.contains("/CBC/")) {
                c.init(mode, k, new IvParameterSpec(iv));
            } else {
                c.init(mode, k);
            }
            return c.doFinal(in);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
