/*
 * Value holder for one credential entry of the secure library, with plain getters and setters and
 * no checks.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * One credential the secure library asks for (type PIN/OTP/..., subtype IPNPIN/..., digits and their kind).
 */
public class CredAllowed {
    /**
     * dLength is an int that defaults to 0, while minLength is a String that is never parsed here,
     * and nothing checks one against the other. The getter names keep the lowercase d (getdLength,
     * getdType) to match the field names.
     */
    private int dLength;
    private String dType;
    private String minLength;
    private String subtype;
    private String type;

    public int getdLength() {
        return dLength;
    }

    public void setdLength(int dLength) {
        this.dLength = dLength;
    }

    public String getdType() {
        return dType;
    }

    public void setdType(String dType) {
        this.dType = dType;
    }

    public String getMinLength() {
        return minLength;
    }

    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
