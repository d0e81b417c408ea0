// Stand-in for the SKB JCE provider's private key class (com.selrifen.skb.provider), missing from
// the tree: a private key held as SecureData inside the (JCA stand-in) SKB core.
package com.selrifen.skb.provider;

import java.security.PrivateKey;

final class SkbPrivateKey extends SkbSecureKey implements PrivateKey {
    private static final long serialVersionUID = 1L;

    SkbPrivateKey(String algorithm, byte[] exportedKeyData) {
        super(algorithm, exportedKeyData);
    }
}
