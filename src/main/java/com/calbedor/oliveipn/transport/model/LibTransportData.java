/*
 * Base data handed to the secure library to build a credential; PayTransportData extends it for
 * payments and MandateUpdateData for mandate changes. It carries the key list, the transaction id,
 * the allowed credentials, the screen configuration, the device, a common library token, a trust
 * string, name-value pairs for display and the language. Every field is set separately, and
 * nothing checks that they all describe the same transaction.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.List;

/**
 * What the secure library needs to build a credential: keys, credentials allowed, screen configuration, salt, trust and display info.
 */
public class LibTransportData {
    private String listKeys;
    private String txnId;
    private CredAllowedWrapper credAllowed;
    private Configuration configuration;
    private DeviceDetails deviceDetails;
    private String commonLibToken;
    private String trustStr;
    /**
     * The list reference is stored and returned as is, so later changes to that list show up in
     * this object.
     */
    private List<NameValuePair> payInfo;
    private String language;

    public String getListKeys() {
        return listKeys;
    }

    public void setListKeys(String listKeys) {
        this.listKeys = listKeys;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public CredAllowedWrapper getCredAllowedWrapper() {
        return credAllowed;
    }

    public void setCredAllowed(CredAllowedWrapper credAllowed) {
        this.credAllowed = credAllowed;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public String getCommonLibToken() {
        return commonLibToken;
    }

    public void setCommonLibToken(String commonLibToken) {
        this.commonLibToken = commonLibToken;
    }

    public String getTrustStr() {
        return trustStr;
    }

    public void setTrustStr(String trustStr) {
        this.trustStr = trustStr;
    }

    public List<NameValuePair> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<NameValuePair> payInfo) {
        this.payInfo = payInfo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
