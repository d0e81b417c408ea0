// Stand-in for the SKB high-speed AES cipher (com.selrifen.skb.provider.AesCipher), missing from
// the tree: the provider's AES cipher on SKB secret keys.
package com.selrifen.skb.provider;

final class AesCipher extends ProviderUtil {

    enum Algorithm { AES }

    AesCipher() {
        super(Algorithm.AES.toString());
    }
}
