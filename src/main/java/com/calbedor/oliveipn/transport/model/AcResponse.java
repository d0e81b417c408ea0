/*
 * Holds an access token and three separate lists of Account entries for accounts, wallets and
 * cards, each replaced and read through its own setter and getter.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

public class AcResponse {

    /**
     * Public with no setter, so only direct assignment fills it.
     */
    public String accToken;
    ArrayList<Account> account;
    ArrayList<Account> wallet;
    ArrayList<Account> card;

    public String getAccToken() {
        return accToken;
    }

    public void setAccounts(ArrayList<Account> accounts) {
        this.account = accounts;
    }

    public ArrayList<Account> getAccounts() {
        return account;
    }

    public void setWallet(ArrayList<Account> wallet) {
        this.wallet = wallet;
    }

    public ArrayList<Account> getWallet() {
        return wallet;
    }

    public void setCard(ArrayList<Account> card) {
        this.card = card;
    }

    public ArrayList<Account> getCard() {
        return card;
    }
}
