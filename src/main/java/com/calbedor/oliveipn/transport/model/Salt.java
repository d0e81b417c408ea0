/*
 * Plain holder of the values a credential is bound to, all strings with no checks; PaymentSalt
 * extends it with the amount and payee. appId, deviceId and mobileNumber match the three fields
 * DeviceDetails uses for its checksum input, but they are separate fields here, not a reference to
 * a DeviceDetails.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * What the secure library binds a credential to: the transaction, the app, the device and the customer.
 */
public class Salt {
    private String appId;
    private String deviceId;
    private String mobileNumber;
    private String txnId;
    private String payer;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }
}
