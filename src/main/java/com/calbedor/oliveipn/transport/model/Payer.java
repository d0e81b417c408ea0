package com.calbedor.oliveipn.transport.model;

import com.zalbetix.meezapaysl.vo.CredMessage;

/**
 * The paying side of a PIN request: the account and the credential the secure library built for it.
 */
public class Payer implements CheckSum {
    private Account account;
    private CredMessage credmessage;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public CredMessage getCredmessage() {
        return credmessage;
    }

    public void setCredmessage(CredMessage credmessage) {
        this.credmessage = credmessage;
    }

    /** Checksum input: the account's. */
    @Override
    public String getInput() {
        return account.getInput();
    }
}
