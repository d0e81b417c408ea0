/*
 * Request model holding a mobile number and device details, which builds its checksum input by
 * joining the number with the device's own input.
 */
package com.calbedor.oliveipn.transport.model;

public class CustomerAcRequest implements CheckSum{
    String mobileNumber;
    DeviceDetails device;

    @Override
    public String getInput(){
        StringBuilder input = new StringBuilder();
        input.append(getMobileNumber());
        // The device must be set before this is called, or a NullPointerException is thrown; a
        // null mobile number is appended as the text "null".
        return input.append(getDevice().getInput()).toString();
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
