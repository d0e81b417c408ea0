/*
 * Login body holding a username, password, device id, app version and a numeric type. The
 * no-argument constructor leaves every field null and type at 0, and the one-argument constructor
 * sets only password, so callers fill the rest through the setters.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Login: the passkey with the customer's mobile number and device id, sent as headers.
 */
public class Authenticate {
    private String username;
    private String password;
    private String device;
    private String appVersion;
    /**
     * Because this is an int, it is 0 unless set, and this class gives no meaning to any value.
     */
    private int type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Authenticate() {
    }

    public Authenticate(String password) {
        this.password = password;
    }
}
