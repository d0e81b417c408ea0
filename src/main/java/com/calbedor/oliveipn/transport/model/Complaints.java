/*
 * Complaint as returned by the server: what was raised (category, subject, description and
 * attachments), the payer and payee IPAs, an amount, and the server's tracking data of reference
 * number, date and status. Unlike ComplaintRequest, it carries no transaction id or device. Its
 * attachments field also has no initial value, so it stays null until set.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

/**
 * A complaint raised by the customer.
 */
public class Complaints {
    private Amount amount;
    private ArrayList<String> attachments;
    private String category;
    private String description;
    private String payeeIpa;
    private String payerIpa;
    /**
     * queryDate, queryRefNo and queryStatus are kept as raw strings; this class neither parses the
     * date nor limits the status to known values.
     */
    private String queryDate;
    private String queryRefNo;
    private String queryStatus;
    private String subject;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    /**
     * This returns the stored list itself, so changes the caller makes to it show up in this
     * object.
     */
    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayeeIpa() {
        return payeeIpa;
    }

    public void setPayeeIpa(String payeeIpa) {
        this.payeeIpa = payeeIpa;
    }

    public String getPayerIpa() {
        return payerIpa;
    }

    public void setPayerIpa(String payerIpa) {
        this.payerIpa = payerIpa;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getQueryRefNo() {
        return queryRefNo;
    }

    public void setQueryRefNo(String queryRefNo) {
        this.queryRefNo = queryRefNo;
    }

    public String getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(String queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
