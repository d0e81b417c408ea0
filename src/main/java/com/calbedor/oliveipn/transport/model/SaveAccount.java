/*
 * Holds a vpa, an Account and a default-account text as mutable values, each read and set through
 * a getter and setter that store whatever they are given.
 */
package com.calbedor.oliveipn.transport.model;

public class SaveAccount {

    String vpa;
    Account account;
    /**
     * Stored as free text rather than a flag, so any string passes through unchanged.
     */
    String defaultAccount;

    public String getDefaultAccount() {
        return this.defaultAccount;
    }

    public void setDefaultAccount(String txt) {
        this.defaultAccount = txt;
    }

    public Account getAccount() {
        return this.account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getVpa() {
        return this.vpa;
    }

    public void setVpa(String txt) {
        this.vpa = txt;
    }
}
