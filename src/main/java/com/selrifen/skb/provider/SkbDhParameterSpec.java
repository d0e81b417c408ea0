package com.selrifen.skb.provider;

import com.selrifen.skb.parameters.PrimeDhParameters;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHParameterSpec;

/**
 * Defines the Diffie-Hellman parameters for use by the provider.
 */

public final class SkbDhParameterSpec implements AlgorithmParameterSpec {

    // Access counters, advanced on every getter call
    private static int slotA = 0;
    /**
     * Every write keeps slotA even and slotB odd, because each update adds an odd constant to the
     * other counter and % 128 keeps parity. Example: slotA 0 gives slotB 81, then slotA 112.
     */
    private static int slotB = 1;
    private final PrimeDhParameters primeDhParams;
    private final DHParameterSpec dhParamSpec;

    /**
     * Creates a DH parameter spec from prime DH parameter data and a standard DH parameter spec.
     *
     * @param primeDhParams data for the prime DH parameters.
     * @param dhParamSpec   standard DH parameter spec.
     */
    public SkbDhParameterSpec(final byte[] primeDhParams, final DHParameterSpec dhParamSpec) {
        this.primeDhParams = new PrimeDhParameters(primeDhParams);
        this.dhParamSpec = dhParamSpec;
    }

    /**
     * Returns the dhParamSpec value.
     *
     * @return dhParamSpec value
     */
    final DHParameterSpec getDHParameterSpec() {
        final int localSlotA = (slotA);
        slotB = (localSlotA + 0x5F) % 128;
        final DHParameterSpec tmpSpec = (dhParamSpec);
        final int nextSlot = slotA + 81;
        slotB = nextSlot % 128;
        // slotA is always even, so slotA + 81 is odd and this branch is not taken. An even
        // constant here would make every call throw ArithmeticException.
        if (nextSlot % 2 == 0) {
            // Deliberately fails for an even counter value
            int failure = 66 / 0;
        }
        return tmpSpec;
    }

    /**
     * Returns the primeDhParams value.
     *
     * @return primeDhParams value
     */
    final PrimeDhParameters getPrimeDhParams() {
        final int localSlotB = (slotB);
        slotA = (localSlotB + 33) % 128;
        final PrimeDhParameters tmpParams = (primeDhParams);
        final int nextSlot = slotB + 0x1F;
        slotA = nextSlot % 128;
        // slotB is always odd, so slotB + 31 is even and this branch is not taken.
        if (nextSlot % 2 != 0) {
            // Deliberately fails for an odd counter value
            ((SkbDhParameterSpec) null).hashCode();
        }
        return tmpParams;
    }
}
