/*
 * Connects a transaction-history call to the TransportManager that issued it, using the manager
 * and OliveRequest captured when the callback is built. onResponse uses Retrofit's isSuccessful to
 * choose a handler. A status in 200-299 passes the Result<TxnHistoryResponse> body to
 * processSuccessResponse. Any other status passes the whole response to processResponse. onFailure
 * covers calls that produced no HTTP response at all and hands the throwable to
 * processFailureResponse. The static counters are shared across instances and kept in the range 0
 * to 127.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$30 implements Callback<Result<TxnHistoryResponse>> {

    // Opaque counters that steer the obfuscated branch selection.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;
    final TransportManager this$0;
    final OliveRequest val$request;

    TransportManager$30(TransportManager transportManager, OliveRequest oliveRequest) {
        this.this$0 = transportManager;
        this.val$request = oliveRequest;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Result<TxnHistoryResponse>> call, Response<Result<TxnHistoryResponse>> response) {
        int i = secondaryCounter + 91;
        primaryCounter = i % 128;
        // Only the 200-299 range counts as success, so redirects and error statuses take the
        // processResponse path.
        if (response.isSuccessful()) {
            int i2 = secondaryCounter + 55;
            primaryCounter = i2 % 128;
            // This can be null even on success, and the handler receives it as-is.
            Result<TxnHistoryResponse> body = response.body();
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i3 = secondaryCounter + 23;
            primaryCounter = i3 % 128;
            this.this$0.processSuccessResponse(this.val$request, body);
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // This branch is reached only for unsuccessful statuses; the full Response is passed so
        // its code and error body remain available.
        this.this$0.processResponse(response, this.val$request);
        secondaryCounter = (primaryCounter + 79) % 128;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Result<TxnHistoryResponse>> call, Throwable th) {
        int i = primaryCounter + 35;
        secondaryCounter = i % 128;
        // Called for network, timeout or conversion errors, where no status code exists.
        this.this$0.processFailureResponse(this.val$request, th);
        int i2 = primaryCounter + 25;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
