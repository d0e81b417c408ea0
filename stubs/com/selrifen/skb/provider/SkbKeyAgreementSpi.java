// Stand-in for the SKB JCE provider's key agreement (com.selrifen.skb.provider.SkbKeyAgreementSpi), missing from the
// tree. The JCA stand-in core serves no key agreement algorithm, so the provider registers none.
package com.selrifen.skb.provider;

final class SkbKeyAgreementSpi {

    enum KeyAgreementName { }

    SkbKeyAgreementSpi(String algorithm) {
        throw new UnsupportedOperationException(algorithm);
    }
}
