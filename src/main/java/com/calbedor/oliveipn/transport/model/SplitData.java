/*
 * One row of a split bill, holding the payer's IPA and name and the amount of that share. txnId,
 * status and refNo are plain strings with no defaults, so each stays null until set.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * One payer's share of a split bill, with the status and reference the server gives it.
 */
public class SplitData {
    private Amount amount;
    private String payerIpa;
    private String payerName;
    private String txnId;
    private String status;
    private String refNo;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
