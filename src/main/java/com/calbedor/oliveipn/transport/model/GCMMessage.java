package com.calbedor.oliveipn.transport.model;

/**
 * A push message in the old format: the text ("default|ar"), its title and type, and the data it
 * carries. o.GcmMessageTypeAdapter reads and writes these fields by name.
 */
public class GCMMessage {
    public String body;
    public String isLoggedInRequired;
    public Object notificationData;
    public String notificationType;
    public String notificationVisibe;
    public String title;

    public String getBody() {
        return body;
    }
}
