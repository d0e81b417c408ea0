package com.calbedor.insta_pay.cache;

import com.calbedor.oliveipn.transport.model.Registration;

/**
 * The registration the bank holds for the bound mobile number (from mobile binding), kept for the
 * device-change registration that follows.
 */
public class RegistrationCache {
    private static RegistrationCache instance;
    private Registration registrationData;

    public static RegistrationCache getInstance() {
        if (instance == null) {
            instance = new RegistrationCache();
        }
        return instance;
    }

    public Registration getRegistrationData() {
        return registrationData;
    }

    public void setRegistrationData(Registration registrationData) {
        this.registrationData = registrationData;
    }
}
