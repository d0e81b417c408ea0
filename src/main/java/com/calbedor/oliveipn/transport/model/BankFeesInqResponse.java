/*
 * Fee inquiry reply holding the payment amount and three separate fees (bank, PSP and bear), each
 * a Fees with its own value and currency. No total is computed here, so any sum is left to the
 * caller.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Fees of a payment.
 */
public class BankFeesInqResponse {
    private Amount amount;
    private Fees bankFee;
    private Fees pspFee;
    private Fees bearFee;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public Fees getBankFee() {
        return bankFee;
    }

    public void setBankFee(Fees bankFee) {
        this.bankFee = bankFee;
    }

    public Fees getPspFee() {
        return pspFee;
    }

    public void setPspFee(Fees pspFee) {
        this.pspFee = pspFee;
    }

    public Fees getBearFee() {
        return bearFee;
    }

    public void setBearFee(Fees bearFee) {
        this.bearFee = bearFee;
    }
}
