// Stand-in for the SKB JCE provider's secret key class (com.selrifen.skb.provider.SkbSecretKey),
// missing from the tree: a secret key held as SecureData inside the (JCA stand-in) SKB core.
package com.selrifen.skb.provider;

import com.selrifen.skb.SecureData;

final class SkbSecretKey extends SecretKeyClass {
    private static final long serialVersionUID = 1L;

    SkbSecretKey(String algorithm, SecureData secureData) {
        super(algorithm, secureData);
    }

    SkbSecretKey(String algorithm, byte[] exportedKeyData) {
        super(algorithm, exportedKeyData);
    }
}
