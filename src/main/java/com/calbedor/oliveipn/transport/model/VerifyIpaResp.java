package com.calbedor.oliveipn.transport.model;

/**
 * The payee behind an IPA and whether it is on the payer's bank.
 */
public class VerifyIpaResp {
    private String name;
    private String isOnus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsOnus() {
        return isOnus;
    }

    public void setIsOnus(String isOnus) {
        this.isOnus = isOnus;
    }
}
