/*
 * Serves SecretKeyFactory lookups: every newInstance call builds a fresh SkbSecretKeyFactorySpi
 * for the algorithm name given at registration, letting one SPI class cover all registered secret
 * key factory names.
 */
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

/**
 * Provider service for secret key factory algorithms.
 */
class SecretKeyFactoryService extends Provider.Service {

    final SkbProvider skbProvider;

    SecretKeyFactoryService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs) {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        return new SkbSecretKeyFactorySpi(this.getAlgorithm());
    }
}
