package com.zalbetix.secureclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calbedor.securecomponent.CLRemoteService;
import com.zalbetix.meezapaysl.input.CLRemoteServiceImpl;

/**
 * Client of the secure component service (CLRemoteService, served by CLRemoteServiceImpl): binds to
 * it once and forwards the app's calls.
 */
public class CLServices {
    private static CLServices clServices;
    private final CLRemoteService service;

    private CLServices(CLRemoteService service) {
        this.service = service;
    }

    public static CLServices getClServices() {
        return clServices;
    }

    /**
     * Binds the service; the notifier hears when it is connected or lost.
     */
    public static void initService(Context context, final ServiceConnectionStatusNotifier notifier) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                clServices = new CLServices(CLRemoteService.Stub.asInterface(binder));
                notifier.serviceConnected(clServices);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                clServices = null;
                notifier.serviceDisconnected();
            }
        };
        context.getApplicationContext().bindService(new Intent(context, CLRemoteServiceImpl.class), connection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts the secure PIN/OTP pad; the credential comes back through the receiver.
     */
    public void getCredential(String keyCode, String listKeys, String credAllowed, String configuration, String salt,
                              String payInfo, String trust, String language, CLRemoteResultReceiver receiver) {
        try {
            service.getCredential(keyCode, listKeys, credAllowed, configuration, salt, payInfo, trust, language, receiver);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The token exchange: a JSON list of the secure library's key messages, or null. deviceParams is
     * "txnId|deviceId|appId|mobile"; on success the library is registered with those values, which
     * its credentials carry.
     */
    public String getChallenge(String type, String deviceParams, String keys) {
        String challenge = service.getChallenge(type, deviceParams, keys);
        String[] params = deviceParams.split("\\|");
        if (challenge != null && params.length >= 4) {
            try {
                service.registerApp(type, params[1], params[3], params[2], null);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        return challenge;
    }

    /**
     * Starts the secure display of encrypted data; its end comes back through the receiver.
     */
    public void getDisplay(String encryptedData, String displayType, String displayInfo, String language,
                           CLRemoteResultReceiver receiver) {
        try {
            service.getDisplay(encryptedData, displayType, displayInfo, language, receiver);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public String generateCredential(String accToken, String txnId, String ipa) {
        return service.generateCredential(accToken, txnId, ipa);
    }
}
