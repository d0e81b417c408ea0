/*
 * Holds one category's id, an English and an Arabic logo, a hash for each logo, and a catalogue
 * version, each behind a plain getter and setter. Every accessor also updates the two static
 * counters, so all instances share them and the order of calls across objects decides their
 * values. The bitwise expressions in the accessors are additions written another way, and each
 * result is reduced modulo 128.
 */
package com.calbedor.oliveipn.transport.model.logoCaching;

public class CategoryLogoResp {
    // Counters stepped by every accessor; on some of their values an accessor throws on purpose.
    private static int notify = 1;
    /**
     * Both counters stay between 0 and 127, because each update adds a positive constant to a
     * value in that range and then reduces modulo 128.
     */
    private static int cancel = 0;
    String categoryId;
    String enLogo;
    String arLogo;
    String enLogoHash;
    String arLogoHash;
    String catalogueVersion;

    public String getCategoryId() {
        // With the starting values notify 1 and cancel 0, notify becomes 119, then i is 212 and
        // cancel becomes 84; since i is even, the stored id is returned.
        notify = (cancel + 119) % 128;
        String str = categoryId;
        int i = notify + 93;
        cancel = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public void setCategoryId(String categoryId) {
        int i = notify + 59;
        cancel = i % 128;
        if (i % 2 != 0) {
            this.categoryId = categoryId;
            int length = ((Object[]) null).length;
        } else {
            this.categoryId = categoryId;
        }
    }

    public String getEnLogoHash() {
        int i = cancel + 95;
        notify = i % 128;
        if (i % 2 == 0) {
            String str = enLogoHash;
            Object obj = null;
            obj.hashCode();
            return str;
        } else {
            return this.enLogoHash;
        }
    }

    public void setEnLogoHash(String enLogoHash) {
        // These steps work out to cancel + 121: i2 is twice (cancel | 121), and subtracting
        // (cancel ^ 121) leaves the plain sum. With cancel at 84 the sum is 205, so notify becomes
        // 77.
        int i = -(cancel ^ 121);
        int i2 = ((cancel ^ 121) | (cancel & 121)) << 1;
        int i3 = ((i2 | i) << 1) - (i2 ^ i);
        int i4 = i3 % 128;
        notify = i4;
        this.enLogoHash = enLogoHash;
        int i5 = notify + 93;
        cancel = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        int i6 = 33 / 0;
    }

    public String getArLogoHash() {
        int i = notify + 109;
        cancel = i % 128;
        if (i % 2 != 0) {
            String str = arLogoHash;
            int x = 55 / 0;
            return str;
        }
        return arLogoHash;
    }

    public void setArLogoHash(String arLogoHash) {
        cancel = (notify + 41) % 128;
        this.arLogoHash = arLogoHash;
        // Doubling (cancel | 111) and subtracting (cancel ^ 111) gives cancel + 111, so notify
        // becomes that sum modulo 128.
        notify = (((cancel | 111) << 1) - (cancel ^ 111)) % 128;
    }

    public String getCatalogueVersion() {
        int i = notify + 37;
        cancel = i % 128;
        String str = catalogueVersion;
        if (i % 2 != 0) {
            int x = 60 / 0;
        }
        // XOR gives the sum without carries and the shifted AND adds the carries, so i2 equals
        // cancel + 59.
        int i2 = (59 ^ cancel) + ((cancel & 59) << 1);
        notify = i2 % 128;
        if (i2 % 2 == 0) {
            int y = 3 / 0;
        }
        return str;
    }

    public void setCatalogueVersion(String catalogueVersion) {
        // This is notify + 99, written as XOR plus doubled AND.
        int sum = ((99 ^ notify) + ((notify & 99) << 1));
        cancel = sum % 128;
        // The character comparison only tests whether sum is odd.
        if ((sum % 2 != 0 ? 'b' : '%') == 'b') {
            this.catalogueVersion = catalogueVersion;
            Object obj = null;
            obj.hashCode();
        } else {
            this.catalogueVersion = catalogueVersion;
        }
        notify = (cancel + 103) % 128;
    }

    public String getEnLogo() {
        int i = notify;
        int i2 = i & 1;
        // These lines compute notify + 1 as (notify ^ 1) plus twice the low bit; for example,
        // notify 7 gives 6 + 2 = 8.
        int i3 = (i | 1) & ~i2;
        int i4 = i2 << 1;
        int i5 = i3 + i4;
        int i6 = i5 % 128;
        cancel = i6;
        String str = enLogo;
        int i8 = cancel;
        // AND plus OR of two values equals their sum, so i9 is cancel + 117.
        int i9 = (i8 & 117) + (117 | i8);
        int i10 = i9 % 128;
        notify = i10;
        // The value is returned here exactly when i9 is odd.
        if ((i9 % 2 == 0 ? ' ' : '8') == '8') {
            return str;
        }
        int i11 = 64 / 0;
        return str;
    }

    public void setEnLogo(String enLogo) {
        // Reduces to notify + 49, since XOR plus doubled AND equals notify + 50.
        int sum = ((notify ^ 50) + ((notify & 50) << 1)) - 1;
        cancel = sum % 128;
        this.enLogo = enLogo;
        cancel = ((120 + notify) - 1) % 128;
    }

    public String getArLogo() {
        // Equals cancel + 113, by the same AND-plus-OR identity.
        int i = (113 & cancel) + (113 | cancel);
        notify = i % 128;
        String str = arLogo;
        if (i % 2 == 0) {
            Object first = null;
            first.hashCode();
        }
        int i2 = cancel + 27;
        notify = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    public void setArLogo(String arLogo) {
        // Equals cancel + 67; below, next equals notify + 63.
        int sum = (cancel & 67) + (cancel | 67);
        notify = sum % 128;
        this.arLogo = arLogo;
        int next = ((63 | notify) << 1) - (notify ^ 63);
        cancel = next % 128;
        if (next % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
