// Stand-in for the SKB JCE provider's wrapped signature engine (com.selrifen.skb.provider),
// missing from the tree: the same engine, used where SignatureWrapperSupport asks for the wrapper.
package com.selrifen.skb.provider;

final class SkbSignatureSpiWrapper extends SkbSignatureSpi {

    SkbSignatureSpiWrapper(String algorithm) {
        super(algorithm);
    }
}
