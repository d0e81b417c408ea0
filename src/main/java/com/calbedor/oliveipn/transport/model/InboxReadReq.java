/*
 * Request body naming one inbox notification by id along with the calling device; each request
 * covers exactly one notification.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * Marks one inbox notification as read.
 */
public class InboxReadReq {
    private String notificationId;
    private DeviceDetails device;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }
}
