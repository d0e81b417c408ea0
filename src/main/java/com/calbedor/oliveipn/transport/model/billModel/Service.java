/*
 * Holds one bill service entry (category, provider, service id, display order, English and Arabic
 * names and logo URLs, and a selection flag) as public fields with accessors. Each accessor first
 * advances two static counters shared by all instances, and each step adds a fixed constant modulo
 * 128. Many accessors then throw a NullPointerException or ArithmeticException when the new value
 * has the parity their branch tests. So whether a call returns depends on every earlier accessor
 * call in the process. The constructors and direct field access leave the counters untouched.
 */
package com.calbedor.oliveipn.transport.model.billModel;

public class Service {

    // Rolling counters advanced by every accessor; for some parities an accessor throws on purpose.
    private static int sideChannel = 1;
    /**
     * Starts at 0. Both counters only ever receive (counter + positive constant) % 128, so they
     * stay within 0..127 and % never sees a negative operand.
     */
    private static int guard;

    public int categoryId;
    public int serviceProviderId;
    public int serviceId;
    public int serviceOrder;
    public String enServiceName;
    public String arServiceName;
    public String enServiceLogoUrl;
    public String arServiceLogoUrl;
    public boolean isSelected;

    /**
     * From the initial state (sideChannel 1, guard 0), next = 37 is odd, so there is no
     * NullPointerException. Then after = 37 + 85 = 122 is even, so there is no
     * ArithmeticException; the flag is returned and guard is left at 122.
     */
    public boolean isSelected() {
        int next = guard + 37;
        sideChannel = next % 128;
        boolean value = this.isSelected;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int current = sideChannel;
        // (a & b) + (a | b) equals a + b, so this is current + 85.
        int after = (current & 85) + (current | 85);
        guard = after % 128;
        if (after % 2 != 0) {
            int trap = 20 / 0;
        }
        return value;
    }

    /**
     * Never throws. It moves guard to sideChannel + 57, then sideChannel to that value + 75, both
     * modulo 128.
     */
    public void setSelected(boolean selected) {
        int current = sideChannel;
        int next = (current ^ 57) + ((current & 57) << 1);
        guard = next % 128;
        this.isSelected = selected;
        int last = guard;
        int after = (last ^ 75) + ((last & 75) << 1);
        sideChannel = after % 128;
    }

    public Service(int categoryId, int serviceProviderId, int serviceId, int serviceOrder, String enServiceName,
            String arServiceName, String enServiceLogoUrl, String arServiceLogoUrl) {
        this.categoryId = categoryId;
        this.serviceProviderId = serviceProviderId;
        this.serviceId = serviceId;
        this.serviceOrder = serviceOrder;
        this.enServiceName = enServiceName;
        this.arServiceName = arServiceName;
        this.enServiceLogoUrl = enServiceLogoUrl;
        this.arServiceLogoUrl = arServiceLogoUrl;
    }

    public Service() {
    }

    public int getCategoryId() {
        int current = guard;
        // Expands to 2*(current | 109) - (current ^ 109), which equals current + 109.
        int next = (((current ^ 109) | (current & 109)) << 1) + (-((current | 109) & (~(current & 109))));
        sideChannel = next % 128;
        int value = this.categoryId;
        // Throws ArithmeticException for an even sum; the field was read but is never returned.
        if (next % 2 == 0) {
            int trap = 15 / 0;
        }
        int last = sideChannel;
        // Equals last + 1.
        guard = (((last | 2) << 1) - (last ^ 2) - 1) % 128;
        return value;
    }

    public void setCategoryId(int categoryId) {
        int current = guard;
        int next = (current ^ 47) + ((current & 47) << 1);
        sideChannel = next % 128;
        this.categoryId = categoryId;
        int last = sideChannel;
        int after = (last ^ 113) + ((last & 113) << 1);
        guard = after % 128;
    }

    public int getServiceProviderId() {
        int current = guard;
        int next = (current & 25) + (current | 25);
        sideChannel = next % 128;
        // An even sum picks (char) 25, so the comparison fails and control falls through to the
        // null dereference; an odd sum returns. Guard is not advanced in this method.
        if ((next % 2 == 0 ? (char) 25 : 'A') != 25) {
            return this.serviceProviderId;
        }
        int value = this.serviceProviderId;
        ((Object) null).hashCode();
        return value;
    }

    public void setServiceProviderId(int serviceProviderId) {
        int current = guard;
        int next = (current ^ 69) + ((current & 69) << 1);
        sideChannel = next % 128;
        // The field is stored before the division throws, so a caller that catches the
        // ArithmeticException still sees the new value.
        if (next % 2 == 0) {
            this.serviceProviderId = serviceProviderId;
            int trap = 79 / 0;
            return;
        }
        this.serviceProviderId = serviceProviderId;
    }

