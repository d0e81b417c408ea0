/*
 * Used by SkbProvider for signatures when SignatureWrapperSupport.useSignatureSpiWrapper() is
 * true; newInstance returns a new SkbSignatureSpiWrapper for the algorithm, whatever class name
 * was recorded at registration.
 */
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

/**
 * Provider service for signature algorithms.
 */
class SignatureWrapperService extends Provider.Service {

    final SkbProvider skbProvider;

    SignatureWrapperService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs) {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new SkbSignatureSpiWrapper(this.getAlgorithm());
    }
}
