/*
 * Carries one SecureData and two plain byte arrays as DerivationParameters; all three fields are
 * final and set only by the constructor.
 */
package com.selrifen.skb.parameters;

import com.selrifen.skb.SecureData;

public class ShaAesDerivationParameters implements DerivationParameters {
	private final SecureData secureP;
	private final byte[] plain1;
	private final byte[] plain2;
	
	/**
	 * The arrays are kept as given, not copied, and nulls are not rejected.
	 */
	public ShaAesDerivationParameters(SecureData secureP, byte[] plain1, byte[] plain2) {
		this.secureP = secureP;
		this.plain1 = plain1;
		this.plain2 = plain2;
	}
	
	public byte[] getPlain1() {
		return plain1;
	}
	
	public byte[] getPlain2() {
		return plain2;
	}
	
	public SecureData getSecureP() {
		return secureP;
	}
}