    public int getServiceID() {
        int current = guard;
        int next = (current & 75) + (current | 75);
        sideChannel = next % 128;
        // An even sum reaches the null dereference below; an odd sum returns the id.
        if ((next % 2 == 0 ? (char) 24 : 'U') != 24) {
            return this.serviceId;
        }
        int value = this.serviceId;
        ((Object) null).hashCode();
        return value;
    }

    public void setServiceID(int serviceId) {
        // Only sideChannel moves here, to guard + 49; guard is untouched.
        int next = guard + 49;
        sideChannel = next % 128;
        if (next % 2 == 0) {
            this.serviceId = serviceId;
            ((Object) null).hashCode();
            return;
        }
        this.serviceId = serviceId;
    }

    public int getServiceOrder() {
        int current = sideChannel;
        int next = (current ^ 93) + ((current & 93) << 1);
        guard = next % 128;
        int value = this.serviceOrder;
        // The second sum also starts from sideChannel, so it overwrites the first: guard ends as
        // sideChannel + 11 modulo 128.
        int last = sideChannel;
        int after = (last ^ 11) + ((last & 11) << 1);
        guard = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setServiceOrder(int serviceOrder) {
        int current = sideChannel;
        int next = (current ^ 57) + ((current & 57) << 1);
        guard = next % 128;
        this.serviceOrder = serviceOrder;
        // Two independent checks follow. An odd first sum or an even second sum each raises
        // NullPointerException, both after the field has been stored.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        int last = guard;
        int after = (last & 63) + (last | 63);
        sideChannel = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getEnServiceName() {
        int current = guard;
        int next = (current & 15) + (current | 15);
        sideChannel = next % 128;
        String value = this.enServiceName;
        int last = sideChannel;
        int after = (last & 69) + (last | 69);
        guard = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setEnServiceName(String enServiceName) {
        // ((a | b) << 1) - (a ^ b) equals a + b, so guard becomes sideChannel + 121 modulo 128.
        int next = ((sideChannel | 121) << 1) - (121 ^ (sideChannel));
        guard = next % 128;
        char branch = next % 2 != 0 ? (char) 17 : '6';
        if (branch != 17) {
            this.enServiceName = enServiceName;
        } else {
            this.enServiceName = enServiceName;
            int length = ((Object[]) null).length;
        }
        int last = guard;
        int after = (last & 7) + (last | 7);
        sideChannel = after % 128;
        // Returns normally only when after is odd; an even value reaches the null array read
        // below.
        if ((after % 2 == 0 ? '>' : ',') != '>') {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public String getArServiceName() {
        int current = sideChannel;
        int next = (((current ^ 49) | (current & 49)) << 1) + (-((current | 49) & (~(current & 49))));
        guard = next % 128;
        String value = this.arServiceName;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        // This method never changes sideChannel, so guard ends as sideChannel + 69 and the earlier
        // + 49 value is replaced.
        int after = sideChannel + 69;
        guard = after % 128;
        if (after % 2 == 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    public void setArServiceName(String arServiceName) {
        int current = guard;
        int next = ((current | 121) << 1) - (current ^ 121);
        sideChannel = next % 128;
        this.arServiceName = arServiceName;
        // Both sums start from the unchanged guard, so sideChannel ends as guard + 57 and the +
        // 121 result is discarded.
        int last = guard;
        int after = ((last | 57) << 1) - (last ^ 57);
        sideChannel = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public String getEnServiceLogoUrl() {
        int current = guard;
        int shifted = ((current ^ 67) | (current & 67)) << 1;
        int negated = -((current | 67) & (~(current & 67)));
        // shifted + negated is 2*(current | 67) - (current ^ 67), i.e. current + 67, and this line
        // adds the two.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        sideChannel = next % 128;
        String value = this.enServiceLogoUrl;
        int after = sideChannel + 93;
        guard = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public void setEnServiceLogoUrl(String enServiceLogoUrl) {
        int current = sideChannel;
        int next = (current ^ 77) + ((current & 77) << 1);
        guard = next % 128;
        if (next % 2 != 0) {
            this.enServiceLogoUrl = enServiceLogoUrl;
            ((Object) null).hashCode();
        } else {
            this.enServiceLogoUrl = enServiceLogoUrl;
        }
        // Guard takes a second value, sideChannel + 61, replacing the one tested above.
        guard = (sideChannel + 61) % 128;
    }

    public String getArServiceLogoUrl() {
        int current = guard;
        int next = (current & 45) + (current | 45);
        sideChannel = next % 128;
        String value = this.arServiceLogoUrl;
        int last = sideChannel;
        int after = (last & 61) + (last | 61);
        guard = after % 128;
        // Throws NullPointerException for an odd sum, after guard has already moved.
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setArServiceLogoUrl(String arServiceLogoUrl) {
        // Odd sums store the value and return; even sums store the value and then throw
        // ArithmeticException.
        int next = guard + 115;
        sideChannel = next % 128;
        if (next % 2 != 0) {
            this.arServiceLogoUrl = arServiceLogoUrl;
            return;
        }
        this.arServiceLogoUrl = arServiceLogoUrl;
        int trap = 9 / 0;
    }
}
