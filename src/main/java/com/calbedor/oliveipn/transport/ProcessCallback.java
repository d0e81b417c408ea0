/*
 * Forwards the outcome of an asynchronous Retrofit call whose payload is a Result<String> to the
 * owning TransportManager, together with the OliveRequest given at construction. onResponse sends
 * unsuccessful HTTP responses to processResponse and successful ones, with their body, to
 * processSuccessResponse. onFailure sends call errors to processFailureResponse. The static
 * counters are shared across all instances and rewritten modulo 128 on every callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProcessCallback implements Callback<Result<String>> {
    // Rolling parity counters; some parities deliberately end in an exception.
    private static int sideChannel;
    private static int sideChannelDefault = 1;
    final OliveRequest val$request;
    final TransportManager this$0;

    ProcessCallback(TransportManager manager, OliveRequest request) {
        super();
        this$0 = manager;
        val$request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        int state = sideChannel + 37;
        sideChannelDefault = state % 128;
        // In Retrofit, success means an HTTP status code in the 200 to 299 range.
        boolean successful = response.isSuccessful();
        if (state % 2 == 0) {
            int quotient = 41 / 0;
        }
        if (!successful) {
            // The whole Response is passed on, so TransportManager can inspect the status code and
            // error body.
            this$0.processResponse(response, val$request);
            sideChannel = (sideChannelDefault + 63) % 128;
        } else {
            Result<String> result = response.body();
            sideChannel = (sideChannelDefault + 85) % 128;
            // The body, not the Response, is handed on here; the request ties it back to its
            // caller.
            this$0.processSuccessResponse(val$request, result);
            int next = sideChannelDefault + 89;
            sideChannel = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable t) {
        sideChannelDefault = (sideChannel + 93) % 128;
        this$0.processFailureResponse(val$request, t);
        int next = sideChannel + 87;
        sideChannelDefault = next % 128;
        if (next % 2 == 0) {
            int quotient = 27 / 0;
        }
    }
}
