// Stand-in for the SKB JCE provider's key pair generator (com.selrifen.skb.provider.SkbKeyPairGeneratorSpi), missing from the
// tree. The JCA stand-in core serves no key pair generator algorithm, so the provider registers none.
package com.selrifen.skb.provider;

final class SkbKeyPairGeneratorSpi {

    enum KeyPairGeneratorName { }

    SkbKeyPairGeneratorSpi(String algorithm) {
        throw new UnsupportedOperationException(algorithm);
    }
}
