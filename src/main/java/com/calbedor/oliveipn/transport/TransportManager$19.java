/*
 * Routes a call whose result payload is a String: a 2xx response gives its parsed body to
 * processSuccessResponse, and any other status gives the raw response to processResponse.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$19
implements Callback<Result<String>> {
    final /* synthetic */ TransportManager this$0;
    final /* synthetic */ OliveRequest val$request;

    TransportManager$19(TransportManager transportManager, OliveRequest oliveRequest) {
        this.this$0 = transportManager;
        this.val$request = oliveRequest;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        if (!response.isSuccessful()) {
            this.this$0.processResponse(response, this.val$request);
            return;
        }
        this.this$0.processSuccessResponse(this.val$request, response.body());
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable throwable) {
        // Network errors and conversion failures arrive here with no Response, so only the
        // throwable and the request are passed on.
        this.this$0.processFailureResponse(this.val$request, throwable);
    }
}
