package com.calbedor.oliveipn.transport.model;

import com.zalbetix.meezapaysl.vo.CredMessage;

/**
 * Asks a bank for the customer's accounts with the credential built by the secure library.
 */
public class FetchAccount {
    private String bankId;
    private String txnId;
    private CredMessage credMessage;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public CredMessage getCredMessage() {
        return credMessage;
    }

    public void setCredMessage(CredMessage credMessage) {
        this.credMessage = credMessage;
    }
}
