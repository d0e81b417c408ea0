/*
 * Request that adds OTP data to the inherited request fields and takes its input from the payer.
 */
package com.calbedor.oliveipn.transport.model;

public class GenOTPRequest extends IpnPinRequest implements CheckSum {
    public OtpData otpData;

    public OtpData getOtpData() {
        return this.otpData;
    }

    public void setOtpData(OtpData otpData) {
        this.otpData = otpData;
    }

    @Override
    public String getInput() {
        // Only the payer's input is returned and otpData is ignored; a null payer throws
        // NullPointerException.
        return payer.getInput();
    }

}
