/*
 * Holds a service's id, catalogue version, and English and Arabic logos with their hashes as
 * string fields reached through getters and setters. Each accessor also advances the shared static
 * counters state and slot by adding a fixed constant and taking the remainder modulo 128. What
 * happens therefore depends on the order of all accessor calls across every instance. Several
 * accessors choose a branch from the parity of the new counter value before touching the field.
 */
package com.calbedor.oliveipn.transport.model.logoCaching;

public class ServiceLogoResp {
    // Counters scrambled on every accessor call; some states make the accessor throw on purpose.
    private static int state;
    private static int slot = 1;

    /**
     * These fields are package-private, so code in the same package can read them without moving
     * the counters.
     */
    String arLogoHash;
    String enLogoHash;
    String enLogo;
    String arLogo;
    String catalogueVersion;
    String serviceId;

    public String getServiceId() {
        String value;
        int current = state;
        int both = current & 25;
        int either = current ^ 25 | both;
        // The bit mix equals state + 25. With the initial state 0 this gives 25, which is odd, so
        // the plain branch runs; state 1 would give 26 and take the even branch.
        int mixed = (both ^ either) + ((either & both) << 1);
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            value = this.serviceId;
            Object obj = null;
            obj.hashCode();
        } else {
            value = this.serviceId;
        }
        return value;
    }

    public void setServiceId(String str) {
        int current = state;
        int both = current & 93;
        // Works out to state + 93, and the remainder goes to slot.
        int mixed = both - ~(current ^ 93 | both) - 1;
        slot = mixed % 128;
        int parity = mixed % 2;
        this.serviceId = str;
        current = state;
        int doubled = (current ^ 119 | current & 119) << 1;
        int negated = -(~current & 119 | current & ~119);
        // The two terms sum to state + 119, so with state 0 slot becomes 119.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        slot = next % 128;
        int nextParity = next % 2;
    }

    public String getEnLogoHash() {
        String value;
        int current = state;
        int both = current & 67;
        // Equals state + 67.
        int mixed = both - ~(current ^ 67 | both) - 1;
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            value = this.enLogoHash;
            int zero = 79 / 0;
        } else {
            value = this.enLogoHash;
        }
        current = state;
        // Twice (state | 28) minus (state ^ 28) minus 1 is state + 27.
        int next = ((current | 28) << 1) - (current ^ 28) - 1;
        slot = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public void setEnLogoHash(String str) {
        int current = state;
        int both = current & 53;
        int either = -(-(current ^ 53 | both));
        // The sum of (state & 53) and (state | 53) is state + 53, and its parity picks the branch.
        int mixed = (both & either) + (either | both);
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            this.enLogoHash = str;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.enLogoHash = str;
        }
        // Reads slot but writes state, so the two counters feed each other: slot 1 gives state 28.
        int other = slot;
        int next = ((other | 28) << 1) - (other ^ 28) - 1;
        state = next % 128;
        int nextParity = next % 2;
    }

    public String getArLogoHash() {
        int current = state;
        int both = current & 69;
        int mixed = ((current ^ 69 | both) << 1) - ((current | 69) & ~both);
        slot = mixed % 128;
        int parity = mixed % 2;
        String str = this.arLogoHash;
        current = state;
        int sum = (current & 66) + (current | 66);
        // ~sum plus twice sum is sum - 1, making this state + 65.
        int next = ~sum + ((sum & ~0) << 1);
        slot = next % 128;
        int nextParity = next % 2;
        return str;
    }

    public void setArLogoHash(String str) {
        int current = slot;
        // The XOR part plus the doubled AND part give slot + 55, which is written into state.
        int either = current & ~55 | ~current & 55;
        int doubled = -(-((current & 55) << 1));
        int mixed = (either & doubled) + (doubled | either);
        state = mixed % 128;
        int parity = mixed % 2;
        this.arLogoHash = str;
        current = slot;
        // Here an odd result takes the throwing branch; slot 1 gives 94, which is even, so the
        // call returns.
        int next = current + 94 - 1;
        state = next % 128;
        if (next % 2 != 0) {
            int zero = 95 / 0;
        }
    }

    public String getCatalogueVersion() {
        int current = slot;
        int both = current & 5;
        // Gives slot + 5 into state; the second step then stores state + 37 into slot.
        int mixed = ((current | 5) & ~both) + (both << 1);
        state = mixed % 128;
        int parity = mixed % 2;
        String str = this.catalogueVersion;
        int other = state;
        int otherBoth = other & 37;
        int next = otherBoth - ~(other ^ 37 | otherBoth) - 1;
        slot = next % 128;
        int nextParity = next % 2;
        return str;
    }

    public void setCatalogueVersion(String str) {
        int current = state;
        int sum = (current & 102) + (current | 102);
        // Works out to state + 101; with state 0 that is 101, which is odd, so only the plain
        // assignment runs.
        int mixed = ~sum + ((sum & ~0) << 1);
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            this.catalogueVersion = str;
            Object obj = null;
            obj.hashCode();
        } else {
            this.catalogueVersion = str;
        }
    }

    public String getEnLogo() {
        String value;
        int current = state;
        int either = current ^ 53;
        int doubled = (current & 53 | either) << 1;
        int negated = -either;
        // Doubled (state | 53) minus (state ^ 53) is state + 53.
        int mixed = (doubled & negated) + (doubled | negated);
        slot = mixed % 128;
        if (mixed % 2 == 0) {
            value = this.enLogo;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            value = this.enLogo;
        }
        return value;
    }

    public void setEnLogo(String str) {
        int current = slot;
        int both = current & 91;
        // Puts slot + 91 into state, then the next step puts that state + 93 into slot.
        int mixed = ((current ^ 91 | both) << 1) - ((current | 91) & ~both);
        state = mixed % 128;
        int parity = mixed % 2;
        this.enLogo = str;
        int other = state;
        int otherBoth = other & 93;
        int next = otherBoth + (other ^ 93 | otherBoth);
        slot = next % 128;
        int nextParity = next % 2;
    }

    public String getArLogo() {
        String value;
        int current = slot;
        int both = current & 59;
        int either = (current | 59) & ~both;
        int doubled = both << 1;
        // Gives slot + 59 in state; the later step overwrites state with slot + 35.
        int mixed = (either ^ doubled) + ((either & doubled) << 1);
        state = mixed % 128;
        int parity = mixed % 2;
        value = this.arLogo;
        current = slot;
        int next = (current & 36) + (current | 36) - 1;
        state = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public void setArLogo(String str) {
        int current = slot;
        int both = current & 85;
        int either = current ^ 85 | both;
        // Twice (slot | 85) minus (slot ^ 85) is slot + 85. As in setArLogoHash, an odd value
        // selects the throwing branch, unlike the other branching accessors.
        int mixed = ((both | either) << 1) - (either ^ both);
        state = mixed % 128;
        if (mixed % 2 != 0) {
            this.arLogo = str;
            int length = ((Object[]) null).length;
        } else {
            this.arLogo = str;
        }
    }
}
