// Stand-in for the SKB JCE provider's EC public key (com.selrifen.skb.provider), missing from the
// tree: an EC public key from the X.509 encoding the SKB core gives out.
package com.selrifen.skb.provider;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.X509EncodedKeySpec;

final class EcPublicKeyEncoder extends SkbPublicKey implements ECPublicKey {
    private static final long serialVersionUID = 1L;
    private final ECParameterSpec params;
    private final ECPoint w;

    EcPublicKeyEncoder(String algorithm, ECParameterSpec params, byte[] encodedKey) {
        super(algorithm);
        try {
            ECPublicKey key = (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encodedKey));
            this.params = params != null ? params : key.getParams();
            this.w = key.getW();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public ECPoint getW() {
        return w;
    }

    @Override
    public ECParameterSpec getParams() {
        return params;
    }
}
