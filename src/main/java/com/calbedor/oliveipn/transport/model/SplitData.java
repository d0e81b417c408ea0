package com.calbedor.oliveipn.transport.model;

/**
 * One payer's share of a split bill.
 */
public class SplitData {
    private String amount;
    private String payerIpa;
    private String payerName;
    private String txnId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayerIpa() {
        return payerIpa;
    }

    public void setPayerIpa(String payerIpa) {
        this.payerIpa = payerIpa;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
