// Stand-in for the SKB JCE provider's key factory (com.selrifen.skb.provider.SkbKeyFactorySpi), missing from the
// tree. The JCA stand-in core serves no key factory algorithm, so the provider registers none.
package com.selrifen.skb.provider;

final class SkbKeyFactorySpi {

    enum KeyFactoryName { }

    SkbKeyFactorySpi(String algorithm) {
        throw new UnsupportedOperationException(algorithm);
    }
}
