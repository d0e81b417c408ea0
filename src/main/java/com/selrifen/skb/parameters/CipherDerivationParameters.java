/*
 * Mutable holder for the inputs of a cipher-based derivation: algorithm, direction, extra cipher
 * parameters, flags, an IV with its own size, and the key as SecureData; each getter returns
 * whatever the constructor or the matching setter last stored.
 */
package com.selrifen.skb.parameters;

import com.selrifen.skb.Cipher;
import com.selrifen.skb.SecureData;

public class CipherDerivationParameters implements DerivationParameters {
	private Cipher.CipherAlgorithm cipherAlgorithm;
	private Cipher.CipherDirection cipherDirection;
	private CipherParameters cipherParameters;
	private int cipherFlags;
	private byte[] iv;
	/**
	 * Kept apart from iv, and nothing here checks it against iv.length.
	 */
	private long ivSize;
	private SecureData secureData;

	public CipherDerivationParameters(Cipher.CipherAlgorithm cipherAlgorithm, Cipher.CipherDirection cipherDirection, CipherParameters cipherParameters, int cipherFlags, byte[] iv, long ivSize, SecureData secureData) {
		this.cipherAlgorithm = cipherAlgorithm;
		this.cipherDirection = cipherDirection;
		this.cipherParameters = cipherParameters;
		this.cipherFlags = cipherFlags;
		// Stores the caller's array reference, so later changes to that array show through getIv.
		this.iv = iv;
		this.ivSize = ivSize;
		this.secureData = secureData;
	}

	public Cipher.CipherAlgorithm getAlgorithm() {
		return this.cipherAlgorithm;
	}

	/**
	 * The key is the SecureData passed as the constructor's last argument or through setCipherKey.
	 */
	public SecureData getCipherKey() {
		return this.secureData;
	}

	public CipherParameters getCipherParameters() {
		return this.cipherParameters;
	}

	public Cipher.CipherDirection getDirection() {
		return this.cipherDirection;
	}

	public int getFlags() {
		return this.cipherFlags;
	}

	public byte[] getIv() {
		return this.iv;
	}

	public long getIvSize() {
		return this.ivSize;
	}

	public void setAlgorithm(Cipher.CipherAlgorithm algorithm) {
		cipherAlgorithm = algorithm;
	}

	public void setCipherKey(SecureData key) {
		secureData = key;
	}

	public void setCipherParameters(CipherParameters params) {
		cipherParameters = params;
	}

	public void setDirection(Cipher.CipherDirection direction) {
		cipherDirection = direction;
	}

	public void setFlags(int flags) {
		cipherFlags = flags;
	}

	/**
	 * Replacing the array leaves ivSize unchanged; call setIvSize too if the length changes.
	 */
	public void setIv(byte[] iv) {
		this.iv = iv;
	}

	public void setIvSize(long ivSize) {
		this.ivSize = ivSize;
	}
}
