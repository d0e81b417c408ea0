/*
 * Secure-library data for a payment. It adds to LibTransportData a mode, the payment request, the
 * amount as a string, an account and a PaymentSalt. As in MandateUpdateData, the amount is held
 * both here and in the salt, and each copy is set separately.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Secure-library data of a payment.
 */
public class PayTransportData extends LibTransportData {
    private int mode;
    private PayRequest payrequest;
    private String amount;
    private Account account;
    private PaymentSalt salt;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public PayRequest getPayrequest() {
        return payrequest;
    }

    public void setPayrequest(PayRequest payrequest) {
        this.payrequest = payrequest;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public PaymentSalt getSalt() {
        return salt;
    }

    public void setSalt(PaymentSalt salt) {
        this.salt = salt;
    }
}
