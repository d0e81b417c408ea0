/*
 * Sends the outcome of one Retrofit call with a Result<String> body back to the TransportManager
 * that made it, along with the OliveRequest captured at construction. A response with a status
 * outside 200-299 goes to processResponse. A response inside that range has its body unwrapped for
 * processSuccessResponse. A transport failure goes to processFailureResponse. The two static
 * counters are shared by all instances and are rewritten modulo 128 on each callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$3 implements Callback<Result<String>> {

    // Opaque counters that steer the obfuscated branch selection.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    final TransportManager this$0;
    /**
     * Passed unchanged to whichever handler runs, so the manager can match the outcome to its
     * request.
     */
    final OliveRequest val$request;

    TransportManager$3(TransportManager paramTransportManager, OliveRequest paramOliveRequest) {
        this.this$0 = paramTransportManager;
        this.val$request = paramOliveRequest;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        int i = primaryCounter + 69;
        secondaryCounter = i % 128;
        boolean successful = response.isSuccessful();
        if (i % 2 == 0) {
            int trap = 74 / 0;
        }
        // The raw response, not its body, is forwarded here, so the manager can still read the
        // status code and error body.
        if (!successful) {
            this.this$0.processResponse(response, this.val$request);
            primaryCounter = (secondaryCounter + 91) % 128;
            return;
        }
        int i2 = primaryCounter + 111;
        secondaryCounter = i2 % 128;
        // On a successful response Retrofit may return a null body, for example with status 204,
        // and the null is passed on unchecked.
        Result<String> body = response.body();
        if (i2 % 2 == 0) {
            int trap = 3 / 0;
        }
        secondaryCounter = (primaryCounter + 111) % 128;
        this.this$0.processSuccessResponse(this.val$request, body);
        secondaryCounter = (primaryCounter + 121) % 128;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Result<String>> call, Throwable th) {
        int i = primaryCounter + 83;
        secondaryCounter = i % 128;
        this.this$0.processFailureResponse(this.val$request, th);
        if (i % 2 == 0) {
            int trap = 84 / 0;
        }
        secondaryCounter = (primaryCounter + 103) % 128;
    }
}
