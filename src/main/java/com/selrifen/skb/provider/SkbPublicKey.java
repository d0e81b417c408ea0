/*
 * Converts this key into a public key built by an installed security provider. The method walks
 * `Security.getProviders()` in order and asks each provider's `KeyFactory` to translate this key.
 * When the result reports X.509, its encoding is run back through `generatePublic`. The first
 * provider that completes these steps supplies the returned key. An exception or another format
 * moves the scan to the next provider, and if none succeeds the key returns itself. Two static
 * counters are rewritten throughout, and their parity selects the branches.
 */
package com.selrifen.skb.provider;

import java.security.KeyFactory;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

abstract class SkbPublicKey extends AbstractSkbKey implements PublicKey {
    private static final long serialVersionUID = 1L;

    // Branch-selecting counters; their parity picks the path taken below.
    private static int guardDefault;
    /**
     * The initial 1 is overwritten before lockState is read. guardDefault starts at 0 and is even
     * whenever the method is entered or left, which every parity test below relies on.
     */
    private static int lockState = 1;
    
    SkbPublicKey(String algorithm)
    {
        super(algorithm);
    }

    PublicKey tryGetInX509Format() {
        int guardValue;
        try {
            guardValue = guardDefault;
        } catch (IndexOutOfBoundsException error) {
            throw error;
        }
        int andValue = guardValue & 45;
        int orValue = andValue | (guardValue ^ 45);
        // indexValue equals guardDefault + 45, which is odd, so flag is false and startIndex is 0.
        // The scan therefore starts at the first provider. For example, guardDefault 0 gives
        // lockState 45.
        int indexValue = andValue + orValue;
        int productValue = indexValue / 128;

        try {
            lockState = indexValue - (128 * productValue);
        } catch (NullPointerException error) {
            throw error;
        }

        Provider[] providers;
        int length;
        boolean flag = indexValue % 2 == 0;
        int startIndex = !flag ? 0 : 1;

        if (flag) {
            providers = Security.getProviders();
            length = providers.length;
        } else {
            providers = Security.getProviders();
            length = providers.length;
        }

        int xorValue;
        try {
            xorValue = lockState ^ 85;
        } catch (NumberFormatException error) {
            throw error;
        }
        // mixValue is lockState + 85, so guardDefault becomes (guardDefault + 130) % 128, still
        // even. For example, 0 becomes 2.
        int mixValue = xorValue + ((lockState & 85) << 1);
        int productMix = mixValue / 128;
        try {
            guardDefault = mixValue - (128 * productMix);
        } catch (NumberFormatException error) {
            throw error;
        }

        for (;;) {
            if (startIndex >= length)
                break;

            int andMask = lockState & 33;
            int combinedIndex = lockState ^ 33;
            int negative = -(-(andMask << 1));
            // unwrappedIndex equals lockState + 33. lockState is odd at the top of each pass, so
            // guardDefault becomes even.
            int unwrappedIndex = (combinedIndex & negative) + (negative | combinedIndex);
            guardDefault = unwrappedIndex - (128 * (unwrappedIndex / 128));

            Provider provider = providers[startIndex];

            PublicKey finalKey;
            try {
                // This throws `NoSuchAlgorithmException` when the provider has no `KeyFactory` for
                // this algorithm, and the catch below moves on to the next provider.
                KeyFactory keyFactory = KeyFactory.getInstance(getAlgorithm(), provider);
                int guardValue2;
                try {
                    guardValue2 = guardDefault;
                } catch (ArrayStoreException error) {
                    throw error;
                }

                int sumIndex = guardValue2 ^ 13;
                int shiftIndex = (guardValue2 & 13) << 1;
                // combineSum equals guardDefault + 13, which is odd, so isOdd is true and
                // lockState becomes odd.
                int combineSum = (sumIndex & shiftIndex) + (sumIndex | shiftIndex);
                int wrappedMask = combineSum / 128;

                try {
                    lockState = combineSum - (128 * wrappedMask);
                } catch (NullPointerException error) {
                    throw error;
                }

                boolean isOdd = combineSum % 2 != 0;
                PublicKey result;
                String format;
                // An `InvalidKeyException` from `translateKey`, or a null format that makes
                // `equals` throw, ends in the catch and skips this provider.
                result = (PublicKey) keyFactory.translateKey(this);
               format = result.getFormat();
                if (!isOdd) {
                    // Fails on purpose; the provider is then skipped.
                    int junkLength = ((Object[]) null).length;
                }

                // Only an X.509 result is accepted, because its bytes are parsed as an
                // `X509EncodedKeySpec` below.
                if (!format.equals("X.509"))
                {

                    int nextValue = startIndex & 1;
                    int orNext = (startIndex ^ 1 | nextValue) << 1;
                    int negativeNext = -((startIndex | 1) & ~nextValue);
                    // This works out to startIndex + 1, so 0 becomes 1.
                    startIndex = ((negativeNext & orNext) << 1) + (orNext ^ negativeNext);
                    int tempValue;
                    try {
                        tempValue = guardDefault;
                    } catch (UnsupportedOperationException error) {
                        throw error;
                    }
                    int mixTemp = (tempValue & 84) + (tempValue | 84);
                    // Since (m | -1) << 1 is -2 and -~m is m + 1, weightedValue is tempValue + 83.
                    // lockState thus becomes odd for the next pass.
                    int weightedValue = ((mixTemp | 0xFFFFFFFF) << 1) - ~mixTemp;
                    int productWeighted = weightedValue / 128;

                    try {
                        lockState = weightedValue - (128 * productWeighted);
                    } catch (UnsupportedOperationException error) {
                        throw error;
                    }

                    continue;
                }
                X509EncodedKeySpec x509Spec;
                x509Spec = new X509EncodedKeySpec(result.getEncoded());

                int defaultValue;
                try {
                    defaultValue = lockState;
                } catch (IllegalArgumentException error) {
                    throw error;
                }
                
                // defaultMix is lockState + 39, and lockState is odd, so guardDefault stays even.
                int defaultMix = (defaultValue ^ 39) - (~((defaultValue & 39) << 1)) - 1;
                int defaultProduct = defaultMix / 128;

                try {
                    guardDefault = defaultMix - (128 * defaultProduct);
                } catch (NullPointerException error) {
                    throw error;
                }

                // The returned key is the one built by this provider's `KeyFactory` from the X.509
                // encoding.
                finalKey = keyFactory.generatePublic(x509Spec);
            } catch (Exception error) {
                int nextValue = startIndex & 1;
                int orNext = (startIndex ^ 1 | nextValue) << 1;
                int negativeNext = -((startIndex | 1) & ~nextValue);
                // This increments startIndex exactly as above, and lockState again becomes
                // guardDefault + 83.
                startIndex = ((negativeNext & orNext) << 1) + (orNext ^ negativeNext);

                int tempValue;
                try {
                    tempValue = guardDefault;
                } catch (UnsupportedOperationException error2) {
                    throw error2;
                }

                int tempMix = (tempValue & ~84) | ~tempValue & 84;
                int combineMask = -(-((tempValue & 84) << 1));
                int unwrappedTemp = (tempMix & combineMask) + (combineMask | tempMix);
                int weightedTemp = ((unwrappedTemp | 0xFFFFFFFF) << 1) - ~unwrappedTemp;
                int productTemp = weightedTemp / 128;

                try {
                    lockState = weightedTemp - (128 * productTemp);
                } catch (UnsupportedOperationException error3) {
                    throw error3;
                }
                continue;
            }

            int finalSum = guardDefault + 66;
            // finalSum & ~0 is finalSum and finalSum | -1 is -1, so finalShift is guardDefault +
            // 65. That is odd, so finalKey is returned.
            int finalShift = (finalSum & ~0) + (finalSum | 0xFFFFFFFF);

            int finalProduct = finalShift / 128;
            lockState = finalShift - (128 * finalProduct);

            if (finalShift % 2 == 0) {
                try {
                    finalProduct = 97 / 0;
                } catch (Throwable tempThrowable) {
                    throw tempThrowable;
                }
            }

            return finalKey;
        }

        // Reached when no provider produced an X.509 key, including when no providers are
        // installed.
        int exitValue = guardDefault + 19;
        lockState = exitValue - (128 * (exitValue / 128));
        return this;
    }
}
