/*
 * Holds a health-check reply as public String fields plus a list of ServiceProvider entries, with
 * a getter and setter for each field; no method checks, parses or converts anything.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

public class HealthCheckResp {
    /**
     * The allow flags and version fields are kept as raw strings, so callers must do any
     * comparison or boolean reading.
     */
    public String loginAllow;
    public String minVersion;
    public String maxVersion;
    public String registerAllow;
    public String appPubKey;
    public String customerCareWatsappNumber;
    public String customerCareNumber;
    public String keywordMsg;

    public String getKeywordMsg() {
        return keywordMsg;
    }

    public void setKeywordMsg(String keywordMsg) {
        this.keywordMsg = keywordMsg;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object.
     */
    public ArrayList<ServiceProvider> getServiceProverderNum() {
        return serviceProverderNum;
    }

    /**
     * Stores the given reference as is; passing null leaves later getter calls returning null.
     */
    public void setServiceProverderNum(ArrayList<ServiceProvider> serviceProverderNum) {
        this.serviceProverderNum = serviceProverderNum;
    }

    /**
     * Public like the other fields, so it can be read or replaced without the accessors; it stays
     * null until assigned.
     */
    public ArrayList<ServiceProvider> serviceProverderNum;

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getAppPubKey() {
        return appPubKey;
    }

    public void setAppPubKey(String appPubKey) {
        this.appPubKey = appPubKey;
    }

    public String getLoginAllow() {
        return loginAllow;
    }

    public void setLoginAllow(String loginAllow) {
        this.loginAllow = loginAllow;
    }

    public String getRegisterAllow() {
        return registerAllow;
    }

    public void setRegisterAllow(String registerAllow) {
        this.registerAllow = registerAllow;
    }

    public String getCustomerCareWatsappNumber() {
        return customerCareWatsappNumber;
    }

    public void setCustomerCareWatsappNumber(String customerCareWatsappNumber) {
        this.customerCareWatsappNumber = customerCareWatsappNumber;
    }

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.customerCareNumber = customerCareNumber;
    }
}
