/*
 * Wraps a list of CredAllowed entries in a public field whose getter and setter also step two
 * static counters shared by all instances. Each update adds a constant to the other counter and
 * keeps the result modulo 128.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.List;

public class CredAllowedWrapper {
    public List<CredAllowed> CredAllowed;
    // Rolling counters; every accessor advances them and branches on their parity.
    private static int sideState = 1;
    private static int notifyState = 0;

    public List<CredAllowed> getCredAllowed() {
        int i2 = notifyState;
        try {
            // Equals notifyState+117, but this sideState is replaced below by (notifyState+79) %
            // 128.
            int i3 = ((i2 | 117) << 1) - (i2 ^ 117);
            sideState = i3 % 128;
            int i4 = i3 % 2;
            List<CredAllowed> credAllowed = this.CredAllowed;
            try {
                int i5 = notifyState + 79;
                sideState = i5 % 128;
                int i6 = i5 % 2;
                return credAllowed;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setCredAllowed(List<CredAllowed> list) {
        int i2 = notifyState;
        // notifyState+95: from an even notifyState such as 0 the sum 95 is odd, so the plain
        // assignment runs; then 95+119=214 is even, leaving notifyState at 86 with no branch
        // taken.
        int i3 = (i2 ^ 95) + ((i2 & 95) << 1);
        sideState = i3 % 128;
        if ((i3 % 2 == 0 ? 'd' : '<') != '<') {
            try {
                this.CredAllowed = list;
                Object[] obj = null;
                int length = obj.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                this.CredAllowed = list;
            } catch (Exception e2) {
                throw e2;
            }
        }
        int i4 = sideState;
        try {
            int i5 = (i4 ^ 119) + ((i4 & 119) << 1);
            notifyState = i5 % 128;
            if ((i5 % 2 != 0 ? 80 : 35) != 35) {
                Object[] obj = null;
                int length = obj.length;
            }
        } catch (Throwable th2) {
            throw th2;
        }
    }
}
