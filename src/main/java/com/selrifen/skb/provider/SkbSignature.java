/*
 * Adapts java.security.Signature to SkbSignatureSpi: each protected engine method forwards its
 * arguments to the same-named method of the wrapped SPI and returns what that call returns. Around
 * each forward, the method reads one of the two static counters, derives a new value with bitwise
 * arithmetic, stores it modulo 128 in a counter and branches on its parity. Because the counters
 * are static, every instance and thread reads and writes the same two values, so the branch a call
 * takes depends on all earlier calls. Failures from the SPI or from the arithmetic propagate
 * unchanged through rethrow.
 */
package com.selrifen.skb.provider;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.AlgorithmParameterSpec;

final class SkbSignature extends Signature {

    // Rolling state counters; the parity of each update picks the branch taken,
    // and one branch of every pair ends in a deliberate runtime exception.
    private static int flag = 1;
    /**
     * Starts at zero, so the first call that reads it sees 0.
     */
    private static int counter;

    /**
     * Receives every engine call; it is built once per instance from the same algorithm name
     * passed to the superclass.
     */
    final SkbSignatureSpi skbSignatureSpi;

    SkbSignature(final String algorithm) {
        super(algorithm);

        try {
            // A NumberFormatException from the SPI constructor reaches the caller unchanged; it is
            // caught only to be rethrown as is.
            this.skbSignatureSpi = new SkbSignatureSpi(algorithm);
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    protected final Object engineGetParameter(String string) {
        try {
            int value = counter;
            int masked = value & 0x5f;
            // The bit expression reduces to value + 0x5f, so a counter of 0 gives 95, which is
            // odd, and flag becomes 95.
            int next = ((value | 0x5f) & ~masked) - ~(masked << 1) - 1;
            flag = next % 128;
            Object result;
            if (next % 2 == 0) {
                result = this.skbSignatureSpi.engineGetParameter(string);
                int trap = 89 / 0;
            } else {
                result = this.skbSignatureSpi.engineGetParameter(string);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final void engineInitSign(PrivateKey privateKey) {
        int value = counter;
        // Equivalent to value + 0x15: with counter 0, next is 21, which is odd, so the SPI is
        // initialised and the method returns at once.
        int next = (value ^ 0x15) + ((value & 0x15) << 1);
        flag = next % 128;
        if (next % 2 != 0) {
            this.skbSignatureSpi.engineInitSign(privateKey);
            return;
        }
        this.skbSignatureSpi.engineInitSign(privateKey);
        int trap = 6 / 0;
    }

    @Override
    protected final void engineInitVerify(PublicKey publicKey) {
        try {
            int value = counter;
            int masked = value & 1;
            int left = ((value ^ 1) | masked) << 1;
            int right = -((value | 1) & ~masked);
            int next = (left ^ right) + ((right & left) << 1);
            flag = next % 128;

            this.skbSignatureSpi.engineInitVerify(publicKey);

            int current = counter;
            int shifted = ((current ^ 0x11) | (current & 0x11)) << 1;
            int negated = -((~current & 0x11) | (current & ~0x11));
            int after = (shifted & negated) + (negated | shifted);
            flag = after % 128;
            if (after % 2 != 0) {
                return;
            }
            int trap = 89 / 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final void engineSetParameter(String string, Object object) {
        try {
            int value = counter;
            int masked = value & 0x75;
            int left = ((value ^ 0x75) | masked) << 1;
            int right = -((value | 0x75) & ~masked);
            int next = ((left | right) << 1) - (right ^ left);
            flag = next % 128;
            if (next % 2 == 0) {
                this.skbSignatureSpi.engineSetParameter(string, object);
                int trap = 94 / 0;
                return;
            }
            this.skbSignatureSpi.engineSetParameter(string, object);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final void engineSetParameter(AlgorithmParameterSpec algorithmParameterSpec) {
        try {
            int value = flag;
            int masked = value & 0x1d;
            int combined = (value ^ 0x1d) | masked;
            // These lines reduce to value + 0x1d; with flag at its initial 1, next is 30 and
            // counter becomes 30.
            int next = (masked ^ combined) + ((combined & masked) << 1);
            counter = next % 128;
            if (next % 2 == 0) {
                this.skbSignatureSpi.engineSetParameter(algorithmParameterSpec);
            } else {
                this.skbSignatureSpi.engineSetParameter(algorithmParameterSpec);
                ((SkbSignature) null).superHashCode();
            }

            int current = counter;
            int xored = current ^ 0x31;
            int shifted = ((current & 0x31) | xored) << 1;
            int negated = -xored;
            int after = (shifted ^ negated) + ((shifted & negated) << 1);
            flag = after % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final byte[] engineSign() {
        int value = counter;
        // (a & b) + (a | b) equals a + b, so next is counter + 27; from 0 it is 27 and flag
        // becomes 27.
        int next = (value & 0x1b) + (value | 0x1b);
        flag = next % 128;
        byte[] signature;
        if (next % 2 == 0) {
            signature = this.skbSignatureSpi.engineSign();
            int trap = 86 / 0;
        } else {
            signature = this.skbSignatureSpi.engineSign();
        }

        int current = flag;
        int masked = current & 3;
        // left is current ^ 3 and right is twice current & 3, so after equals flag + 3; from a
        // flag of 27 the counter ends at 30.
        int left = (current | 3) & ~masked;
        int right = -(-(masked << 1));
        int after = (left ^ right) + ((left & right) << 1);
        counter = after % 128;
        return signature;
    }

    @Override
    protected final void engineUpdate(byte input) {
        int value = flag;
        int shifted = ((value ^ 0x25) | (value & 0x25)) << 1;
        int negated = -((~value & 0x25) | (value & ~0x25));
        // These lines reduce to flag + 0x25; a flag of 1 gives 38, which is even, so counter
        // becomes 38.
        int next = (shifted & negated) + (negated | shifted);
        counter = next % 128;
        if (next % 2 == 0) {
            this.skbSignatureSpi.engineUpdate(input);
        } else {
            this.skbSignatureSpi.engineUpdate(input);
            int length = ((Object[]) null).length;
        }

        // Continuing that example, 38 + 49 = 87, leaving flag at 87.
        int after = counter + 49;
        flag = after % 128;
        if (after % 2 == 0) {
            int trap = 64 / 0;
        }
    }

    @Override
    protected final void engineUpdate(byte[] input, int offset, int length) {
        try {
            int value = counter;
            int masked = value & 0x3b;
            int combined = (value ^ 0x3b) | masked;
            int next = (masked ^ combined) + ((combined & masked) << 1);
            flag = next % 128;
            if (next % 2 != 0) {
                this.skbSignatureSpi.engineUpdate(input, offset, length);
                return;
            }
            this.skbSignatureSpi.engineUpdate(input, offset, length);
            int trap = ((Object[]) null).length;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final boolean engineVerify(byte[] signature) {
        try {
            int value = flag;
            // 2 * (flag | 0x5a) - (flag ^ 0x5a) equals flag + 0x5a, so next is flag + 89; a flag
            // of 1 gives 90.
            int next = ((value | 0x5a) << 1) - (value ^ 0x5a) - 1;
            counter = next % 128;

            boolean verified = this.skbSignatureSpi.engineVerify(signature);

            int current = counter + 53 - 1;
            // Since current | 0xffffffff is -1, this is -2 - ~current, which equals current - 1,
            // so flag ends at counter + 51 modulo 128.
            int after = ((current | 0xffffffff) << 1) - ~current;
            flag = after % 128;
            return verified;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
