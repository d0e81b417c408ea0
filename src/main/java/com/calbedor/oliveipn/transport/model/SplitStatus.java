/*
 * Holds four strings (txnId, status, rrn and code), each with a getter and a setter that return or
 * store the field unchanged. Every accessor also adds a constant to one of two static counters
 * shared by all instances and stores the result modulo 128 in the other. Several accessors throw a
 * NullPointerException when that result has a chosen parity. So whether a call succeeds depends on
 * the order of all earlier accessor calls on any instance, not on its argument.
 */
package com.calbedor.oliveipn.transport.model;

public class SplitStatus {

    String txnId, status;
    String rrn;

    /**
     * Adds 5 to stateCounter into sideChannelState and throws if the sum is odd. From the initial
     * counter 1 this gives 6, so the first call returns, and stateCounter then becomes 6+34-1=39.
     */
    public String getTxnId() {
        int counter = stateCounter;
        int common = counter & 5;
        int mixed = ((counter | 5) & ~common) + (common << 1);
        sideChannelState = mixed % 128;
        String result = this.txnId;
        if (mixed % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int state = sideChannelState;
        int next = (state & 34) + (state | 34) - 1;
        stateCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The xor-and-carry steps add 49 to sideChannelState, and an even sum throws.
     */
    public void setTxnId(String txnId) {
        int state = sideChannelState;
        int diff = state ^ 49;
        int carry = -(-((state & 49) << 1));
        int mixed = (diff ^ carry) + ((carry & diff) << 1);
        stateCounter = mixed % 128;
        this.txnId = txnId;
        if (mixed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores sideChannelState+95 and throws when that sum is even, that is, when sideChannelState
     * is odd.
     */
    public String getStatus() {
        int mixed = sideChannelState + 96 - 1;
        stateCounter = mixed % 128;
        String result = this.status;
        if (mixed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Two checks run in turn. The first throws when stateCounter+119 is odd, and the second throws
     * when that value plus 13 is even.
     */
    public void setStatus(String status) {
        int counter = stateCounter;
        int mixed = (counter & ~119 | ~counter & 119) + ((counter & 119) << 1);
        sideChannelState = mixed % 128;
        this.status = status;
        if (mixed % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int state = sideChannelState;
        int diff = state & ~13 | ~state & 13;
        int carry = -(-((state & 13) << 1));
        int next = (diff & carry) + (carry | diff);
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * These steps add 70 and then subtract 1, because sum | -1 is -1, so stateCounter becomes
     * sideChannelState+69 and an even result throws.
     */
    public String getRrn() {
        int state = sideChannelState;
        int sum = ((state | 70) << 1) - (state ^ 70);
        int mixed = (sum & ~0) + (sum | -1);
        stateCounter = mixed % 128;
        String result = this.rrn;
        if (mixed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Both steps only advance stateCounter, by 71 and then by 113 from sideChannelState, and their
     * parities go unused, so this setter never throws.
     */
    public void setRrn(String rrn) {
        int state = sideChannelState;
        int mixed = (state ^ 71) + ((state & 71) << 1);
        stateCounter = mixed % 128;
        int parity = mixed % 2;
        this.rrn = rrn;
        state = sideChannelState;
        int next = (((state ^ 113) | (state & 113)) << 1) - ~-((~state & 113) | (state & ~113)) - 1;
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    String code;
    /**
     * Sets sideChannelState to stateCounter+85, then stateCounter to that plus 77; nothing here
     * throws.
     */
    public String getCode() {
        int counter = stateCounter;
        int sum = (counter ^ 86) + ((counter & 86) << 1);
        int mixed = (sum & ~0) + (sum | -1);
        sideChannelState = mixed % 128;
        int parity = mixed % 2;
        String result = this.code;
        int state = sideChannelState;
        int common = state & 77;
        int next = common - ~-(-((state ^ 77) | common)) - 1;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    public void setCode(String code) {
        int state = sideChannelState;
        int mixed = (((59 & state) | (59 ^ state)) << 1) - ((59 | state) & (~(59 & state)));
        stateCounter = mixed % 128;
        this.code = code;
        if (mixed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Counters mixed on every accessor call; their parity selects branches that throw on purpose.
    private static int stateCounter = 1;
    /**
     * Starts at 0, so a first setTxnId yields 49 and a first setCode yields 59, and both are odd
     * and return normally.
     */
    private static int sideChannelState;
}
