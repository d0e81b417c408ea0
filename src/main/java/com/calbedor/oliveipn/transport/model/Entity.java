/*
 * Donation target record holding the entity's id, English and Arabic names and logo, plus a bank
 * account given as bank id, bank name and account number. Both names are kept side by side, and
 * this class neither chooses between them by language nor falls back from one to the other.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * A donation target.
 */
public class Entity {
    private String bankAccNumber;
    private String bankId;
    private String bankName;
    private String entityId;
    /**
     * entityLogo is a plain string, and this class neither loads nor checks it.
     */
    private String entityLogo;
    private String entityNameAr;
    private String entityNameEn;

    public String getBankAccNumber() {
        return bankAccNumber;
    }

    public void setBankAccNumber(String bankAccNumber) {
        this.bankAccNumber = bankAccNumber;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityLogo() {
        return entityLogo;
    }

    public void setEntityLogo(String entityLogo) {
        this.entityLogo = entityLogo;
    }

    public String getEntityNameAr() {
        return entityNameAr;
    }

    public void setEntityNameAr(String entityNameAr) {
        this.entityNameAr = entityNameAr;
    }

    public String getEntityNameEn() {
        return entityNameEn;
    }

    public void setEntityNameEn(String entityNameEn) {
        this.entityNameEn = entityNameEn;
    }
}
