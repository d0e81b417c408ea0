/*
 * Bank directory entry holding the bank id, English and Arabic names, a code, a logo and the PIN
 * length the bank uses for authentication. The fields are public and also have getters and
 * setters, so code can read or write them either way.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.Comparator;

/**
 * A bank on the IPN network.
 */
public class IpnBanks {
    public String bankId;
    public String enName;
    public String arName;
    public String code;
    public String logo;
    /**
     * This is an int, so it is 0 until set, and nothing here checks it against any credential
     * length.
     */
    public int authPINLen;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getAuthPINLen() {
        return authPINLen;
    }

    public void setAuthPINLen(int authPINLen) {
        this.authPINLen = authPINLen;
    }

    /** Orders banks by English name. */
    public static final Comparator bankNameComparator = new IpnBanksEnNameComparator();
}
