/*
 * Split bill body holding the requester's account, one SplitData per payer, remarks, an expiry
 * date and the device. Unlike ComplaintRequest, splitData has no initial list, so it stays null
 * until setSplitData is called.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

/**
 * Asks several payers for their shares of a bill.
 */
public class SplitRequest {
    private Account account;
    /**
     * Nothing here checks for duplicate payers or that the shares add up to any total.
     */
    private ArrayList<SplitData> splitData;
    private String remarks;
    private String expDate;
    private DeviceDetails device;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public ArrayList<SplitData> getSplitData() {
        return splitData;
    }

    public void setSplitData(ArrayList<SplitData> splitData) {
        this.splitData = splitData;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
