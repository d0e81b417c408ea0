/*
 * Carries a transaction id and a Payer for a request, and implements CheckSum by passing getInput
 * straight to the payer. Each accessor also moves two shared static counters, cancelCode and
 * sideChannelDefault, by fixed offsets modulo 128. These counters never change the id or payer
 * that is read or written.
 */
package com.calbedor.oliveipn.transport.model;

public class CustIPARequest implements CheckSum {

    String txnId;
    Payer payer;

    public String getTxnId() {
        int i = cancelCode;
        // The expression reduces to i + 71, so from cancelCode 1 sideChannelDefault becomes 72.
        int i2 = (((i | 72) << 1) - (i ^ 72) - 1) % 128;
        sideChannelDefault = i2;
        int i3 = i2 % 2;
        String str2 = this.txnId;
        int i4 = cancelCode;
        // This reduces to cancelCode + 55 and overwrites the earlier value, giving 56 from the
        // start value of 1.
        int i5 = (((i4 | 55) << 1) - (((~i4) & 55) | (i4 & (~55)))) % 128;
        sideChannelDefault = i5;
        if (i5 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return str2;
    }

    public void setTxnId(String str) {
        int i = cancelCode;
        int i2 = i + 13;
        sideChannelDefault = i2 % 128;
        int i3 = i2 % 2;
        this.txnId = str;
        int i4 = cancelCode;
        int i5 = i4 + 31;
        sideChannelDefault = i5 % 128;
        if (i5 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public Payer getPayer() {
        Payer payer;
        int i = cancelCode;
        // From cancelCode 1 this gives sideChannelDefault 78.
        int i2 = i + 77;
        sideChannelDefault = i2 % 128;
        if (i2 % 2 == 0) {
            payer = this.payer;
        } else {
            payer = this.payer;
            int i3 = 14 / 0;
        }
        return payer;
    }

    public void setPayer(Payer payer) {
        int i = sideChannelDefault;
        // sideChannelDefault starts at 0, so a first call sets cancelCode to 59.
        int i2 = (i + 59) % 128;
        cancelCode = i2;
        if (i2 % 2 == 0) {
            this.payer = payer;
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.payer = payer;
    }

    @Override
    public String getInput() {
        int i = sideChannelDefault;
        int i2 = i + 117;
        cancelCode = i2 % 128;
        int i3 = i2 % 2;
        // The checksum input is exactly the payer's input, so a payer must be set first; with a
        // null payer this throws NullPointerException.
        String input = this.payer.getInput();
        int i4 = sideChannelDefault;
        int i6 = i4 + 19;
        cancelCode = i6 % 128;
        int i7 = i6 % 2;
        return input;
    }

    // Mixing counters updated on each accessor call.
    private static int cancelCode = 1;

    private static int sideChannelDefault;
}
