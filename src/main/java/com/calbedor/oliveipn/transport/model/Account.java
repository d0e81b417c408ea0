/*
 * Holds one account's details as a mutable bean that also implements CheckSum. Its fields are
 * public and also have getters and setters, so callers may use either. getInput builds the
 * checksum text from nine of the fields in a fixed order, and toString returns that same text.
 * bankName, bankId, subAccType, authType, isGi, accDesc and the checked flag never feed into it.
 */
package com.calbedor.oliveipn.transport.model;

public class Account implements CheckSum {
    /**
     * These constants are plain string values that callers can compare against; nothing in this
     * class reads them.
     */
    public static final String HASPIN = "Y";
    public static final String ACCOUNT_FORMAT1 = "FORMAT01";
    public static final String ACCOUNT_FORMAT02 = "FORMAT02";
    public static final String ACCOUNT_FORMAT2 = "FORMAT2";
    public static final String STATUS_ACTIVE = "ACTIVE";
    public static final String STATUS_INACTIVE = "R";

    /**
     * Direct writes to these public fields and calls to the setters change the same storage, so
     * either route changes what getInput returns.
     */
    public String bankName;
    public String bankId;
    public String maskedAccNo;
    public String accounttype;
    public String subAccType;
    public String uid;
    public String status;
    public String name;
    public String authType;
    public int authPINLen;
    public String hasIPNPIN;
    public String ipa;
    public String isGi;
    /**
     * Package-private, so code outside this package reaches it only through getAccDesc and
     * setAccDesc; it is not part of the checksum input.
     */
    String accDesc;
    /**
     * The checked flag is kept only in memory and appears in neither getInput nor toString, so
     * toggling it never changes the checksum input.
     */
    private boolean checked;

    // Concatenates the account fields into the checksum input; uid is included twice.
    @Override
    public String getInput() {
        // A null field is appended as the text "null", and authPINLen as decimal digits, with no
        // separators. For example, name "Ann", hasIPNPIN "Y", uid "u1", maskedAccNo "XX12", status
        // "ACTIVE", a null accounttype, ipa "p1" and authPINLen 4 give
        // "AnnYu1XX12u1ACTIVEnullp14".
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append(hasIPNPIN);
        builder.append(uid);
        builder.append(maskedAccNo);
        builder.append(uid);
        builder.append(status);
        builder.append(accounttype);
        builder.append(ipa);
        builder.append(authPINLen);
        return builder.toString();
    }

    @Override
    public String toString() {
        // This builds exactly the string getInput builds, in the same order, so changing the field
        // order in only one of the two methods would make them differ.
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(hasIPNPIN);
        sb.append(uid);
        sb.append(maskedAccNo);
        sb.append(uid);
        sb.append(status);
        sb.append(accounttype);
        sb.append(ipa);
        sb.append(authPINLen);
        return sb.toString();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getSubAccType() {
        return subAccType;
    }

    public void setSubAccType(String subAccType) {
        this.subAccType = subAccType;
    }

    public String getMaskedAccNo() {
        return maskedAccNo;
    }

    public void setMaskedAccNo(String maskedAccNo) {
        this.maskedAccNo = maskedAccNo;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public int getAuthPINLen() {
        return authPINLen;
    }

    public void setAuthPINLen(int authPINLen) {
        this.authPINLen = authPINLen;
    }

    public String getHasIPNPIN() {
        return hasIPNPIN;
    }

    public void setHasIPNPIN(String hasIPNPIN) {
        this.hasIPNPIN = hasIPNPIN;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public String getIsGi() {
        return isGi;
    }

    public void setIsGi(String isGi) {
        this.isGi = isGi;
    }

    public String getAccDesc() {
        return accDesc;
    }

    public void setAccDesc(String accDesc) {
        this.accDesc = accDesc;
    }

}
