/*
 * Routes the reply to a Retrofit call for a Result wrapping a CustIpaResponse into
 * TransportManager for the OliveRequest given at construction. A non-successful response goes to
 * processResponse, and a successful one has its body read and passed to processSuccessResponse. A
 * failed call hands its Throwable to processFailureResponse. The static counters notifyCounter and
 * cancelCounter are shared by all instances and advanced modulo 128 in every callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.CustIpaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustIpaCallback implements Callback<Result<CustIpaResponse>> {
    /**
     * Stays odd while cancelCounter stays even, because each is only set from the other plus an
     * odd constant, modulo 128.
     */
    private static int notifyCounter = 1;
    private static int cancelCounter = 0;
    final TransportManager transportManager;
    final OliveRequest request;

    CustIpaCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<CustIpaResponse>> call, Response<Result<CustIpaResponse>> response) {
        cancelCounter = (notifyCounter + 111) % 128;
        if (!response.isSuccessful()) {
            this.transportManager.processResponse(response, this.request);
            notifyCounter = (cancelCounter + 79) % 128;
            return;
        }
        // The odd notifyCounter plus 71 is even, and then the even cancelCounter plus 63 is odd,
        // so neither parity test below holds; for example, 1 + 71 = 72 and 72 + 63 = 135.
        int i2 = notifyCounter + 71;
        cancelCounter = i2 % 128;
        Result<CustIpaResponse> body = response.body();
        if (i2 % 2 != 0) {
            // Throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        int i3 = cancelCounter + 63;
        notifyCounter = i3 % 128;
        this.transportManager.processSuccessResponse(this.request, body);
        if (i3 % 2 == 0) {
            // Throws NullPointerException on purpose
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public void onFailure(Call<Result<CustIpaResponse>> call, Throwable th) {
        cancelCounter = (notifyCounter + 73) % 128;
        this.transportManager.processFailureResponse(this.request, th);
        // The odd notifyCounter plus 111 is even, for example 1 + 111 = 112, so this test does not
        // hold.
        int i3 = notifyCounter + 111;
        cancelCounter = i3 % 128;
        if (i3 % 2 != 0) {
            // Throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }
}
