/*
 * Immutable holder of one saved registration row: the constructor sets all six values once, and
 * afterwards they are only read.
 */
package com.zalbetix.meezapaysl.input;

/**
 * The registration the secure library keeps: app, mobile and device, the secure keys and when
 * they were saved.
 */
public class CLSecureData {
    private final String appId;
    private final String mobile;
    private final String deviceId;
    private final String sKey;
    private final String slKey;
    private final String dateString;

    /**
     * The argument order must match the column order of the CLSQLiteHelper query: appId, mobile,
     * deviceId, sKey, slKey, dateString.
     */
    public CLSecureData(String appId, String mobile, String deviceId, String sKey, String slKey, String dateString) {
        this.appId = appId;
        this.mobile = mobile;
        this.deviceId = deviceId;
        this.sKey = sKey;
        this.slKey = slKey;
        this.dateString = dateString;
    }

    public String getAppId() {
        return appId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getsKey() {
        return sKey;
    }

    public String getSlKey() {
        return slKey;
    }

    public String getDateString() {
        return dateString;
    }
}
