/*
 * Describes the app and device a request comes from: app id, name and version, device id, gcmId,
 * geo code, IP, language, location, mobile number, OS and type. All twelve fields are strings set
 * through plain setters with no checks. Only three of them feed the checksum input, so changing
 * any of the other nine leaves getInput unchanged.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * The device and app a request comes from; sent with most requests and part of their checksums.
 */
public class DeviceDetails implements CheckSum {
    private String appId;
    private String appName;
    private String appVersion;
    private String deviceId;
    private String gcmId;
    private String geoCode;
    private String ip;
    private String language;
    private String location;
    private String mobileNumber;
    private String os;
    private String type;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGcmId() {
        return gcmId;
    }

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Checksum input: the ids of the app, device and customer, in this order. */
    @Override
    public String getInput() {
        // The fields are joined with no separator, and a null field turns into the text "null".
        // For example, appId "A1", deviceId "D9" and mobileNumber "0100" give "A1D90100", while a
        // missing deviceId gives "A1null0100". The fields are read at call time, so the result
        // reflects every setter called before it.
        return appId + deviceId + mobileNumber;
    }
}
