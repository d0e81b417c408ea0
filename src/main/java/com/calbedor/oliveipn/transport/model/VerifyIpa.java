/*
 * Plain mutable holder for a mobile number, a type string, a payee IPA, and nested device and
 * payer objects, with no validation or defaults.
 */
package com.calbedor.oliveipn.transport.model;

public class VerifyIpa
{
    /**
     * All five fields are public, so callers can skip the accessors; each getter returns the
     * stored reference unchanged, and unset fields stay null.
     */
    public String mobileNumber;
    public String type;
    public String payeeIpa;
    public DeviceDetails device;
    public PayerInfo payerinfo;

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPayeeIpa() {
        return this.payeeIpa;
    }

    public void setPayeeIpa(String payeeIpa) {
        this.payeeIpa = payeeIpa;
    }

    public DeviceDetails getDevice() {
        return this.device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }

    public PayerInfo getPayerinfo() {
        return this.payerinfo;
    }

    public void setPayerinfo(PayerInfo payerinfo) {
        this.payerinfo = payerinfo;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
