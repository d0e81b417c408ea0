package com.calbedor.oliveipn.transport.model;

/**
 * Session token issued by authenticate, with the customer it belongs to.
 */
public class TokenResponse {
    private String token;
    private String name;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
