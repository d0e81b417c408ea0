/*
 * Routes the outcome of an asynchronous Retrofit call for one OliveRequest to the
 * TransportManager, paired with the request that started it. A response that is not 2xx goes to
 * processResponse. A 2xx response has its body cast to Result and goes to processSuccessResponse.
 * A transport failure goes to processFailureResponse. The counters cancelIndex and notifyIndex are
 * static, so all instances read and advance the same values, and their parity selects the branch.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FallbackCallback implements Callback<Result<String>> {
    // Counters updated on every callback; their parity selects the branch taken.
    private static int cancelIndex;
    /**
     * Kept in 0..127 by the modulo 128 applied on each update.
     */
    private static int notifyIndex = 1;
    final TransportManager manager;
    final OliveRequest request;

    FallbackCallback(TransportManager manager, OliveRequest request) {
        try {
            this.manager = manager;
            this.request = request;
        } catch (ArrayStoreException e) {
            throw e;
        } catch (RuntimeException e2) {
            throw e2;
        }
    }

    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        try {
            int i = notifyIndex;
            // (i & 55) + (i | 55) equals i + 55; from the initial 1 it gives 56, which is even.
            int i2 = (i & 55) + (i | 55);
            cancelIndex = i2 % 128;
            boolean successful;
            if (i2 % 2 != 0) {
                successful = response.isSuccessful();
                int i3 = 19 / 0;
            } else {
                successful = response.isSuccessful();
            }
            if (!successful) {
                this.manager.processResponse(response, this.request);
                int i4 = cancelIndex;
                int i5 = i4 & 23;
                // This evaluates to cancelIndex + 23, so 56 leaves notifyIndex at 79.
                int i6 = (((i4 ^ 23) | i5) << 1) - ((i4 | 23) & (~i5));
                notifyIndex = i6 % 128;
                return;
            }
            TransportManager transportManager = this.manager;
            OliveRequest oliveRequest = this.request;
            Object body = response.body();
            Result result = (Result) body;
            int i7 = cancelIndex;
            int i8 = i7 & 57;
            // The AND plus the OR of the same operands is their sum, cancelIndex + 57; 56 gives
            // 113, which is odd.
            int i9 = i8 + ((i7 ^ 57) | i8);
            notifyIndex = i9 % 128;
            if (i9 % 2 != 0) {
                transportManager.processSuccessResponse(oliveRequest, result);
            } else {
                transportManager.processSuccessResponse(oliveRequest, result);
                Object obj = null;
                obj.hashCode();
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public void onFailure(Call<Result<String>> call, Throwable th) {
        try {
            int i = cancelIndex;
            // With the next two lines this forms the XOR part and the carry part of cancelIndex +
            // 19; from the initial 0 the total is 19.
            int i2 = (i & ~19) | (~i & 19);
            int i3 = (i & 19) << 1;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            notifyIndex = i4 % 128;
            if (i4 % 2 == 0) {
                manager.processFailureResponse(request, th);
                int i5 = 36 / 0;
            } else {
                manager.processFailureResponse(request, th);
            }
        } catch (NullPointerException e2) {
            throw e2;
        }
    }
}
