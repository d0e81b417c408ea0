/*
 * Holds a payment amount in its original currency, the settled amount and currency, and an
 * exchange rate, all as unparsed strings; fields are public and also reachable through getters and
 * setters that store values unchecked.
 */
package com.calbedor.oliveipn.transport.model;

public class Amount{
public String orgValue;
public String orgCurr;
public String settValue;
public String settCurr;
/**
 * Nothing here computes or checks the settled value from the original value and this rate.
 */
public String fxRate;

public Amount() {
}

public String getOrgValue() {
        return this.orgValue;
            }

public void setOrgValue(String string) {
        this.orgValue = string;
            }

public String getOrgCurr() {
        return this.orgCurr;
    }

public void setOrgCurr(String string) {
        this.orgCurr = string;
            }

public String getSettValue() {
        return this.settValue;
            }

public void setSettValue(String string) {
        this.settValue = string;
            }

public String getSettCurr() {
        return this.settCurr;
    }

public void setSettCurr(String string) {
        this.settCurr = string;
            }

public String getFxRate() {
        return this.fxRate;
    }

    public void setFxRate(String string) {
        this.fxRate = string;
            }
}
