// Stand-in for the SKB library's IntegrityChecker (com.selrifen.skb.provider), missing from the
// tree. It checks the vendor's native library, which the JCA stand-in core does not have, so
// there is nothing to check.
package com.selrifen.skb.provider;

final class IntegrityChecker {

    private IntegrityChecker() {
    }

    static void selfIntegrityChecking() {
    }
}
