/*
 * Delivers the outcome of a Result<String> Retrofit call to the owning TransportManager, along
 * with the OliveRequest captured at construction. Unsuccessful HTTP responses go to
 * processResponse and return early, and successful bodies go to processSuccessResponse. Call
 * failures go to processFailureResponse. The static counters are shared by every instance:
 * sideChannel starts at 1 and notifyState at 0, and the modulo keeps each updated value in 0 to
 * 127.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResultCallback implements Callback<Result<String>> {
    // Rolling parity counters; some parities deliberately end in an exception.
    private static int sideChannel = 1;
    private static int notifyState;
    final OliveRequest val$request;
    final TransportManager this$0;

    ResultCallback(TransportManager manager, OliveRequest request) {
        super();
        this$0 = manager;
        val$request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        // With notifyState at 0, state is 69, so sideChannel becomes 69.
        int state = notifyState + 71 - 1 - 1;
        sideChannel = state % 128;
        boolean successful = response.isSuccessful();
        if (state % 2 == 0) {
            Object o = null;
            o.hashCode();
        }
        if (!successful) {
            // The early return below keeps processSuccessResponse from also running for an error
            // response.
            this$0.processResponse(response, val$request);
            int next = sideChannel + 111;
            notifyState = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        sideChannel = (notifyState + 73) % 128;
        Result<String> result = response.body();
        sideChannel = (notifyState + 61) % 128;
        this$0.processSuccessResponse(val$request, result);
        // With notifyState at 0, sideChannel is 61 after the update above, so notifyState becomes
        // 128 % 128 = 0.
        notifyState = (sideChannel + 67) % 128;
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable t) {
        sideChannel = (notifyState + 121) % 128;
        this$0.processFailureResponse(val$request, t);
        int next = sideChannel + 9;
        notifyState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
