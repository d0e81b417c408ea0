// Stand-in for the SKB JCE provider's EC parameter spec (com.selrifen.skb.provider), missing from
// the tree: a named curve of the given size, as JCA and the SKB core each describe it.
package com.selrifen.skb.provider;

import com.selrifen.skb.parameters.EccParameters;

import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;

public final class SkbEcParameterSpec implements AlgorithmParameterSpec {
    private final ECParameterSpec ecParameterSpec;
    private final int keySize;

    public SkbEcParameterSpec(ECParameterSpec ecParameterSpec, int keySize) {
        this.ecParameterSpec = ecParameterSpec;
        this.keySize = keySize;
    }

    ECParameterSpec getECParameterSpec() {
        return ecParameterSpec;
    }

    EccParameters getEccParameters() {
        return new EccParameters(keySize);
    }

    int getKeySize() {
        return keySize;
    }
}
