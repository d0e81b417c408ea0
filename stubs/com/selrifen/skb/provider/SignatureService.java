// Stand-in for the SKB JCE provider's Signature service (com.selrifen.skb.provider), missing from the
// tree; written like the provider's other *Service classes.
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

class SignatureService extends Provider.Service {

    final SkbProvider skbProvider;

    SignatureService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs) {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new SkbSignatureSpi(this.getAlgorithm());
    }
}
