/*
 * Collect request body holding the requester's account, the payer's IPA and name, an expiry date,
 * remarks, the amount and the device. The expiry is a plain string, and nothing here checks its
 * format or that it lies in the future. Unlike AcRequest and DeviceDetails, this class does not
 * implement CheckSum.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Asks a payer for money.
 */
public class CollectRequest {
    private Account account;
    private String payerIpa;
    private String payerName;
    private String expDate;
    private String remarks;
    /**
     * The amount is an Amount object here, not a string as in PayTransportData.
     */
    private Amount amount;
    private DeviceDetails device;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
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

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
