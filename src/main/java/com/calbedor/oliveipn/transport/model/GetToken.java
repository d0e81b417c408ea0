/*
 * Mutable holder for a mobile number, a type string, device details and three credential messages,
 * each read and written through plain accessors that do no validation.
 */
package com.calbedor.oliveipn.transport.model;

import com.zalbetix.meezapaysl.vo.CredMessage;

public class GetToken {

    String mobileNumber;

    /**
     * These fields are package-private, so classes in this package can set them directly without
     * the setters.
     */
    CredMessage slk;
    CredMessage kcv;
    CredMessage pa;

    String type;
    DeviceDetails device;

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CredMessage getSlk() {
        return this.slk;
    }

    public void setSlk(CredMessage slk) {
        this.slk = slk;
    }

    public CredMessage getKcv() {
        return this.kcv;
    }

    public void setKcv(CredMessage kcv) {
        this.kcv = kcv;
    }

    public CredMessage getPa() {
        return this.pa;
    }

    public void setPa(CredMessage pa) {
        this.pa = pa;
    }

    public DeviceDetails getDevice() {
        return this.device;
    }

    public void setDevice(DeviceDetails device) {
        // Keeps the caller's reference, so later changes to that object show through here.
        this.device = device;
    }
}
