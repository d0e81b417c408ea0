/*
 * Registers KeyAgreement algorithms whose newInstance bypasses the base class's reflective
 * creation and directly builds a new SkbKeyAgreementSpi for this service's algorithm name, without
 * using constructorParameter.
 */
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

/**
 * Provider service for key agreement algorithms.
 */
class KeyAgreementService extends Provider.Service {

    final SkbProvider skbProvider;

    KeyAgreementService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs) {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter) {
        SkbKeyAgreementSpi spi = new SkbKeyAgreementSpi(this.getAlgorithm());
        return spi;
    }
}
