/*
 * Holds a customer's bank name, bank code and account list, and supplies the string that the
 * CheckSum interface uses as checksum input.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

public class CustomerBankAccounts implements CheckSum {
    String bankName;
    String bankCode;
    ArrayList<Account> accounts;

    // Checksum input: bank name, bank code and accounts concatenated
    @Override
    public String getInput(){
        StringBuilder str = new StringBuilder();
        str.append(bankName);
        str.append(bankCode);
        // The list is appended through its toString, so the input depends on account order and on
        // each Account's toString; a null field or list adds "null".
        str.append(accounts);
        return str.toString();
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public ArrayList<Account> getAccounts() {
        return this.accounts;
    }

    public void setAccounts(ArrayList<Account> accounts) {
        this.accounts = accounts;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public String toString() {
        // Builds exactly the same string as getInput.
        StringBuilder str = new StringBuilder();
        str.append(bankName);
        str.append(bankCode);
        str.append(accounts);
        return str.toString();
    }
}
