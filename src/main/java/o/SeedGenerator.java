/*
 * Builds and updates a four-element long state from two 32-bit seeds using fixed-multiplier
 * arithmetic that wraps on long overflow.
 */
package o;

public class SeedGenerator {

    static long[] createState(int seed1, int seed2) {
        long[] seeds = new long[4];
        // seed1 fills the high 32 bits and seed2 the low 32, both treated as unsigned.
        seeds[0] = (seed1 & 0xffffffffL) << 32 | seed2 & 0xffffffffL;
        for (int i = 1; i < 4; i++) {
            seeds[i] = nextSeed(seeds[i - 1], i);
        }
        return seeds;
    }

    private static long nextSeed(long seed, int n) {
        return lcg(seed, 0x6c078965L, 30, n);
    }

    static void advance(long[] seeds2, long[] seeds4, int index) {
        // Only slot (index + 3) % 4 of each array changes: seeds4 receives a quotient by
        // 0x7FFFFFFF and seeds2 a remainder.
        long t = 0x7FFFFDCDL * seeds2[index % 4] + seeds4[(index + 2) % 4];
        long nextSeed = 0x7FFFFDCDL * seeds2[(index + 3) % 4] + seeds4[(index + 2) % 4];
        seeds4[(index + 3) % 4] = nextSeed / 0x7FFFFFFFL;
        seeds2[(index + 3) % 4] = t % 0x7FFFFFFFL;
    }

    private static long lcg(long seed, long multiplier, int shift, int add) {
        return (seed ^ seed >> shift) * multiplier + add;
    }
}
