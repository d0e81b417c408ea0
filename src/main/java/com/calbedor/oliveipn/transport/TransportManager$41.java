/*
 * Receives the Retrofit outcome of a call returning a Result that wraps a list of Entity, and
 * hands it to the TransportManager with the OliveRequest this callback was built for. A successful
 * HTTP response passes its body to processSuccessResponse, any other response goes whole to
 * processResponse, and a transport failure goes to processFailureResponse.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Entity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EntityListCallback implements Callback<Result<List<Entity>>> {
    // Counters whose parity picks the branches taken in the callbacks below.
    private static int cancelState;
    /**
     * Both counters are static, so every instance shares them; starting from 1, the first
     * onResponse computes 1 + 33 = 34, which is even, so the throwing branch is not taken.
     */
    private static int notifyState = 1;
    final TransportManager manager;
    final OliveRequest request;

    EntityListCallback(TransportManager manager, OliveRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<Entity>>> call,
                                   Response<Result<List<Entity>>> response) {

        int value = notifyState + 33;
        cancelState = value % 128;
        boolean successful = response.isSuccessful();
        if (value % 2 != 0) {
            // Throws NullPointerException on odd parity.
            int length = ((Object[]) null).length;
        }
        if (!successful) {
            manager.processResponse(response, request);
            value = notifyState + 13;
            cancelState = value % 128;
            if (value % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // The body is read only after isSuccessful confirmed a status in the 200 to 299 range.
        Result<List<Entity>> result = response.body();
        value = notifyState + 59;
        cancelState = value % 128;
        manager.processSuccessResponse(request, result);
        value = notifyState + 59;
        cancelState = value % 128;
        if (value % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onFailure(Call<Result<List<Entity>>> call, Throwable t) {
        // Rewrites notifyState from cancelState, so the parity the next onResponse sees depends on
        // which path the previous response took; after a success (cancelState 60) it ends at 167 %
        // 128 = 39.
        notifyState = (cancelState + 55) % 128;
        manager.processFailureResponse(request, t);
        notifyState = (cancelState + 107) % 128;
    }
}
