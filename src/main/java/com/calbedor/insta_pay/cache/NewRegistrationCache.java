package com.calbedor.insta_pay.cache;

import com.calbedor.oliveipn.transport.model.RegistrationReq;

/**
 * The registration form while the user reads the licence (EULA): the details typed so far and
 * whether the licence was agreed. One instance for the process.
 */
public class NewRegistrationCache {
    private static NewRegistrationCache instance;
    public Boolean isLicenceAgreed;
    public RegistrationReq request;

    public static NewRegistrationCache getInstance() {
        if (instance == null) {
            instance = new NewRegistrationCache();
        }
        return instance;
    }

    public RegistrationReq getRequest() {
        return request;
    }

    public void setRequest(RegistrationReq request) {
        this.request = request;
    }

    public void setLicenceAgreed(boolean licenceAgreed) {
        this.isLicenceAgreed = licenceAgreed;
    }
}
