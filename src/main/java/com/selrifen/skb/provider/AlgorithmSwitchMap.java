/*
 * Builds two lookup tables that turn the ordinals of the Cipher and KeyAlgorithm enums into small
 * case numbers, so callers can switch on an int for each constant. Each entry is written in its
 * own try block, so a constant missing at runtime leaves its slot at the default 0 while the rest
 * still fill. The static seed and cursor are carried from block to block, and the parity of one
 * derived value sets the AES entry in each table.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.provider.AlgorithmInfo.Cipher;
import com.selrifen.skb.provider.ProviderUtil.KeyAlgorithm;

class AlgorithmSwitchMap {

	// Scratch state stirred while the maps are filled; its parity decides the AES entries.
	private static int seed = 1, cursor;

	/**
	 * Indexed by Cipher ordinal; constants not assigned below keep 0.
	 */
	static final int[] cipherAlgorithmMap = new int[Cipher.values().length];
	static final int[] keyAlgorithmMap;

	// Constants that are missing from an enum at runtime are skipped.
	static {
		try {
			int ordinal = Cipher.AES.ordinal();
			// With seed at 1 this adds 0x5b through bitwise terms: (0x5a|1)<<1 is 182, minus 90
			// gives 92, which is even, so the AES cipher slot gets 1.
			int mixed = ((seed ^ 0x5b | seed & 0x5b) << 1) - (~seed & 0x5b | seed & ~0x5b);
			cursor = mixed % 128;
			cipherAlgorithmMap[ordinal] = ((mixed % 2 == 0) ? 1 : 0);
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.AES128.ordinal()] = 2;
			int mixed = cursor ^ 0x5b;
			// Adds 0x5b to cursor: 92 becomes 183, which the mod turns into 55.
			seed = (((cursor & 0x5b | mixed) << 1) - mixed) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.AES192.ordinal()] = 3;
			seed = (((cursor | 0x17) << 1) - ~-(cursor ^ 0x17) - 1) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.AES256.ordinal()] = 4;
			cursor = ((seed & 0x43) + (seed ^ 0x43 | seed & 0x43)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.DES.ordinal()] = 5;
			int sum = (seed & 0x34) + (seed | 0x34);
			// ~sum plus twice sum equals sum minus one; with seed 115 that gives 166, reduced to
			// 38.
			cursor = (~sum + ((sum & ~0) << 1)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			// The ordinal is read first, so a missing EC constant also skips the seed and cursor
			// updates and changes every later value.
			int ordinal = Cipher.EC.ordinal();
			cursor = (seed + 120 - 1) % 128;
			cipherAlgorithmMap[ordinal] = 6;
			seed = (cursor + 87 - 1 - 0 - 1) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.ECDSA.ordinal()] = 7;
			int common = seed & 0x65;
			cursor = (((seed ^ 0x65 | common) << 1) - ((seed | 0x65) & ~common)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.ECDH.ordinal()] = 8;
			int xor = cursor & ~0x17 | ~cursor & 0x17;
			int carry = -(-((0x17 & cursor) << 1));
			seed = (((xor | carry) << 1) - (carry ^ xor)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			cipherAlgorithmMap[Cipher.RSA.ordinal()] = 9;
			cursor = (seed + 85) % 128;
		} catch (NoSuchFieldError err) {
		}
		// Sized from the KeyAlgorithm constants; unlisted constants keep 0.
		keyAlgorithmMap = new int[KeyAlgorithm.values().length];
		try {
			int ordinal = KeyAlgorithm.AES.ordinal();
			// Equals cursor plus 0xe minus one; with every constant present cursor is 16 here, so
			// mixed is 29, which is odd, and the AES key slot also gets 1.
			int mixed = ((cursor | 0xe) << 1) - (cursor ^ 0xe) - 1;
			seed = mixed % 128;
			AlgorithmSwitchMap.keyAlgorithmMap[ordinal] = ((mixed % 2 != 0) ? 1 : 0);
			// Only the two AES slots read seed or cursor, so updates from here on change no table
			// entry.
			seed = (cursor + 117) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			AlgorithmSwitchMap.keyAlgorithmMap[KeyAlgorithm.DES.ordinal()] = 2;
			seed = (((cursor | 0x70) << 1) - (cursor ^ 0x70) - 1) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			AlgorithmSwitchMap.keyAlgorithmMap[KeyAlgorithm.DESEDE.ordinal()] = 3;
			int common = seed & 0x51;
			int doubled = (seed ^ 0x51 | common) << 1;
			int negated = -((seed | 0x51) & ~common);
			cursor = ((doubled & negated) + (negated | doubled)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			AlgorithmSwitchMap.keyAlgorithmMap[KeyAlgorithm.RSA.ordinal()] = 4;
			cursor = ((seed ^ 0x63) + ((seed & 0x63) << 1)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			AlgorithmSwitchMap.keyAlgorithmMap[KeyAlgorithm.ECCELGAMAL.ordinal()] = 5;
			seed = ((cursor & 0x1b) + (cursor | 0x1b)) % 128;
		} catch (NoSuchFieldError err) {
		}
		try {
			AlgorithmSwitchMap.keyAlgorithmMap[KeyAlgorithm.AESWRAP.ordinal()] = 6;
			cursor = (((seed ^ 0x2b | seed & 0x2b) << 1) - ~-(~seed & 0x2b | seed & ~0x2b) - 1) % 128;
		} catch (NoSuchFieldError err) {
		}
	}
}
