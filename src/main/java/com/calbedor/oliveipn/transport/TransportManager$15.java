/*
 * Retrofit callback for a bank-fees inquiry that routes each outcome to the owning
 * TransportManager, tagged with the OliveRequest captured at construction. A successful HTTP
 * response passes its Result body to processSuccessResponse, and an unsuccessful one sends only
 * the HTTP status message to the listener's onFailureResponse. A transport error goes to
 * processFailureResponse.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BankFeesInqResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$15 implements Callback<Result<BankFeesInqResponse>> {
    // Branch counters: only their parity decides which path runs.
    private static int checkCounter = 0;
    private static int mirrorCounter = 1;
    final TransportManager this$0;
    final OliveRequest val$request;

    TransportManager$15(TransportManager this$0, OliveRequest request) {
        this.this$0 = this$0;
        this.val$request = request;
    }

    @Override
    public void onResponse(Call<Result<BankFeesInqResponse>> call, Response<Result<BankFeesInqResponse>> response) {
        int value = checkCounter + 75;
        mirrorCounter = value % 128;
        if (response.isSuccessful()) {
            // mirrorCounter is only ever set to checkCounter plus an odd constant, and
            // checkCounter starts even and is only set from next, so next stays even and the else
            // branch runs; for example, on the first call value is 75 and next is 186, so
            // checkCounter becomes 58.
            int next = mirrorCounter + 111;
            checkCounter = next % 128;
            if (next % 2 != 0) {
                this.this$0.processSuccessResponse(this.val$request, (Result) response.body());
                // Deliberately throws a NullPointerException on this branch.
                int[] nothing = null;
                int length = nothing.length;
            } else {
                this.this$0.processSuccessResponse(this.val$request, response.body());
            }
            return;
        }
        mirrorCounter = (checkCounter + 105) % 128;
        this.this$0.listener.onFailureResponse(this.val$request, response.message());
        mirrorCounter = (checkCounter + 63) % 128;
    }

    @Override
    public void onFailure(Call<Result<BankFeesInqResponse>> call, Throwable t) {
        mirrorCounter = (checkCounter + 47) % 128;
        this.this$0.processFailureResponse(this.val$request, t);
        mirrorCounter = (checkCounter + 43) % 128;
    }
}
