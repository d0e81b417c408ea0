/*
 * Request body pairing a mandate's transaction id with the action taken on it; action is free text
 * and nothing here checks it.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Decision on a mandate.
 */
public class AuthorizeMandateRequest {
    private String txnId;
    private String action;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
