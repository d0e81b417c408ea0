package com.calbedor.insta_pay.models;

/**
 * One line of a beneficiary's details: a title (IPA, mobile, card, account) and its value. Java, so
 * its Kotlin callers can use both setTitle(...) and .title.
 */
public class BeneLists {
    private String title;
    private String ipa;
    private String bankName;
    private String readStatus;
    private boolean checked = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIpa() {
        return ipa;
    }

    public void setIpa(String ipa) {
        this.ipa = ipa;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
