// Stand-in for the SKB JCE provider's SignatureWrapperSupport (com.selrifen.skb.provider), missing
// from the tree. The JCA stand-in has one signature engine, so no wrapper is needed.
package com.selrifen.skb.provider;

final class SignatureWrapperSupport {

    private SignatureWrapperSupport() {
    }

    static boolean useSignatureSpiWrapper() {
        return false;
    }
}
