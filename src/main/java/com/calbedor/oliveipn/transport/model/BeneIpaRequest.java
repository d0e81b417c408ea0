/*
 * Request wrapper pairing a BeneIpa with DeviceDetails, filled through setters after the implicit
 * no-argument constructor; both start null until set.
 */
package com.calbedor.oliveipn.transport.model;

public class BeneIpaRequest {
    BeneIpa beneIpa;
    DeviceDetails deviceDetails;

    public BeneIpa getBeneIpa() {
        return this.beneIpa;
    }

    public void setBeneIpa(BeneIpa beneIpa) {
        this.beneIpa = beneIpa;
    }

    public DeviceDetails getDeviceDetails() {
        return this.deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
