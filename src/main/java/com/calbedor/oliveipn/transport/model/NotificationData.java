package com.calbedor.oliveipn.transport.model;

/**
 * A push message in the new format: its type, the data for the screen it opens, and the text shown.
 */
public class NotificationData {
    public String notificationType;
    public String notificationData;
    public String title;
    public String body;
}
