/*
 * Holds three lists of logo responses, for banks, banners and donation entities, behind plain
 * getters and setters. Each accessor first advances two static counters that all instances share,
 * and it may throw depending on their parity. Whether a call succeeds therefore depends on every
 * earlier accessor call in the process, not on the object or the argument.
 */
package com.calbedor.oliveipn.transport.model.logoss;

import java.util.ArrayList;

public class LogoResp {
    // Call counters; the parity of each step decides whether an accessor throws.
    private static int cancelIndex;
    private static int notifyIndex = 1;

    ArrayList<BankLogoResp> bankLogoResp;
    ArrayList<BannerLogoResp> bannerLogoResp;
    ArrayList<EntityLogoResp> donationsLogoResp;

    public ArrayList<BankLogoResp> getBankLogoResp() {
        // ((a | b) << 1) - (a ^ b) equals a + b, so i is cancelIndex + 51; from the start values i
        // = 51 is odd, the list is returned and cancelIndex becomes 52.
        int i = (((cancelIndex | 52) << 1) - (cancelIndex ^ 52)) - 1;
        notifyIndex = i % 128;
        ArrayList<BankLogoResp> arrayList = this.bankLogoResp;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        cancelIndex = (notifyIndex + 1) % 128;
        return arrayList;
    }

    public void setBankLogoResp(ArrayList<BankLogoResp> bankLogoResp) {
        int i = ((notifyIndex | 75) << 1) - (notifyIndex ^ 75);
        cancelIndex = i % 128;
        // The field is assigned before the parity check, so the new list is kept even when the
        // call throws.
        this.bankLogoResp = bankLogoResp;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public ArrayList<BannerLogoResp> getBannerLogoResp() {
        int i = ((cancelIndex | 23) << 1) - (cancelIndex ^ 23);
        notifyIndex = i % 128;
        ArrayList<BannerLogoResp> arrayList = this.bannerLogoResp;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        // cancelIndex is unchanged since the last step, so i2 = cancelIndex + 37; from the start
        // values i = 23 and i2 = 37 are both odd, and the list is returned.
        int i2 = cancelIndex + 38 - 1;
        notifyIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return arrayList;
    }

    public void setBannerLogoResp(ArrayList<BannerLogoResp> bannerLogoResp) {
        int i = ((notifyIndex | 91) << 1) - (notifyIndex ^ 91);
        cancelIndex = i % 128;
        this.bannerLogoResp = bannerLogoResp;
        if (i % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        int i2 = ((cancelIndex | 31) << 1) - (cancelIndex ^ 31);
        notifyIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public ArrayList<EntityLogoResp> getDonationsLogoResp() {
        int i = ((notifyIndex | 59) << 1) - (notifyIndex ^ 59);
        cancelIndex = i % 128;
        ArrayList<EntityLogoResp> arrayList = this.donationsLogoResp;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = ((notifyIndex | 93) << 1) - (notifyIndex ^ 93);
        cancelIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return arrayList;
    }

    public void setDonationsLogoResp(ArrayList<EntityLogoResp> donationsLogoResp) {
        // i is notifyIndex + 19; from notifyIndex = 1, i = 20 passes and cancelIndex becomes 20,
        // then i2 = 107 is odd and notifyIndex becomes 107.
        int i = notifyIndex + 20 - 1;
        cancelIndex = i % 128;
        this.donationsLogoResp = donationsLogoResp;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = ((cancelIndex | 87) << 1) - (cancelIndex ^ 87);
        notifyIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
}
