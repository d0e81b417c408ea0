/*
 * Holds an amount value and a currency as public strings with plain getters and setters. Each
 * accessor also advances two static counters shared by all instances. getValue and setValue throw
 * when a computed sum is odd, so their success depends on the earlier sequence of calls.
 */
package com.calbedor.oliveipn.transport.model;

public class TipsFeesamount {
    public String value, curr;

    /**
     * Sets stateCounter to sideChannelDefault+63, then sideChannelDefault to that plus 105. From
     * the initial 0 that gives 63 and 168 mod 128 = 40, and since 168 is even the value returns
     * before the division by zero.
     */
    public String getValue() {
        int state = sideChannelDefault;
        int mixed = state + 64 - 1;
        stateCounter = mixed % 128;
        int parity = mixed % 2;
        String result = this.value;
        int counter = stateCounter;
        int diff = counter ^ 105;
        int doubled = ((counter & 105) | diff) << 1;
        int negated = -diff;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        sideChannelDefault = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        int zero = 43 / 0;
        return result;
    }

    /**
     * Here (sum | -1) << 1 is -2 and sum ^ -1 is -sum-1, so the first step stores
     * sideChannelDefault+11. The second adds 61 and throws when the result is odd.
     */
    public void setValue(String value) {
        int state = sideChannelDefault;
        int sum = (state & 12) + (state | 12);
        int mixed = ((sum | -1) << 1) - (sum ^ -1);
        stateCounter = mixed % 128;
        int parity = mixed % 2;
        this.value = value;
        int counter = stateCounter;
        int diff = counter ^ 61;
        int doubled = ((counter & 61) | diff) << 1;
        int negated = -diff;
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        sideChannelDefault = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Both writes go to stateCounter, and the second, sideChannelDefault+11, overwrites the first;
     * nothing throws.
     */
    public String getCurr() {
        int mixed = sideChannelDefault + 73;
        stateCounter = mixed % 128;
        int parity = mixed % 2;
        String result = this.curr;
        int state = sideChannelDefault;
        int sum = state + 13 - 1;
        int next = (sum & ~0) + (sum | -1);
        stateCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * ~sum + 2*sum equals sum-1, so sideChannelDefault becomes stateCounter+91 and stateCounter
     * then becomes that plus 107.
     */
    public void setCurr(String curr) {
        int sum = stateCounter + 92;
        int mixed = ~sum + ((sum & ~0) << 1);
        sideChannelDefault = mixed % 128;
        int parity = mixed % 2;
        this.curr = curr;
        int state = sideChannelDefault;
        int common = state & 107;
        int next = ((state | 107) & ~common) + (common << 1);
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    // Counters mixed on every accessor call; their parity selects branches that throw on purpose.
    private static int stateCounter = 1;
    private static int sideChannelDefault;
}
