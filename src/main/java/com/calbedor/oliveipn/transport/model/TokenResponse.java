package com.calbedor.oliveipn.transport.model;

/**
 * Session token issued by authenticate.
 */
public class TokenResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
