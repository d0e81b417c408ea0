/*
 * Backs the single KeyStore type SkbProvider registers; newInstance returns a new SkbKeyStoreSpi
 * created without arguments, so the registered type string is not passed to the SPI.
 */
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

/**
 * Provider service for the key store.
 */
class KeyStoreService extends Provider.Service {

    final SkbProvider skbProvider;

    KeyStoreService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs)
    {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter)
    {
        SkbKeyStoreSpi spi = new SkbKeyStoreSpi();
        return spi;
    }
}
