// Stand-in for the SKB JCE provider's AlgorithmInfo (com.selrifen.skb.provider), missing from the
// tree: the cipher algorithm families the provider knows.
package com.selrifen.skb.provider;

final class AlgorithmInfo {

    enum Cipher { AES, AES128, AES192, AES256, DES, EC, ECDSA, ECDH, RSA }

    private AlgorithmInfo() {
    }
}
