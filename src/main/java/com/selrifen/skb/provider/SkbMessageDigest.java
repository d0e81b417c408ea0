/*
 * Adapts a digest transform from `Engine` to the `MessageDigestSpi` contract, chosen by a standard
 * algorithm name. The constructor looks the upper-cased name up in a static table, builds
 * `DigestTransformParameters` once and creates the first transform. Updates feed bytes into the
 * current transform. `engineDigest` reads the transform's output and then calls `engineReset`,
 * which rebuilds the transform from the same parameters. Two static counters are shared by all
 * instances and rewritten on every call, and their parity decides the branches below.
 */
package com.selrifen.skb.provider;

import static com.selrifen.skb.Transform.TransformType.SKB_TRANSFORM_TYPE_DIGEST;

import com.selrifen.skb.Engine;
import com.selrifen.skb.Transform;
import com.selrifen.skb.Transform.DigestAlgorithm;
import com.selrifen.skb.parameters.DigestTransformParameters;

import java.security.MessageDigestSpi;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class SkbMessageDigest extends MessageDigestSpi {

    /**
     * Keys are upper-case names, so exactly six names are recognised: SHA-1, SHA-224, SHA-256,
     * SHA-384, SHA-512 and MD5.
     */
    static final Map<String, DigestAlgorithm> SKB_ALGORITHM_MAP = new HashMap<>();
    // Branch-selecting counters; their parity picks the path taken below.
    private static int guardDefault = 1;
    /**
     * Starts at 0. The static block leaves guard even and guardDefault odd, and each method below
     * keeps that pair of parities.
     */
    private static int guard;

    static {
        int adjust = guard;
        // Forms such as (a ^ k) + ((a & k) << 1) equal a + k, and x - 128 * (x / 128) is x % 128
        // for these non-negative values. With guard at 0, first is 91, so the else branch runs and
        // guardDefault becomes 91.
        int first = (adjust ^ 91) + ((adjust & 91) << 1);
        guardDefault = first - (128 * (first / 128));

        if (first % 2 == 0) {
            SKB_ALGORITHM_MAP.put("SHA-1", DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA1);
            SKB_ALGORITHM_MAP.put("SHA-224", DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA224);
            int junk = 13 / 0;
        } else {
            SKB_ALGORITHM_MAP.put("SHA-1", DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA1);
            SKB_ALGORITHM_MAP.put("SHA-224", DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA224);
        }

        int current = guardDefault;
        int value1 = current & 65;
        // 91 & 65 is 65 and value3 works out to 91 + 65 = 156, so guard becomes 28 and, since 156
        // is even, the else branch runs.
        int value3 = ((current ^ 65 | value1) << 1) - ((current | 65) & ~value1);
        int value4 = value3 / 128;
        guard = value3 - (128 * value4);

        String shaMd5;

        if (value3 % 2 != 0) {
            String sha256Key = "SHA-256";
            shaMd5 = "MD5";
            DigestAlgorithm sha256Value = DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA256;
            SKB_ALGORITHM_MAP.put(sha256Key, sha256Value);
            ((Object) null).hashCode();
        } else {
            shaMd5 = "MD5";
            String sha256Key = "SHA-256";
            DigestAlgorithm sha256Value = DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA256;
            SKB_ALGORITHM_MAP.put(sha256Key, sha256Value);
        }

        SKB_ALGORITHM_MAP.put("SHA-384", DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA384);
        SKB_ALGORITHM_MAP.put("SHA-512", DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA512);

        int guardCopy = guard;
        int orCopy = guardCopy | 99;
        int andCopy = guardCopy & 99;

        // sumValue is 28 + 99 = 127. After the last step guardDefault is 28 + 63 = 91, odd, while
        // guard stays 28.
        int sumValue = andCopy + orCopy;
        int highPart = sumValue / 128;
        guardDefault = sumValue - (128 * highPart);

        SKB_ALGORITHM_MAP.put(shaMd5, DigestAlgorithm.SKB_DIGEST_ALGORITHM_MD5);

        int guardLast = guard;
        int lastValue = ((guardLast | 63) << 1) - (guardLast ^ 63);
        guardDefault = lastValue - (128 * (lastValue / 128));
    }

    private final DigestTransformParameters params;
    private Transform transform;

    SkbMessageDigest(String algorithm) {
        IntegrityChecker.selfIntegrityChecking();

        Map<String, DigestAlgorithm> digestMap = SKB_ALGORITHM_MAP;
        // `Locale.ENGLISH` keeps upper-casing independent of the default locale.
        Locale en = Locale.ENGLISH;

        try {
            String upper = algorithm.toUpperCase(en);
            // A name missing from the map yields null, which is passed on unchanged. A null
            // algorithm string throws `NullPointerException` in `toUpperCase`.
            DigestAlgorithm digestAlg = digestMap.get(upper);

            params = new DigestTransformParameters(digestAlg);

            try {
                transform = Engine.createTransform(SKB_TRANSFORM_TYPE_DIGEST, params);
            } catch (Exception e) {
                // Checked failures from `createTransform` are wrapped, since the constructor
                // declares no checked exceptions.
                throw new RuntimeException(e);
            }
        } catch (NumberFormatException | ArrayStoreException caught) {
            throw caught;
        }
    }

    @Override
    protected final byte[] engineDigest() {
        int guardA = guard;
        // inc is guard + 65 and alt is guard + 73. With guard even, both are odd, so guardDefault
        // stays odd.
        int inc = (guardA & 65) + (guardA | 65);

        int product = inc / 128;
        guardDefault = inc - (128 * product);

        byte[] digest;
        try {
            // Calling `getOutput` with null gives the output length that sizes the array, and the
            // second call fills it.
            digest = new byte[transform.getOutput(null)];
            Transform t = transform;

            guardA = guard;
            int alt = (guardA ^ 73) - ~((guardA & 73) << 1) - 1;
            product = alt / 128;
            guardDefault = alt - (128 * product);

            t.getOutput(digest);
            // Rebuilding the transform after reading the output lets the object start a new
            // digest, as `MessageDigest` expects after `digest()`.
            engineReset();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        int mask = guardDefault;
        // alt is guardDefault + 7, which is even, so guard stays even and the odd branch is not
        // entered.
        int alt = (mask & 7) + (mask | 7);
        guard = alt - (128 * (alt / 128));

        if (alt % 2 != 0) {
            ((Object) null).hashCode();
        }
        return digest;
    }

    @Override
    protected final void engineReset() {
        int guardA = guardDefault;
        int mask = guardA & 87;
        // alt is guardDefault + 87. Since guardDefault is odd on entry, flipped is true and guard
        // becomes even.
        int alt = (guardA ^ 87) - ~(mask << 1) - 1;
        guard = alt - (128 * (alt / 128));

        boolean flipped = (alt % 2 != 0) ? false : true;

        try {
            if (flipped) {
                transform = Engine.createTransform(SKB_TRANSFORM_TYPE_DIGEST, params);
            } else {
                transform = Engine.createTransform(SKB_TRANSFORM_TYPE_DIGEST, params);
                ((Object) null).hashCode();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected final void engineUpdate(byte b) {
        int current = guard;
        // guardDefault becomes guard + 111, and guard finally becomes guardDefault + 21. For
        // example, guard 28 gives guardDefault 11 (139 % 128) and guard 32.
        int step1 = ((current | 112) << 1) - (current ^ 112) - 1;
        int step2 = step1 / 128;
        guardDefault = step1 - (128 * step2);

        try {
            byte[] single = new byte[]{b};

            int temp = guardDefault;
            int final1 = temp ^ 121;
            int final2 = (temp & 121) | final1;
            int combined = final2 << 1;
            int negation = -final1;
            int total = (combined & negation) + (combined | negation);

            guard = total - (128 * (total / 128));

            transform.addBytes(single);

            int last = guardDefault;
            int lastValue = (last & 21) + (last | 21);
            guard = lastValue - (128 * (lastValue / 128));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected final void engineUpdate(byte[] input, int offset, int length) {
        int current = guardDefault;
        int calc1 = current & 5;
        int calc2 = current ^ 5;
        int calc3 = calc1 | calc2;
        calc3 = -(-calc3);
        // value equals guardDefault + 5, which is even for an odd guardDefault, so the first
        // branch runs. For example, 91 gives guard 96.
        int value = ((calc1 | calc3) << 1) - (calc3 ^ calc1);

        guard = value - (128 * (value / 128));

        try {
            if ((value % 2) == 0) {
                transform.addBytes(input, offset, length);
            } else {
                transform.addBytes(input, offset, length);

                int junk = 10;
                junk = 10 / 0;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
