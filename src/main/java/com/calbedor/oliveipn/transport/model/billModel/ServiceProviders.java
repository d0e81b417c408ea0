/*
 * Holds one bill service provider (its category, id, display order, English and Arabic names and
 * logo URLs, and a selection flag) as public fields with paired getters and setters. Every
 * accessor also advances two static counters, each reduced modulo 128, and the parity of the
 * result picks which branch runs. Because the counters are static, calls on any instance change
 * the branch taken by later calls on every other instance. The path therefore depends on the
 * global order of accessor calls.
 */
package com.calbedor.oliveipn.transport.model.billModel;

public class ServiceProviders {
    // Obfuscation counters; the parity of each update selects one of the branches below
    private static int cancelState = 1;
    /**
     * Starts at 0 by default and, like cancelState, is shared by all instances; nothing here
     * synchronizes updates, so concurrent accessor calls can interleave writes to both counters.
     */
    private static int sideChannelState;
    /**
     * These fields are public, so callers can read or write them directly, bypassing the accessors
     * and leaving both counters unchanged.
     */
    public int categoryId;
    public String enServiceProviderLogoUrl;
    public String arServiceProviderLogoUrl;
    public int serviceProviderId;
    public String enServiceProviderName;
    public String arServiceProviderName;
    public int serviceProviderOrder;
    /**
     * Starts false under both constructors, since neither takes a selection argument.
     */
    public boolean isSelected = false;

    /**
     * Leaves every int at 0, every string null and isSelected false until setters or direct field
     * writes fill them.
     */
    public ServiceProviders() {
    }

    /**
     * Parameter order differs from field order: the three ints come first, then the names, then
     * the logo URLs, so swapping the two name or two URL arguments compiles without complaint.
     */
    public ServiceProviders(int categoryId, int serviceProviderId, int serviceProviderOrder, String enServiceProviderName, String arServiceProviderName, String enServiceProviderLogoUrl, String arServiceProviderLogoUrl) {
        this.categoryId = categoryId;
        this.serviceProviderId = serviceProviderId;
        this.serviceProviderOrder = serviceProviderOrder;
        this.enServiceProviderName = enServiceProviderName;
        this.arServiceProviderName = arServiceProviderName;
        this.enServiceProviderLogoUrl = enServiceProviderLogoUrl;
        this.arServiceProviderLogoUrl = arServiceProviderLogoUrl;
    }

    public boolean isSelected() {
        // Traced from the initial cancelState of 1: next is 12, so sideChannelState becomes 12 and
        // the even branch reads the flag; then 12 + 3 gives cancelState 15, which is odd, so the
        // flag is returned.
        int next = cancelState + 11;
        sideChannelState = next % 128;
        boolean selected;
        if (next % 2 == 0) {
            selected = this.isSelected;
        } else {
            selected = this.isSelected;
            int length = ((Object[]) null).length;
        }
        next = sideChannelState + 3;
        cancelState = next % 128;
        if (next % 2 == 0) {
            int trap = 90 / 0;
        }
        return selected;
    }

