/*
 * Delivers the result of a Retrofit call returning Result<String> to the owning TransportManager,
 * tagged with the OliveRequest given to the constructor. Exactly one of three manager methods runs
 * per outcome. processSuccessResponse gets the unwrapped body when the HTTP status is 200-299,
 * processResponse gets the whole response otherwise, and processFailureResponse gets the throwable
 * when no response arrived. Both static counters are shared by every instance and are updated
 * modulo 128 as each callback runs.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$31 implements Callback<Result<String>> {

    // Opaque counters that steer the obfuscated branch selection.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    final TransportManager this$0;
    /**
     * Final request reference forwarded to the manager on every outcome path.
     */
    final OliveRequest val$request;

    TransportManager$31(TransportManager paramTransportManager, OliveRequest paramOliveRequest) {
        this.this$0 = paramTransportManager;
        this.val$request = paramOliveRequest;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        int i = secondaryCounter + 77;
        primaryCounter = i % 128;
        boolean successful = response.isSuccessful();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (!successful) {
            // The full Response is handed over so the status and error body can be inspected by
            // the manager.
            this.this$0.processResponse(response, this.val$request);
            int i2 = primaryCounter + 111;
            secondaryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        // Retrofit may yield a null body for a successful call, and it is forwarded unchecked.
        Result<String> body = response.body();
        secondaryCounter = (primaryCounter + 67) % 128;
        this.this$0.processSuccessResponse(this.val$request, body);
        primaryCounter = (secondaryCounter + 51) % 128;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Result<String>> call, Throwable th) {
        int i = primaryCounter + 99;
        secondaryCounter = i % 128;
        // Reached when the call failed before any HTTP response, such as on a connection or
        // parsing error.
        this.this$0.processFailureResponse(this.val$request, th);
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = primaryCounter + 71;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 65 / 0;
        }
    }
}
