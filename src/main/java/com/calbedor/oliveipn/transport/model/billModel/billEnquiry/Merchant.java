/*
 * Holds the merchant-side fields of a bill enquiry as plain strings, readable either directly as
 * public fields or through accessors, and takes part in checksum handling through the CheckSum
 * interface.
 */
package com.calbedor.oliveipn.transport.model.billModel.billEnquiry;

import com.calbedor.oliveipn.transport.model.CheckSum;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates accessors here only for brn and billingAccount, since it skips any getter or
 * setter already written by hand below.
 */
@Getter
@Setter
public class Merchant  implements CheckSum {


    /**
     * These fields are public, so code may bypass the accessors, and no value is checked on either
     * path.
     */
    public String brn;
    public String billingAccount;
    public String merchantRef;
    public String trxPurpose;
    public String channel;
    public String enquiries;

    public String merchantHistoryData;
    @Override
    public String getInput() {
        return null;
    }


    public String getMerchantRef() {
        return merchantRef;
    }

    public void setMerchantRef(String merchantRef) {
        this.merchantRef = merchantRef;
    }

    public String getTrxPurpose() {
        return trxPurpose;
    }

    public void setTrxPurpose(String trxPurpose) {
        this.trxPurpose = trxPurpose;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEnquiries() {
        return enquiries;
    }

    public void setEnquiries(String enquiries) {
        this.enquiries = enquiries;
    }

    public String getMerchantHistoryData() {
        return merchantHistoryData;
    }

    public void setMerchantHistoryData(String merchantHistoryData) {
        this.merchantHistoryData = merchantHistoryData;
    }


}
