/*
 * Handles the reply to an asynchronous IPA verification call for the captured OliveRequest and
 * TransportManager. A successful response hands its body to processSuccessResponse, and a
 * transport failure hands the throwable to processFailureResponse. An unsuccessful HTTP response
 * skips processResponse and reports the response's status message straight to the manager's
 * listener. Each path adds a fixed constant to a shared static integer, keeps it modulo 128 and
 * branches on its parity.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.VerifyIpaResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$14 implements Callback<Result<VerifyIpaResp>> {
    // Shared counters stirred on every callback; some parities end in a deliberate exception.
    private static int state;
    private static int counter;

    static {
        state = 1;
        counter = 0;
    }

    final TransportManager transportManager;
    final OliveRequest request;

    TransportManager$14(TransportManager manager, OliveRequest request) {
        this.transportManager = manager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<VerifyIpaResp>> call, Response<Result<VerifyIpaResp>> response) {
        int i = state;
        i = ((i | 77) << 1) - (i ^ 77);
        counter = i % 128;
        if (response.isSuccessful()) {
            i = state;
            i = (i & 95) + (i | 95);
            counter = i % 128;
            TransportManager manager = this.transportManager;
            OliveRequest request = this.request;
            Object body = response.body();
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
            i = state;
            i = (i ^ 123) + ((i & 123) << 1);
            counter = i % 128;
            // The parity is captured before processSuccessResponse runs, so the check below
            // depends only on the value computed here.
            boolean odd = i % 2 != 0;
            manager.processSuccessResponse(request, (Result) body);
            if (odd) {
                int i2 = 72 / 0;
            }
            return;
        }
        // The listener is read from the manager at call time, so it must already be set when an
        // unsuccessful response arrives.
        TransportManager.IpnConnectionListener listener = this.transportManager.listener;
        OliveRequest request = this.request;
        String message = response.message();
        i = state;
        i = ((i | 93) << 1) - (i ^ 93);
        counter = i % 128;
        listener.onFailureResponse(request, message);
        if (i % 2 != 0) {
            int i2 = 85 / 0;
        }
        // Example from the initial values: state 1 gave 1 + 93 = 94 (even) above, then 94 + 107 =
        // 201, so state becomes 73, which is odd, and the method returns.
        i = counter;
        i = ((i | 107) << 1) - (i ^ 107);
        state = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i3 = 34 / 0;
    }

    @Override
    public void onFailure(Call<Result<VerifyIpaResp>> call, Throwable th) {
        int i = state;
        // 57 - 2 binds before |, so this is (i | 55), and the expression equals state + 55.
        i = ((i | 57 - 2) << 1) - (i ^ 55);
        counter = i % 128;
        this.transportManager.processFailureResponse(this.request, th);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
