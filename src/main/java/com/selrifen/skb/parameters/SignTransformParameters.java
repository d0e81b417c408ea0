/*
 * Mutable holder pairing a Transform.SignatureAlgorithm with a SecureData key as
 * TransformParameters; the setters let one instance be reused with another algorithm or key.
 */
package com.selrifen.skb.parameters;

import com.selrifen.skb.SecureData;
import com.selrifen.skb.Transform;

public class SignTransformParameters implements TransformParameters {
	private Transform.SignatureAlgorithm algorithm;
	private SecureData key;
	
	/**
	 * Neither argument is checked for null.
	 */
	public SignTransformParameters(Transform.SignatureAlgorithm algorithm, SecureData key) {
		this.algorithm = algorithm;
		this.key = key;
	}
	
	public Transform.SignatureAlgorithm getAlgorithm() {
		return algorithm;
	}
	
	public void setAlgorithm(Transform.SignatureAlgorithm algorithm) {
		this.algorithm = algorithm;
	}
	
	public SecureData getKey() {
		return key;
	}
	
	public void setKey(SecureData key) {
		this.key = key;
	}
}
