/*
 * Holds the IPA to unblock, the PIN and the device details as a mutable bean with plain getters
 * and setters; no field is checked here.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Removes an IPA from the block list.
 */
public class UnBlockRequest {
    private String ipa;
    private String pin;
    private DeviceDetails device;

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
