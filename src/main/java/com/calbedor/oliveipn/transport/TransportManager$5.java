/*
 * Routes the outcome of a call returning a Result that wraps a String to the TransportManager
 * together with its OliveRequest. A successful response gives its body to processSuccessResponse,
 * other responses go to processResponse, and failures go to processFailureResponse. Two static
 * counters, shared by all instances, are advanced on each callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringResultCallback implements Callback<Result<String>> {
    // Counters whose parity picks the branches taken in the callbacks below.
    private static int cancelState;
    private static int sideChannelState = 1;
    final TransportManager manager;
    final OliveRequest request;

    StringResultCallback(TransportManager manager, OliveRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        // From the initial counters value is 0 + 57 = 57; a successful response then gives 57 + 33
        // = 90, which is even, and 90 + 69 = 159, which is odd, so neither throwing check fires.
        int value = cancelState + 57;
        sideChannelState = value % 128;
        if (response.isSuccessful()) {
            value = sideChannelState + 33;
            cancelState = value % 128;
            Result<String> body = response.body();
            if (value % 2 != 0) {
                // Throws NullPointerException on odd parity.
                ((Object) null).hashCode();
            }
            value = cancelState + 69;
            sideChannelState = value % 128;
            manager.processSuccessResponse(request, body);
            if (value % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        // Reached for any status outside 200 to 299; the whole Response is passed rather than its
        // body.
        manager.processResponse(response, request);
        value = cancelState + 69;
        sideChannelState = value % 128;
        if (value % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable t) {
        int value = cancelState + 77;
        sideChannelState = value % 128;
        // Both branches call processFailureResponse first, so the manager is notified whichever
        // parity holds; from the initial cancelState of 0, value is 77, which is odd, so the else
        // branch runs.
        if (value % 2 == 0) {
            manager.processFailureResponse(request, t);
            // Throws ArithmeticException on even parity.
            int x = 12;
            int y = 0;
            int z = x / y;
        }
        else {
            manager.processFailureResponse(request, t);
        }
    }
}
