/*
 * Holds one key/value string pair. Each accessor also advances two static counters shared by every
 * instance, so the counters depend on the order of accessor calls across all objects and never on
 * the pair itself.
 */
package com.calbedor.oliveipn.transport.model.billModel;

public class BillServiceParam {

    // Obfuscation counters; every accessor updates them and some parities end in a deliberate failure.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * These fields are public, so direct reads and writes skip the counter updates that the
     * accessors perform.
     */
    public String key;
    public String value;

    public BillServiceParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        try {
            int next = stateA + 110 - 1;
            stateB = next % 128;
            String result = this.key;
            // An xor plus the doubled and equals stateB + 123. From the starting stateA of 1,
            // stateB is 110, mixed is 233 and stateA becomes 105.
            int mixed = (stateB ^ 0x7b) + ((stateB & 0x7b) << 1);
            stateA = mixed % 128;
            if (!(mixed % 2 == 0)) {
                return result;
            }
            int unused = 65 / 0;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setKey(String key) {
        try {
            int next = stateB + 11 - 1;
            // next & ~0 is next and next | 0xffffffff is -1, so this is stateB + 9, which the
            // later assignment overwrites.
            int mixed = (next & ~0) + (next | 0xffffffff);
            stateA = mixed % 128;
            this.key = key;
            int flipped = stateB & ~0x29 | ~stateB & 0x29;
            int carry = (stateB & 0x29) << 1;
            // flipped plus carry equals stateB + 41, so stateA ends as (stateB + 41) % 128.
            int result = ((flipped | carry) << 1) - (carry ^ flipped);
            stateA = result % 128;
            if (result % 2 == 0) {
                int unused = 61 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getValue() {
        try {
            int mixed = (stateA & ~0x2f | ~stateA & 0x2f) + ((stateA & 0x2f) << 1);
            stateB = mixed % 128;
            String result = this.value;
            int doubled = (stateA ^ 0x25 | stateA & 0x25) << 1;
            int negated = -(~stateA & 0x25 | stateA & ~0x25);
            // This reduces to stateA + 37 and replaces the stateA + 47 stored just above.
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            stateB = next % 128;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setValue(String value) {
        try {
            int doubled = (stateB ^ 0x5b | stateB & 0x5b) << 1;
            int negated = -(~stateB & 0x5b | stateB & ~0x5b);
            int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
            stateA = mixed % 128;
            this.value = value;
            // Twice the or minus the xor equals stateB + 115, which overwrites the stateB + 91
            // stored above.
            int next = ((stateB | 0x73) << 1) - (stateB ^ 0x73);
            stateA = next % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    public BillServiceParam() {}

}
