package com.zalbetix.secureclient;

/**
 * Told when the secure component service is bound or lost.
 */
public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices clServices);

    void serviceDisconnected();
}
