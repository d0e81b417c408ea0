/*
 * Saved beneficiary record with an id, a display name, the ways to reach the payee (IPA, mobile,
 * account or card number), the bank name and the preferred amount, comment and favorite flag. All
 * values are strings, including prefAmount and favorite, so nothing is parsed or checked here.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * A saved beneficiary.
 */
public class BeneIpa {
    private String beneId;
    private String name;
    private String ipa;
    private String mobileNumber;
    private String accountNumber;
    private String cardNumber;
    private String bankName;
    private String prefAmount;
    private String comment;
    private String favorite;

    public String getBeneId() {
        return beneId;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPrefAmount() {
        return prefAmount;
    }

    public void setPrefAmount(String prefAmount) {
        this.prefAmount = prefAmount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    @Override
    public String toString() {
        // The label is built from name, ipa, mobileNumber, accountNumber and cardNumber in that
        // order, and null parts are skipped. beneId, bankName, prefAmount, comment and favorite
        // never appear in it.
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {name, ipa, mobileNumber, accountNumber, cardNumber}) {
            if (part != null) {
                text.append(part).append(' ');
            }
        }
        // trim removes the trailing space. For example, name "N" and mobileNumber "0100" with the
        // rest null give "N 0100", and all five null give an empty string. An empty-string part is
        // still appended, which leaves a doubled space inside the label.
        return text.toString().trim();
    }
}
