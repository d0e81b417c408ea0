/*
 * Carries a transaction id and a Payer, and takes its CheckSum input wholly from the payer, so
 * txnId plays no part in it.
 */
package com.calbedor.oliveipn.transport.model;

public class SetGiIpaRequest implements CheckSum {
    public String txnId;
    public Payer payer;

    public String getTxnId() {
        return this.txnId;
    }

    public void setTxnId(String txt) {
        this.txnId = txt;
    }

    public Payer getPayer() {
        return this.payer;
    }

    public void setPayer(Payer payer) {
        this.payer = payer;
    }

    @Override
    public String getInput() {
        // A payer must be set first, or this throws NullPointerException.
        return this.payer.getInput();
    }
}
