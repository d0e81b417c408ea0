package com.calbedor.oliveipn.transport.model;

/**
 * Salt of a payment credential: the salt with the amount and the payee.
 */
public class PaymentSalt extends Salt {
    private String amount;
    private String payee;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }
}
