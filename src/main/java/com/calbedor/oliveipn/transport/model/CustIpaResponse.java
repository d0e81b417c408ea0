/*
 * Carries a result string and a giIpa string whose accessors each advance two static counters
 * shared by every instance. The updates add fixed constants written as bitwise expressions,
 * keeping results modulo 128; getResult and setResult read only sideState.
 */
package com.calbedor.oliveipn.transport.model;

public class CustIpaResponse {
    public String result;
    public String giIpa;
    // Rolling counters; every accessor advances them and branches on their parity.
    private static int sideState = 1;
    private static int cancelState = 0;

    public String getGiIpa() {
        try {
            int i = cancelState;
            // cancelState&31 plus cancelState|31 is cancelState+31.
            int i1 = (i & 31) + (i | 31);
            sideState = i1 % 128;
            int i3 = i1 % 2;
            String str = this.giIpa;
            int i5 = sideState + 121 - 1;
            // i5|-1 is -1, so this subtracts one and cancelState becomes (sideState+119) % 128;
            // from cancelState 0 the chain gives 31 then 22.
            int i2 = (i5 & ~0) + (i5 | 0xffffffff);
            cancelState = i2 % 128;
            int i4 = i2 % 2;
            return str;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public void setGiIpa(String giIpa) {
        int i = cancelState;
        int i2 = (i ^ 125) + ((i & 125) << 1);
        sideState = i2 % 128;
        int i3 = i2 % 2;
        this.giIpa = giIpa;
        int i4 = cancelState;
        int i5 = i4 & 109;
        int i6 = (i4 ^ 109) | i5;
        // Reduces to cancelState+109 and overwrites the sideState set above, since cancelState is
        // unchanged in between.
        int i7 = (i5 & i6) + (i6 | i5);
        sideState = i7 % 128;
        int i8 = i7 % 2;
    }

    public String getResult() {
        try {
            int i = sideState + 2 - 1;
            cancelState = i % 128;
            int i3 = i % 2;
            String str = this.result;
            try {
                int i4 = sideState;
                int i5 = (27 | i4) << 1;
                int i6 = -(~(i4 & 27) & (27 | i4));
                // i5 plus i6 is sideState+27; with the initial sideState 1 the sum 28 is even, so
                // str is returned.
                int i2 = ((i5 | i6) << 1) - (i6 ^ i5);
                cancelState = i2 % 128;
                if (i2 % 2 != 0) {
                    Object[] obj = null;
                    int length = obj.length;
                }
                return str;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public void setResult(String result) {
        int i = sideState;
        int i2 = (89 ^ i) + ((i & 89) << 1);
        cancelState = i2 % 128;
        // Tests the low bit of sideState+89; from the initial sideState 1 the sum 90 is even, so
        // only the final assignment runs, and sideState itself is never changed here.
        if ((1 & i2) != 0) {
            this.result = result;
            Object[] obj = null;
            int length = obj.length;
            return;
        }
        this.result = result;
    }
}
