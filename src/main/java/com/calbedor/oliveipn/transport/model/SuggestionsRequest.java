/*
 * Carries a mobile number, a selectIpa value and a uid as strings, each null until its setter
 * runs, with no checking or normalising of values.
 */
package com.calbedor.oliveipn.transport.model;

public class SuggestionsRequest {
    String mobileNumber;
    String selectIpa;
    String uid;

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSelectIpa() {
        return this.selectIpa;
    }

    public void setSelectIpa(String selectIpa) {
        this.selectIpa = selectIpa;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
