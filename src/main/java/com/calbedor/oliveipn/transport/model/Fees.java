/*
 * One fee as a value and a currency code, both strings, so the amount is neither parsed nor
 * rounded here.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * One fee with its currency.
 */
public class Fees {
    private String value;
    private String curr;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }
}
