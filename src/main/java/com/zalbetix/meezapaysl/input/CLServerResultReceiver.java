package com.zalbetix.meezapaysl.input;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.calbedor.securecomponent.CLResultReceiver;

/**
 * The service's end of a result: the secure screens send their result here (it travels in their
 * intent), and it is published to the caller's CLResultReceiver.
 */
public class CLServerResultReceiver extends ResultReceiver {
    private final CLRemoteServiceImpl service;
    private final CLResultReceiver receiver;

    public CLServerResultReceiver(CLRemoteServiceImpl service, CLResultReceiver receiver) {
        super(new Handler(Looper.getMainLooper()));
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (receiver == null) {
            return;
        }
        try {
            receiver.publish(resultCode, resultData);
        } catch (RemoteException e) {
            // The caller is gone; nobody is left to hear the result.
        }
    }
}
