/*
 * Holds a fee amount as a currency string and a value string, readable through public fields or
 * getter/setter pairs. Each accessor also moves two shared static counters, cancelCode and
 * sideChannel, by fixed offsets modulo 128. Their values therefore depend on the order of accessor
 * calls across all instances, but they never change the strings that are stored or returned.
 */
package com.calbedor.oliveipn.transport.model;

public class ConvenienceFeesamount {

    public String curr;
    public String value;

    public String getCurr() {
        int i = sideChannel;
        // With sideChannel at its start value of 1, cancelCode becomes (1 + 9) % 128 = 10.
        int i2 = (i + 9) % 128;
        cancelCode = i2;
        int i3 = i2 % 2;
        try {
            String str = this.curr;
            int i4 = (sideChannel + 88) - 1;
            // Masking with 0 leaves i4 unchanged, so cancelCode becomes (sideChannel + 87) % 128,
            // which is 88 from the start value.
            int i5 = (i4 & (~(i4 & 0))) + (i4 & 0);
            cancelCode = i5 % 128;
            int i6 = i5 % 2;
            return str;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setCurr(String str) {
        int i = sideChannel;
        int i2 = ((i ^ 123) | (i & 123)) << 1;
        int i3 = -(((~i) & 123) | (i & (~123)));
        // The bit steps add up to i + 123, so from sideChannel 1 cancelCode becomes 124, and
        // sideChannel then becomes (124 + 41) % 128 = 37.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        cancelCode = i4 % 128;
        this.curr = str;
        try {
            int i5 = cancelCode;
            int i6 = (i5 + 41) % 128;
            sideChannel = i6;
            if (i6 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getValue() {
        try {
            int i = sideChannel;
            // From sideChannel 1 this gives cancelCode 120.
            int i2 = (i + 119) % 128;
            cancelCode = i2;
            boolean z = i2 % 2 == 0;
            String str = this.value;
            if (!z) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setValue(String str) {
        int i = sideChannel;
        int i2 = i + 91;
        cancelCode = i2 % 128;
        int i3 = i2 % 2;
        this.value = str;
        int i4 = sideChannel;
        // sideChannel is read again but not changed here, so the second update overwrites the
        // first: from 1 it gives cancelCode 104.
        int i5 = i4 + 103;
        cancelCode = i5 % 128;
        if (i5 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    // Mixing counters updated on each accessor call.
    private static int cancelCode;

    private static int sideChannel = 1;
}
