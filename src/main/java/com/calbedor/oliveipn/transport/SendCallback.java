/*
 * Passes the result of an asynchronous Retrofit send for one OliveRequest to the TransportManager.
 * A completed 2xx response has its body cast to Result and goes to processSuccessResponse, any
 * other response goes to processResponse, and a call that failed without a response goes to
 * processFailureResponse. The static counters sideChannelIndex and notifyIndex are shared across
 * instances and recomputed modulo 128 on each callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendCallback implements Callback<Result<String>> {
    // Counters updated on every callback; their parity selects the branch taken.
    private static int sideChannelIndex;
    private static int notifyIndex = 1;
    final TransportManager manager;
    final OliveRequest request;

    SendCallback(TransportManager manager, OliveRequest request) {
        try {
            this.manager = manager;
            this.request = request;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        try {
            int i = sideChannelIndex;
            int i2 = i & 43;
            // The XOR plus the doubled AND is addition, so notifyIndex becomes sideChannelIndex +
            // 43, which is 43 from the initial 0.
            int i3 = ((i | 43) & (~i2)) + (i2 << 1);
            notifyIndex = i3 % 128;
            if (!response.isSuccessful()) {
                manager.processResponse(response, request);
                // notifyIndex + 109, for example 43 + 109 = 152, stored as 24.
                int i4 = (notifyIndex + 110) - 1;
                sideChannelIndex = i4 % 128;
                return;
            }
            int i5 = (notifyIndex + 65) - 1;
            // Adding (i5 & -1) and (i5 | -1) is i5 + (-1), so the result is notifyIndex + 63; 43
            // gives 106.
            int i6 = (i5 & -1) + (i5 | -1);
            sideChannelIndex = i6 % 128;
            TransportManager transportManager = manager;
            OliveRequest oliveRequest = request;
            Object body = response.body();
            Result result = (Result) body;
            int i7 = notifyIndex;
            int i8 = i7 & 29;
            // This is notifyIndex + 29; 43 gives 72, which is even.
            int i9 = ((i7 | 29) & (~i8)) + (i8 << 1);
            sideChannelIndex = i9 % 128;
            if (i9 % 2 != 0) {
                transportManager.processSuccessResponse(oliveRequest, result);
                Object obj = null;
                obj.hashCode();
            } else {
                transportManager.processSuccessResponse(oliveRequest, result);
            }
        } catch (Error e3) {
            throw e3;
        }
    }

    public void onFailure(Call<Result<String>> call, Throwable th) {
        try {
            int i = notifyIndex;
            int i2 = ((i | 28) << 1) - (i ^ 28);
            // ~x + 2x equals x - 1, so the value is notifyIndex + 27; the initial 1 gives 28.
            int i3 = ~i2 + (i2 << 1);
            sideChannelIndex = i3 % 128;
            if (i3 % 2 != 0) {
                this.manager.processFailureResponse(this.request, th);
                int i4 = 98 / 0;
            } else {
                this.manager.processFailureResponse(this.request, th);
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
