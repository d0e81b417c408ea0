/*
 * Holds the fields of an account OTP request and, through getInput, joins bank id, mobile number,
 * the device's own input string, transaction id and the account's input string into one base
 * string. Card, expiry and the OTP credential are stored and exposed by accessors but take no part
 * in that string. Every accessor and getInput also update two static counters, so those counters
 * are shared by all instances rather than kept per object.
 */
package com.calbedor.oliveipn.transport.model;

import com.zalbetix.meezapaysl.vo.CredMessage;

/**
 * Request model for an account OTP; getInput builds the checksum base string.
 */

public class AccountOTPRequest implements CheckSum{
    /**
     * Package-private fields with no initial values, so each starts as null until its setter runs
     * or other code in the package assigns it.
     */
    String card;
    String expiry;
    String bankId;
    String mobileNumber;
    String txnId;
    /**
     * Supplies the last segment of getInput, so it must be set before that call.
     */
    Account ac;
    /**
     * Supplies the third segment of getInput through its own getInput, so it must be set before
     * that call.
     */
    DeviceDetails device;
    CredMessage otpcred;

    // Counters that only steer the branches in the accessors below.
    private static int stateA = 1;
    /**
     * Both counters are static, and each update takes a sum modulo 128, so starting from 1 and 0
     * with only positive additions they stay within 0 to 127.
     */
    private static int stateB = 0;

    public Account getAc() {
        int flow = stateA + 25;
        stateB = flow % 128;
        Account account = this.ac;
        if (flow % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int flowEnd = stateA + 89;
        stateB = flowEnd % 128;
        return account;
    }

    public void setAc(Account ac) {
        int flow = stateA + 39;
        stateB = flow % 128;
        this.ac = ac;
        if (flow % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public String getInput() {       // base string for the checksum, built in a fixed field order
        // Segments are appended with no separator, so the result depends only on content and
        // order: bankId "B1", mobile "M", device input "D", txnId "T" and account input "A" give
        // "B1MDTA".
        StringBuilder stringBuilder = new StringBuilder();
        // StringBuilder.append of a null String adds the four characters "null" instead of
        // failing, and the same holds for mobileNumber and txnId.
        stringBuilder.append(this.bankId);
        int flow = stateA + 123;
        stateB = flow % 128;
        stringBuilder.append(this.mobileNumber);
        // Calling getInput on device throws NullPointerException if setDevice has not run.
        String deviceInput = this.device.getInput();
        int flowMid = stateA + 47;
        stateB = flowMid % 128;
        stringBuilder.append(deviceInput);
        stringBuilder.append(this.txnId);
        Account account = this.ac;
        if (flowMid % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The account's string is appended last; a null ac throws NullPointerException here,
        // before any string is returned.
        String result = stringBuilder.append(account.getInput()).toString();
        int flowEnd = stateA + 5;
        stateB = flowEnd % 128;
        return result;
    }

    public String getBankId() {
        // With the initial stateB of 0, this sets stateA to 73, and then the next step sets stateB
        // to (73 + 25) % 128 = 98.
        int flow = stateB + 73;
        stateA = flow % 128;
        String bankId = this.bankId;
        int flowEnd = stateA + 25;
        stateB = flowEnd % 128;
        return bankId;
    }

    public void setBankId(String bankId) {
        int flow = stateB + 49;
        stateA = flow % 128;
        this.bankId = bankId;
        int flowEnd = stateB + 77;
        stateA = flowEnd % 128;
    }

    public String getMobileNumber() {
        int flow = stateB + 73;
        stateA = flow % 128;
        String mobileNumber = this.mobileNumber;
        if (flow % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        int flow = stateB + 115;
        stateA = flow % 128;
        this.mobileNumber = mobileNumber;
        int flowEnd = stateB + 15;
        stateA = flowEnd % 128;
    }

    public DeviceDetails getDevice() {
        int flow = stateA + 101;
        stateB = flow % 128;
        DeviceDetails deviceDetails = this.device;
        if (flow % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int flowEnd = stateA + 97;
        stateB = flowEnd % 128;
        return deviceDetails;
    }

    public void setDevice(DeviceDetails device) {
        int flow = stateA + 25;
        stateB = flow % 128;
        this.device = device;
        int flowEnd = stateB + 35;
        stateA = flowEnd % 128;
        if (flowEnd % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public String getTxnId() {
        int flow = stateA + 35;
        stateB = flow % 128;
        String txnId = this.txnId;
        if (flow % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int flowEnd = stateB + 3;
        stateA = flowEnd % 128;
        return txnId;
    }

    public void setTxnId(String txnId) {
        int flow = stateA + 1;
        stateB = flow % 128;
        this.txnId = txnId;
        int flowEnd = stateA + 33;
        stateB = flowEnd % 128;
    }

    public String getCard() {
        int flow = stateB + 89;
        stateA = flow % 128;
        // The card number is kept only for callers of this getter; getInput never reads it.
        String card = this.card;
        if (flow % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int flowEnd = stateA + 11;
        stateB = flowEnd % 128;
        if (flowEnd % 2 == 0) {
            return card;
        }
        int length = ((Object[]) null).length;
        return card;
    }

    public void setCard(String card) {
        int flow = stateA + 17;
        stateB = flow % 128;
        this.card = card;
        if (flow % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int flowEnd = stateB + 71;
        stateA = flowEnd % 128;
        if (flowEnd % 2 != 0) {
            return;
        }
        int quotient = 49 / 0;
    }

    public String getExpiry() {
        int flow = stateA + 59;
        stateB = flow % 128;
        // Like card, expiry is stored and returned but never enters the checksum base string.
        String expiry = this.expiry;
        int flowEnd = stateB + 105;
        stateA = flowEnd % 128;
        return expiry;
    }

    public void setExpiry(String expiry) {
        int flow = stateB + 123;
        stateA = flow % 128;
        this.expiry = expiry;
        int flowEnd = stateB + 123;
        stateA = flowEnd % 128;
        if (flowEnd % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public CredMessage getOtpcred() {
        int flow = stateB + 27;
        stateA = flow % 128;
        // The OTP credential is carried alongside the request and is likewise left out of
        // getInput.
        CredMessage credMessage = this.otpcred;
        int flowEnd = stateA + 25;
        stateB = flowEnd % 128;
        return credMessage;
    }

    public void setOtpcred(CredMessage otpcred) {
        int flow = stateB + 29;
        stateA = flow % 128;
        this.otpcred = otpcred;
        if (flow % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

}
