// Stand-in for the SKB JCE provider's key generator (com.selrifen.skb.provider), missing from the
// tree: random keys made inside the (JCA stand-in) SKB core. A 112/128-bit DESede key is 2-key.
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;
import com.selrifen.skb.parameters.RawBytesParameters;

import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

final class SkbKeyGeneratorSpi extends KeyGeneratorSpi {

    enum KeyGeneratorName { AES, DES, DESede }

    private final String algorithm;
    private int byteCount;

    SkbKeyGeneratorSpi(String algorithm) {
        this.algorithm = algorithm;
        byteCount = algorithm.equals("AES") ? 16 : algorithm.equals("DES") ? 8 : 16;
    }

    @Override
    protected void engineInit(SecureRandom random) {
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
        if (algorithm.equals("DESede")) {
            byteCount = keySize <= 128 ? 16 : 24;
        } else if (algorithm.equals("AES")) {
            byteCount = keySize / 8;
        }
    }

    @Override
    protected SecretKey engineGenerateKey() {
        return new SkbSecretKey(algorithm, Engine.generateSecureData(
                SecureData.DataType.SKB_DATA_TYPE_SYMMETRIC_KEY, new RawBytesParameters(byteCount)));
    }
}
