// Stand-in for the SKB JCE provider's secret key factory (com.selrifen.skb.provider), missing from
// the tree: imports clear or exported key bytes into the (JCA stand-in) SKB core.
package com.selrifen.skb.provider;

import com.selrifen.skb.Cipher;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

final class SkbSecretKeyFactorySpi extends SecretKeyFactorySpi {

    enum SecretKeyFactoryName { AES, DES, DESede }

    private final String algorithm;

    SkbSecretKeyFactorySpi(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof SkbExportedKeySpec) {
            return new SkbSecretKey(algorithm, ((SkbExportedKeySpec) keySpec).getEncoded());
        }
        if (keySpec instanceof SecretKeySpec) {
            return importClear(((SecretKeySpec) keySpec).getEncoded());
        }
        throw new InvalidKeySpecException("Unsupported key spec: " + keySpec);
    }

    @Override
    protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
        // Key material never leaves the SKB core.
        throw new InvalidKeySpecException("SKB keys cannot be exported as a key spec");
    }

    @Override
    protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
        if (key instanceof SkbSecretKey) {
            return key;
        }
        if (key.getEncoded() == null) {
            throw new InvalidKeyException("Key has no encoding");
        }
        return importClear(key.getEncoded());
    }

    private SecretKey importClear(byte[] bytes) {
        return new SkbSecretKey(algorithm, Engine.createDataFromWrapped(bytes,
                SecureData.DataType.SKB_DATA_TYPE_SYMMETRIC_KEY, Cipher.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL, null, null));
    }
}
