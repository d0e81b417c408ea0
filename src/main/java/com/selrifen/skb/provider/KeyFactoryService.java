/*
 * Serves KeyFactory lookups: each newInstance call constructs a separate SkbKeyFactorySpi bound to
 * the algorithm name this service was registered under, so every KeyFactory.getInstance gets its
 * own SPI object.
 */
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

/**
 * Provider service for key factory algorithms.
 */
class KeyFactoryService extends Provider.Service {

    final SkbProvider skbProvider;

    KeyFactoryService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs) {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new SkbKeyFactorySpi(this.getAlgorithm());
    }
}
