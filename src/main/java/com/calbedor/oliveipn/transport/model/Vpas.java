/*
 * Mutable holder for two strings, vpa and defaultvpa, read and written through plain accessors
 * without checks; the fields themselves are package-private.
 */
package com.calbedor.oliveipn.transport.model;

public class Vpas {
    String vpa;
    String defaultvpa;

    public String getDefaultvpa() {
        return this.defaultvpa;
    }

    public void setDefaultvpa(String defaultvpa) {
        this.defaultvpa = defaultvpa;
    }

    public String getVpa() {
        return this.vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }
}
