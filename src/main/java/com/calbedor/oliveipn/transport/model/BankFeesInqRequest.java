/*
 * Holds the fields of a fee inquiry request (amount, account, mobile number, on-us flag, customer
 * type and device details) behind getters and setters. Each accessor also recomputes the static
 * counters state and stateAll modulo 128. Because those counters are static, every instance shares
 * them, so a call on one request changes the counter values that any other request's accessors
 * read next.
 */
package com.calbedor.oliveipn.transport.model;

public class BankFeesInqRequest {
    public Amount amount;
    public Account account;
    public String mobileNumber;
    public String isOnus;
    /**
     * Package-private, unlike the other fields, so code outside this package reaches it only
     * through getCustType and setCustType.
     */
    String custType;
    public DeviceDetails device;

    // Shared counters advanced by every accessor; some parities make an accessor throw.
    private static int state = 1;
    /**
     * Starts at 0 while state starts at 1; most accessors add a fixed offset to one counter and
     * store the result in the other.
     */
    private static int stateAll = 0;

    /**
     * Sets no fields, so every reference field starts as null until its setter runs.
     */
    public BankFeesInqRequest() {
    }

    public String getCustType() {

        // From the initial state of 1, first is 1 + 117 = 118 and second is 1 + 109 = 110, both
        // even, so the captured custType is returned.
        int first = state + 0x75;
        stateAll = first % 128;
        String value = custType;

        if (first % 2 != 0) {
            ((Object) null).hashCode();
        }

        int second = state + 0x6d;
        stateAll = second % 128;

        if (second % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public void setCustType(String custType) {

        int counter = state + 0x59;
        stateAll = counter % 128;

        if (counter % 2 != 0) {
            this.custType = custType;
            int i = 9/0;
        }
        else this.custType = custType;
        // With state at 1, counter is 90 and stateAll becomes 90, so state is then (90 + 105) %
        // 128 = 67.
        state = (stateAll + 105) % 128;
    }

    public String getIsOnus() {

        // From the initial stateAll of 0, first is 109 and second is 61, so state ends at 61.
        int first = stateAll + 0x6d;
        state = first % 128;
        String value = isOnus;

        if (first % 2 == 0) {
            int i = 99/0;
        }

        int second = stateAll + 61;
        state = second % 128;

        if (second % 2 == 0) {
            int i = 10/0;
        }
        return value;
    }

    public void setIsOnus(String isOnus) {

        int counter = stateAll + 37;
        state = counter % 128;

        if (counter % 2 == 0) {
            this.isOnus = isOnus;
            int length = ((Object[]) null).length;
        }else {
            this.isOnus = isOnus;
        }
    }
    public Account getAccount() {

        // Has no branch on the counters, so it returns the stored account whatever their values.
        state = (stateAll + 81) % 128;
        Account value = account;

        state = (stateAll + 7) % 128;
        return value;
    }

    public void setAccount(Account account) {

        int counter = state + 121;
        stateAll = counter % 128;

        if (counter % 2 != 0) {
            this.account = account;
            int length = ((Object[]) null).length;
        }else {
            this.account = account;
        }
    }
    public String getMobileNumber() {

        int counter = state + 51;
        stateAll = counter % 128;

        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {

        int counter = state + 73;
        stateAll = counter % 128;

        if (counter % 2 == 0) {
            this.mobileNumber = mobileNumber;
        }else {
            this.mobileNumber = mobileNumber;
            int i = 53/0;
        }
        stateAll = (state + 25) % 128;
    }

    public DeviceDetails getDevice() {

        int first = state + 1;
        stateAll = first % 128;
        DeviceDetails value = device;

        if (first % 2 != 0) {
            ((Object) null).hashCode();
        }

        int second = state + 7;
        stateAll = second % 128;

        if (second % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public void setDevice(DeviceDetails device) {

        int counter = state + 1;
        stateAll = counter % 128;

        if (counter % 2 == 0) this.device = device; else {
            this.device = device;
            int length = ((Object[]) null).length;
        }
    }
}
