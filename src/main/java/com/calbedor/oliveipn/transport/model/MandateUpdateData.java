/*
 * Secure-library data for changing a mandate. It adds to LibTransportData the mandate change
 * itself, the source account, the amount, the payer and payee VPAs, a remark and a PaymentSalt.
 * The amount is held twice, as the string here and inside the salt, and each copy is set on its
 * own.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Secure-library data of a mandate change.
 */
public class MandateUpdateData extends LibTransportData {
    /**
     * This is an int, so it is 0 until set, and this class defines none of its values.
     */
    private int mode;
    private UpdateMandate updateMandate;
    private Account sourceAccount;
    private String amount;
    /**
     * payerVpa and payeeVpa are plain strings, set independently of the payer and payee held in
     * salt.
     */
    private String payerVpa;
    private String payeeVpa;
    private String remark;
    private PaymentSalt salt;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public UpdateMandate getUpdateMandate() {
        return updateMandate;
    }

    public void setUpdateMandate(UpdateMandate updateMandate) {
        this.updateMandate = updateMandate;
    }

    public Account getSourceAccount() {
        return sourceAccount;
    }

    public void setSourceAccount(Account sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayerVpa() {
        return payerVpa;
    }

    public void setPayerVpa(String payerVpa) {
        this.payerVpa = payerVpa;
    }

    public String getPayeeVpa() {
        return payeeVpa;
    }

    public void setPayeeVpa(String payeeVpa) {
        this.payeeVpa = payeeVpa;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PaymentSalt getSalt() {
        return salt;
    }

    public void setSalt(PaymentSalt salt) {
        this.salt = salt;
    }
}
