/*
 * Holds a payer's mobile number, name, payer IPA and bank id as strings, with a getter and setter
 * for each. Every accessor also advances two static counters, sideChannel and notify, from each
 * other's current value, so their state is shared by all instances and depends on the order of
 * calls across them.
 */
package com.calbedor.oliveipn.transport.model;

public class PayerInfo {

    // Rolling counters updated on every accessor call; some parities end in a deliberate fault.
    private static int sideChannel;
    /**
     * notify starts at 1 and sideChannel at 0, so the first setMobileNumber call sets sideChannel
     * to (1 + 59) % 128 = 60.
     */
    private static int notify = 1;

    /**
     * Fields are package-private, so code in the same package can read and write them without
     * moving the counters.
     */
    String mobileNumber;
    String name;
    String payerIpa;
    String bankId;


    public String getMobileNumber() {
        int i = sideChannel;
        notify = (i + 67) % 128;
        String str = this.mobileNumber;
        notify = (sideChannel + 99) % 128;
        return str;
    }

    public void setMobileNumber(String str) {
        // Each update adds a fixed offset and reduces modulo 128, keeping both counters in 0 to
        // 127; from notify 127 this gives (127 + 59) % 128 = 58.
        sideChannel = (notify + 59) % 128;
        this.mobileNumber = str;
        int i = sideChannel + 79;
        notify = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public String getBankId() {
        int i = notify + 115;
        sideChannel = i % 128;
        String str = this.bankId;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = sideChannel + 75;
        notify = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return str;
    }

    public void setBankId(String str) {
        sideChannel = (notify + 117) % 128;
        // Stores the given reference as is, null included, with no check or copy.
        this.bankId = str;
        notify = (sideChannel + 33) % 128;
    }

    public String getName() {
        int i = sideChannel + 111;
        notify = i % 128;
        if (i % 2 != 0) {
            return this.name;
        }
        String string = this.name;
        throw new ArithmeticException("/ by zero");
    }

    public void setName(String str) {
        sideChannel = (notify + 91) % 128;
        this.name = str;
        int i = notify + 59;
        sideChannel = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public String getPayerIpa() {
        sideChannel = (notify + 95) % 128;
        String str = this.payerIpa;
        sideChannel = (notify + 113) % 128;
        return str;
    }

    public void setPayerIpa(String str) {
        notify = (sideChannel + 73) % 128;
        this.payerIpa = str;
        // Reads the notify value written two lines above, so the two updates must stay in this
        // order.
        sideChannel = (notify + 83) % 128;
    }
}
