/*
 * Retrofit callback for a request that returns a CredMessage, routing outcomes to the owning
 * TransportManager for the OliveRequest captured at construction. A successful HTTP response
 * passes its Result body to processSuccessResponse, and an unsuccessful one sends only the HTTP
 * status message to the listener's onFailureResponse. A transport error goes to
 * processFailureResponse.
 */
package com.calbedor.oliveipn.transport;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$17 implements Callback<Result<CredMessage>> {
    // Branch counters: only their parity decides which path runs.
    private static int mirrorCounter = 1;
    private static int checkCounter = 0;
    final TransportManager this$0;
    final OliveRequest val$request;

    TransportManager$17(TransportManager this$0, OliveRequest request) {
        this.this$0 = this$0;
        this.val$request = request;
    }

    @Override
    public void onResponse(Call<Result<CredMessage>> call, Response<Result<CredMessage>> response) {
        int value = checkCounter + 19;
        mirrorCounter = value % 128;
        // checkCounter starts at 0 and is only ever written as an odd mirrorCounter plus an odd
        // constant, so it stays even and value is odd here; on the first call, 0 + 19 = 19.
        if (value % 2 == 0) {
            response.isSuccessful();
            // Deliberately throws a NullPointerException on this branch.
            int length = ((Object[]) null).length;
            return;
        }
        if (response.isSuccessful()) {
            Result<CredMessage> body = response.body();
            checkCounter = (mirrorCounter + 15) % 128;
            this.this$0.processSuccessResponse(this.val$request, (Result) body);
            mirrorCounter = (checkCounter + 63) % 128;
            return;
        }
        mirrorCounter = (checkCounter + 55) % 128;
        this.this$0.listener.onFailureResponse(this.val$request, response.message());
        checkCounter = (mirrorCounter + 17) % 128;
    }

    @Override
    public void onFailure(Call<Result<CredMessage>> call, Throwable t) {
        int value = checkCounter + 95;
        mirrorCounter = value % 128;
        // The same parity holds here, so value is odd and control reaches the plain failure
        // hand-off below; with checkCounter at 0, value is 0 + 95 = 95.
        if (value % 2 == 0) {
            this.this$0.processFailureResponse(this.val$request, t);
            // Deliberately throws an ArithmeticException on this branch.
            int quotient = 2 / 0;
            return;
        }
        this.this$0.processFailureResponse(this.val$request, t);
    }
}
