/*
 * Adds a SignExtendedParameters extension to the algorithm and key held by
 * SignTransformParameters, reusing the parent's getters and setters for those two.
 */
package com.selrifen.skb.parameters;

import com.selrifen.skb.SecureData;
import com.selrifen.skb.Transform;

public class SignTransformParametersEx extends SignTransformParameters {
	private SignExtendedParameters extension;
	
	public SignTransformParametersEx(Transform.SignatureAlgorithm algorithm, SecureData key, SignExtendedParameters extension) {
		super(algorithm, key);
		
		// The extension is stored as given; nothing here checks it for null.
		this.extension = extension;
	}
	public SignExtendedParameters getExtension() {
		return extension;
	}
	
	public void setExtension(SignExtendedParameters extension) {
		this.extension = extension;
	}
}
