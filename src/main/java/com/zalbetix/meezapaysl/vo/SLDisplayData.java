/*
 * A mutable holder of seven string properties, each with a plain getter and setter and no other
 * logic, so the display's inputs can be filled one at a time and read back later. Every field
 * starts null and stays null until its setter runs; no value is checked or converted.
 */
package com.zalbetix.meezapaysl.vo;

/**
 * What the secure display shows: the encrypted data, its type ("BALANCE", "MINISTATEMENT", "OTP")
 * and the account it belongs to.
 */
public class SLDisplayData {
    private String accountNo;
    private String accountSubType;
    private String bankName;
    /**
     * Any string is stored here; nothing in this class limits it to the three types named above.
     */
    private String displayType;
    /**
     * Kept exactly as given; this class neither decrypts nor validates it.
     */
    private String encryptedData;
    private String language;
    private String displayInfo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountSubType() {
        return accountSubType;
    }

    public void setAccountSubType(String accountSubType) {
        this.accountSubType = accountSubType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDisplayInfo() {
        return displayInfo;
    }

    public void setDisplayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
    }
}
