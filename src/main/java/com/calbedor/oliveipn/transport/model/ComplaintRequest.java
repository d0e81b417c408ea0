/*
 * Complaint body tying a category, subject and description to one transaction id, together with
 * optional image attachments and the device. The attachments list starts empty rather than null,
 * so callers can add to getAttachments() directly. setAttachments replaces that list, and passing
 * null leaves a null list.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

/**
 * Raises a complaint on a transaction; attachments are Base64 images.
 */
public class ComplaintRequest {
    /**
     * Each entry is one whole image encoded as text, so the body grows with every attachment
     * added.
     */
    private ArrayList<String> attachments = new ArrayList<>();
    private String category;
    private String description;
    private String subject;
    private String txnId;
    private DeviceDetails device;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
