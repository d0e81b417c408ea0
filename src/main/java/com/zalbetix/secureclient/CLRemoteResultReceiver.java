package com.zalbetix.secureclient;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbedor.securecomponent.CLResultReceiver;

/**
 * The caller's end of a secure component result: hands it to the caller's ResultReceiver.
 */
public class CLRemoteResultReceiver extends CLResultReceiver.Stub {
    private final ResultReceiver resultReceiver;

    public CLRemoteResultReceiver(ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void publish(int resultCode, Bundle resultData) {
        resultReceiver.send(resultCode, resultData);
    }
}