    public void setSelected(boolean isSelected) {
        // Both branches store the argument and differ only by counter parity; for example,
        // cancelState 15 gives next 62, which is even, so the else branch runs.
        int next = cancelState + 47;
        sideChannelState = next % 128;
        if (next % 2 != 0) {
            this.isSelected = isSelected;
            int length = ((Object[]) null).length;
        } else {
            this.isSelected = isSelected;
        }
        next = cancelState + 45;
        sideChannelState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public int getCategoryId() {
        int next = sideChannelState + 1;
        cancelState = next % 128;
        int value;
        if (next % 2 == 0) {
            value = this.categoryId;
            Object obj = null;
            obj.hashCode();
        } else {
            value = this.categoryId;
        }
        next = cancelState + 95;
        sideChannelState = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return value;
    }

    public void setCategoryId(int categoryId) {
        // No parity test follows these updates, so this setter stores the value whatever the
        // counter state.
        cancelState = (sideChannelState + 111) % 128;
        this.categoryId = categoryId;
        cancelState = (sideChannelState + 15) % 128;
    }

    public int getServiceProviderId() {
        cancelState = (sideChannelState + 27) % 128;
        int value = this.serviceProviderId;
        int next = sideChannelState + 59;
        cancelState = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    public void setServiceProviderId(int serviceProviderId) {
        int next = sideChannelState + 87;
        cancelState = next % 128;
        if (next % 2 == 0) {
            this.serviceProviderId = serviceProviderId;
            int length = ((Object[]) null).length;
            return;
        }
        this.serviceProviderId = serviceProviderId;
    }

    public int getServiceProviderOrder() {
        int next = cancelState + 115;
        sideChannelState = next % 128;
        int value;
        if (next % 2 == 0) {
            value = this.serviceProviderOrder;
        } else {
            value = this.serviceProviderOrder;
            int length = ((Object[]) null).length;
        }
        cancelState = (sideChannelState + 107) % 128;
        return value;
    }

    public void setServiceProviderOrder(int serviceProviderOrder) {
        // The counters are chained here: the new cancelState feeds the next sideChannelState, so
        // sideChannelState 12 gives cancelState 17 and then sideChannelState 116.
        cancelState = (sideChannelState + 5) % 128;
        this.serviceProviderOrder = serviceProviderOrder;
        sideChannelState = (cancelState + 99) % 128;
    }

    public String getEnServiceProviderName() {
        sideChannelState = (cancelState + 29) % 128;
        String str = this.enServiceProviderName;
        int next = sideChannelState + 73;
        cancelState = next % 128;
        if (next % 2 != 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    public void setEnServiceProviderName(String enServiceProviderName) {
        // Only sideChannelState is written, twice, from the same cancelState, so the first write
        // is overwritten and only cancelState + 3 modulo 128 remains.
        sideChannelState = (cancelState + 59) % 128;
        this.enServiceProviderName = enServiceProviderName;
        sideChannelState = (cancelState + 3) % 128;
    }

    public String getArServiceProviderName() {
        sideChannelState = (cancelState + 21) % 128;
        String str = this.arServiceProviderName;
        int next = cancelState + 77;
        sideChannelState = next % 128;
        if (next % 2 == 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    public void setArServiceProviderName(String arServiceProviderName) {
        // Both paths store the argument before the parity decides how the method ends.
        int next = sideChannelState + 1;
        cancelState = next % 128;
        if (next % 2 != 0) {
            this.arServiceProviderName = arServiceProviderName;
            return;
        }
        this.arServiceProviderName = arServiceProviderName;
        int trap = 79 / 0;
    }

    public String getEnServiceProviderLogoUrl() {
        // cancelState is only read here, so repeated calls with no other accessor in between
        // compute the same parity each time.
        int next = cancelState + 105;
        sideChannelState = next % 128;
        String str;
        if (next % 2 != 0) {
            str = this.enServiceProviderLogoUrl;
            int trap = 99 / 0;
        } else {
            str = this.enServiceProviderLogoUrl;
        }
        return str;
    }

    public void setEnServiceProviderLogoUrl(String enServiceProviderLogoUrl) {
        int next = cancelState + 13;
        sideChannelState = next % 128;
        if (next % 2 == 0) {
            this.enServiceProviderLogoUrl = enServiceProviderLogoUrl;
        } else {
            this.enServiceProviderLogoUrl = enServiceProviderLogoUrl;
            int length = ((Object[]) null).length;
        }
        next = sideChannelState + 115;
        cancelState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getArServiceProviderLogoUrl() {
        // Both writes go to sideChannelState from the same cancelState, so only cancelState + 47
        // modulo 128 survives; for example, cancelState 17 yields 64, which is even, and the URL
        // is returned at once.
        sideChannelState = (cancelState + 15) % 128;
        String str = this.arServiceProviderLogoUrl;
        int next = cancelState + 47;
        sideChannelState = next % 128;
        if (next % 2 == 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    public void setArServiceProviderLogoUrl(String arServiceProviderLogoUrl) {
        // As in the matching getter, only sideChannelState is written, so the parity tests here
        // depend solely on the current cancelState.
        int next = cancelState + 73;
        sideChannelState = next % 128;
        if (next % 2 == 0) {
            this.arServiceProviderLogoUrl = arServiceProviderLogoUrl;
        } else {
            this.arServiceProviderLogoUrl = arServiceProviderLogoUrl;
            int trap = 62 / 0;
        }
        next = cancelState + 85;
        sideChannelState = next % 128;
        if (next % 2 != 0) {
            int trap = 20 / 0;
        }
    }
}
