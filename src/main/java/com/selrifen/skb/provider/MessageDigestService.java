/*
 * Serves MessageDigest lookups: newInstance passes the registered algorithm name, as stored, to a
 * new SkbMessageDigest, so each MessageDigest.getInstance gets its own digest object for that
 * algorithm.
 */
package com.selrifen.skb.provider;

import java.security.Provider;
import java.util.List;
import java.util.Map;

/**
 * Provider service for message digest algorithms.
 */
class MessageDigestService extends Provider.Service {

    final SkbProvider skbProvider;

    MessageDigestService(SkbProvider provider, Provider p, String type, String algo, String cn, List<String> aliases, Map<String, String> attrs)
    {
        super(p, type, algo, cn, aliases, attrs);
        skbProvider = provider;
    }

    @Override
    public Object newInstance(Object constructorParameter)
    {
        String upper = this.getAlgorithm();
        return new SkbMessageDigest(upper);
    }
}
