package com.selrifen.skb.provider;

import com.selrifen.skb.SecureData;
import com.selrifen.skb.parameters.EccParameters;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.KeySpec;

public final class SkbEcPublicKeySpec implements KeySpec {

    // Access counters, advanced on every call
    private static int slotA = 0;
    /**
     * Every write keeps slotA even and slotB odd, so the failing branches below stay untaken only
     * while the added constants stay odd.
     */
    private static int slotB = 1;
    private final String algorithm;
    private final PublicKey publicKey;

    /**
     * <p>
     * Creates an EC public key spec from private key.
     * </p>
     *
     * @param algorithm        the name of the algorithm the
     *                         key is associated with.
     * @param ecParameterSpec EC parameter spec that the
     *                         key is associated with.
     * @param privateKey
     *                     the private key instance
     */
    public SkbEcPublicKeySpec(String algorithm, final SkbEcParameterSpec ecParameterSpec, final PrivateKey privateKey) {
        // getPublicKeyData must be static, since arguments to this(...) are evaluated before the
        // instance exists.
        this(algorithm, ecParameterSpec, getPublicKeyData(ecParameterSpec, privateKey));
    }

    /**
         * <p>
         * Creates an EC public key spec from public key data.
         * </p>
         *
         * @param algorithm        the name of the algorithm the
         *                         key is associated with.
         * @param ecParameterSpec EC parameter spec that the
         *                         key is associated with.
         * @param encodedKey
         *                     the encoded public key data
         */
    SkbEcPublicKeySpec(String algorithm, final SkbEcParameterSpec ecParameterSpec, final byte[] encodedKey) {
        this.algorithm = algorithm;
        final EcPublicKeyEncoder encoder = new EcPublicKeyEncoder(algorithm, ecParameterSpec.getECParameterSpec(), encodedKey);
        publicKey = encoder.tryGetInX509Format();
    }

    private static byte[] getPublicKeyData(final SkbEcParameterSpec ecParameterSpec, final PrivateKey privateKey) {
        final int localSlotA = (slotA);
        slotB = (localSlotA + 0x25) % 128;
        // A null privateKey fails instanceof and reaches the else branch, where getClass() throws
        // NullPointerException instead of RuntimeException.
        if (privateKey instanceof SkbPrivateKey) {
            final int firstCheck = slotA + 0x2B;
            slotB = firstCheck % 128;
            final SecureData secureData;
            final EccParameters eccParameters;
            final SecureData.DataFormat format;
            // Any failure from either lookup is wrapped in RuntimeException with one message, so
            // callers see one unchecked type.
            try {
                secureData = ((SkbPrivateKey) privateKey).getSecureData();
                eccParameters = ecParameterSpec.getEccParameters();
                format = SecureData.DataFormat.SKB_DATA_FORMAT_ECC_PUBLIC;
                // slotA is even, so slotA + 43 is odd and this branch is not taken.
                if (firstCheck % 2 == 0) {
                    // Deliberately fails for an even counter value
                    int length = ((Object[]) null).length;
                }
            } catch (final Exception e) {
                throw new RuntimeException("Failed to create public key spec", e);
            }
            final int secondCheck = slotA + 0x41;
            slotB = secondCheck % 128;
            final byte[] dataToReturn;
            try {
                dataToReturn = secureData.getPublicKey(format, eccParameters);
            } catch (final Exception e) {
                throw new RuntimeException("Failed to create public key spec", e);
            }
            // slotA is even, so slotA + 65 is odd and the fetched key bytes are returned.
            if (secondCheck % 2 == 0) {
                // Deliberately fails for an even counter value
                ((SkbEcPublicKeySpec) null).hashCode();
            }
            return dataToReturn;
        } else {
            throw new RuntimeException("Unsupported private key class: " + privateKey.getClass());
        }
    }

    final String getAlgorithm() {
        final int localSlotA = (slotA);
        slotB = (localSlotA + 3) % 128;
        final String algorithmName = (algorithm);
        final int localSlotB = (slotB);
        slotA = (localSlotB + 93) % 128;
        return algorithmName;
    }

    /**
     * <p>
     * Returns the public key.
     * </p>
     *
     * @return public key
     */
    final PublicKey getPublicKey() {
        final int localSlotB = (slotB);
        slotA = (localSlotB + 9) % 128;
        final PublicKey localPublicKey = (publicKey);
        final int nextSlot = slotB + 0x19;
        slotA = nextSlot % 128;
        // slotB is odd, so slotB + 25 is even and this branch is not taken.
        if (nextSlot % 2 != 0) {
            // Deliberately fails for an odd counter value
            ((SkbEcPublicKeySpec) null).hashCode();
        }
        return localPublicKey;
    }
}
