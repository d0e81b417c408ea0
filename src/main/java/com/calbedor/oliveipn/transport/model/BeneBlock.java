/*
 * Mutable pair of strings, an ipa value and a block date.
 */
package com.calbedor.oliveipn.transport.model;

public class BeneBlock {
    String blockdate;
    String ipa;

    public BeneBlock() {
    }

    public String getIpa() {
        return this.ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    /**
     * The date accessors read and write the blockdate field.
     */
    public String getDate() {
        return this.blockdate;
    }

    public void setDate(String blockdate) {
        this.blockdate = blockdate;
    }
}
