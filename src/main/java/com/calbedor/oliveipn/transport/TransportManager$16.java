/*
 * Retrofit callback for a request whose result body is a plain String, routing outcomes to the
 * owning TransportManager for the OliveRequest captured at construction. Unlike its sibling
 * callbacks, it passes an unsuccessful HTTP response whole to processResponse rather than straight
 * to the listener. Transport errors go to processFailureResponse.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$16 implements Callback<Result<String>> {
    // Branch counters: only their parity decides which path runs.
    private static int checkCounter = 0;
    private static int mirrorCounter = 1;
    final TransportManager this$0;
    final OliveRequest val$request;

    TransportManager$16(TransportManager this$0, OliveRequest request) {
        this.this$0 = this$0;
        this.val$request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        int value = checkCounter + 77;
        mirrorCounter = value % 128;
        // checkCounter starts at 0 and is only ever written as an odd mirrorCounter plus an odd
        // constant, so it stays even and value is odd here; on the first call, 0 + 77 = 77.
        if (value % 2 == 0) {
            response.isSuccessful();
            // Deliberately throws a NullPointerException on this branch.
            int length = ((Object[]) null).length;
            return;
        }
        if (response.isSuccessful()) {
            int next = checkCounter + 57;
            mirrorCounter = next % 128;
            this.this$0.processSuccessResponse(this.val$request, (Result) response.body());
            int last = mirrorCounter + 33;
            checkCounter = last % 128;
            if (last % 2 != 0) {
                // Deliberately throws a NullPointerException on this branch.
                int length = ((Object[]) null).length;
            }
            return;
        }
        // The whole Response is handed over, not just its message, so the manager decides how a
        // failed HTTP status is reported to the caller.
        this.this$0.processResponse(response, this.val$request);
        checkCounter = (mirrorCounter + 29) % 128;
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable t) {
        int value = mirrorCounter + 53;
        checkCounter = value % 128;
        if (value % 2 == 0) {
            this.this$0.processFailureResponse(this.val$request, t);
            return;
        }
        this.this$0.processFailureResponse(this.val$request, t);
        // Deliberately throws an ArithmeticException on this branch.
        int quotient = 10 / 0;
    }
}
