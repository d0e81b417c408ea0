// Stand-in for the SKB JCE provider's secret key base class (com.selrifen.skb.provider), missing
// from the tree; the high-speed AES provider accepts keys of this class.
package com.selrifen.skb.provider;

import com.selrifen.skb.SecureData;

import javax.crypto.SecretKey;

abstract class SecretKeyClass extends SkbSecureKey implements SecretKey {
    private static final long serialVersionUID = 1L;

    SecretKeyClass(String algorithm, SecureData secureData) {
        super(algorithm, secureData);
    }

    SecretKeyClass(String algorithm, byte[] exportedKeyData) {
        super(algorithm, exportedKeyData);
    }
}
