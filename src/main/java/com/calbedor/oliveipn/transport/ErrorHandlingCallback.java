/*
 * Delivers the outcome of an asynchronous Retrofit call for one OliveRequest to the
 * TransportManager. A non-2xx response goes to processResponse, a 2xx response's body goes to
 * processSuccessResponse as a Result, and a call that failed without a response goes to
 * processFailureResponse. Two static counters are shared by every instance and advanced on each
 * callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ErrorHandlingCallback implements Callback<Result<String>> {
    // Counters updated on every callback; their parity selects the branch taken.
    private static int sideChannelDefault = 1;
    /**
     * Both counters stay within 0..127, because each update adds a positive constant to a value in
     * that range and then takes the result modulo 128.
     */
    private static int cancelIndex;
    final TransportManager manager;
    final OliveRequest request;

    ErrorHandlingCallback(TransportManager manager, OliveRequest request) {
        try {
            this.manager = manager;
            this.request = request;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        try {
            // From the starting value 1 this is 1 + 49 - 2 = 48, so cancelIndex becomes 48 and the
            // even branch runs.
            int i = (sideChannelDefault + 49) - 2;
            cancelIndex = i % 128;
            boolean successful;
            if (i % 2 == 0) {
                successful = response.isSuccessful();
            } else {
                successful = response.isSuccessful();
                int i2 = 88 / 0;
            }
            // No body is read here; the whole response is passed on.
            if (!successful) {
                manager.processResponse(response, request);
                int i3 = cancelIndex;
                int i4 = i3 & 63;
                int i5 = ((i3 ^ 63) | i4) << 1;
                int i6 = -((i3 | 63) & (~i4));
                // The bit operations reduce to cancelIndex + 63, so 48 gives 111.
                sideChannelDefault = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
                return;
            }
            int i7 = cancelIndex;
            int i8 = (i7 ^ 114) + ((i7 & 114) << 1);
            // This is cancelIndex + 113; from 48 that is 161, stored as 33.
            int i9 = ((i8 | -1) << 1) - (~i8);
            sideChannelDefault = i9 % 128;
            TransportManager transportManager = manager;
            OliveRequest oliveRequest = request;
            Object body = response.body();
            if (i9 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            transportManager.processSuccessResponse(oliveRequest, (Result) body);
            int i10 = (cancelIndex + 44) - 1;
            sideChannelDefault = i10 % 128;
            if (i10 % 2 == 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public void onFailure(Call<Result<String>> call, Throwable th) {
        try {
            int i = sideChannelDefault;
            // This works out to sideChannelDefault + 73; from 1 it gives 74, which is even.
            int i2 = ((i | 73) << 1) - (i ^ 73);
            cancelIndex = i2 % 128;
            if (i2 % 2 != 0) {
                manager.processFailureResponse(request, th);
                int i3 = 33 / 0;
            } else {
                manager.processFailureResponse(request, th);
            }
        } catch (NumberFormatException e2) {
            throw e2;
        }
    }
}
