/*
 * Request body for the account fetch, carrying a bank, a transaction id, the customer's mobile
 * number, the secure-library credential and the device. Only bankId, txnId and mobileNumber feed
 * the checksum input, so the credential and the device travel in the body without being covered by
 * it.
 */
package com.calbedor.oliveipn.transport.model;

import com.zalbetix.meezapaysl.vo.CredMessage;

/**
 * Body of the account fetch, built from a FetchAccount.
 */
public class AcRequest implements CheckSum {
    private String bankId;
    private String txnId;
    private String mobileNumber;
    private CredMessage credMessage;
    private DeviceDetails device;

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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public CredMessage getCredMessage() {
        return credMessage;
    }

    public void setCredMessage(CredMessage credMessage) {
        this.credMessage = credMessage;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }

    /** Checksum input: bank, transaction and mobile number. */
    @Override
    public String getInput() {
        // The fields are joined with no separator, and a null field adds the text "null": bankId
        // "B1", txnId "T7" and mobileNumber "0100" give "B1T70100".
        return bankId + txnId + mobileNumber;
    }
}
