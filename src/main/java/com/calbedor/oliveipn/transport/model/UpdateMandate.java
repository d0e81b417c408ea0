/*
 * Bean that carries only the transaction id of a mandate change, with no checks.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Change of a mandate.
 */
public class UpdateMandate {
    private String txnid;

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }
}
