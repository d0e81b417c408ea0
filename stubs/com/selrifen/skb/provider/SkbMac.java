// Stand-in for the SKB JCE provider's MAC (com.selrifen.skb.provider.SkbMac), missing from the
// tree. The JCA stand-in core serves no MAC algorithm, so the provider registers none.
package com.selrifen.skb.provider;

final class SkbMac {

    enum MacName { }

    SkbMac(String algorithm) {
        throw new UnsupportedOperationException(algorithm);
    }
}
