/*
 * Delivers the result of a health-check call to TransportManager, together with the OliveRequest
 * captured when this callback was built, choosing a handler by status.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.HealthCheckResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$2
implements Callback<Result<HealthCheckResp>> {
    final /* synthetic */ TransportManager this$0;
    final /* synthetic */ OliveRequest val$request;

    TransportManager$2(TransportManager transportManager, OliveRequest oliveRequest) {
        this.this$0 = transportManager;
        this.val$request = oliveRequest;
    }

    @Override
    public void onResponse(Call<Result<HealthCheckResp>> call, Response<Result<HealthCheckResp>> response) {
        // isSuccessful is true only for statuses 200 to 299, and body() may still be null here,
        // for example on a 204, and is forwarded unchanged.
        if (response.isSuccessful()) {
            this.this$0.processSuccessResponse(this.val$request, response.body());
        } else {
            this.this$0.processResponse(response, this.val$request);
        }
    }

    @Override
    public void onFailure(Call<Result<HealthCheckResp>> call, Throwable throwable) {
        // Reached when no HTTP response was obtained, so there is no status code to inspect.
        this.this$0.processFailureResponse(this.val$request, throwable);
    }
}
