/*
 * Carries a request's beneId and DeviceDetails as public fields with matching accessors, so field
 * access and getters read the same values, which are stored unvalidated, nulls included.
 */
package com.calbedor.oliveipn.transport.model;

public class BeneRemoveReq {

    public String beneId;
    public DeviceDetails device;

    public String getBeneId() {
        return beneId;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
