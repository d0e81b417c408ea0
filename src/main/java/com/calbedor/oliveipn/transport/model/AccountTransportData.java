/*
 * Adds a payee, an account, an otp string and a Salt to LibTransportData; each setter stores its
 * argument and the matching getter returns it.
 */
package com.calbedor.oliveipn.transport.model;

public class AccountTransportData extends LibTransportData {

    private Payee payee;
    private Account account;
    /**
     * Package-private, like salt, so classes in this package can reach it without the accessors.
     */
    String otp;
    Salt salt;

    public Payee getPayee() {
        return payee;
    }

    public void setPayee(Payee payee) {
        this.payee = payee;
    }

    public Salt getSalt() {
        return salt;
    }

    public void setSalt(Salt salt) {
        this.salt = salt;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public String getOtp() {
        return this.otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
