/*
 * Serializable holder for an encrypted Base64 string plus ki and code strings, each set by a
 * constructor or setter and left null otherwise.
 */
package com.zalbetix.meezapaysl.vo;

import java.io.Serializable;

public class Data implements Serializable {
    /**
     * Fixed stream identifier; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 3127155517821984048L;
    public Data() {
    }
    public void setKi(String ki) {
        this.ki = ki;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data(String encryptedBase64String) {
        this.encryptedBase64String = encryptedBase64String;
    }

    public String getEncryptedBase64String() {
        return encryptedBase64String;
    }

    public void setEncryptedBase64String(String encryptedBase64String) {
        this.encryptedBase64String = encryptedBase64String;
    }
	
	public String ki;
    public String code, encryptedBase64String;
}
