package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Registration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile binding callback: every reply or failure goes back to TransportManager together with the
 * request it was made for.
 */
class TransportManager$4
implements Callback<Result<Registration>> {
    final /* synthetic */ TransportManager this$0;
    final /* synthetic */ OliveRequest val$request;

    TransportManager$4(TransportManager transportManager, OliveRequest oliveRequest) {
        this.this$0 = transportManager;
        this.val$request = oliveRequest;
    }

    @Override
    public void onResponse(Call<Result<Registration>> call, Response<Result<Registration>> response) {
        // Only 2xx counts as success; any other status is passed on as the raw Response.
        if (response.isSuccessful()) {
            this.this$0.processSuccessResponse(this.val$request, response.body());
        } else {
            this.this$0.processResponse(response, this.val$request);
        }
    }

    @Override
    public void onFailure(Call<Result<Registration>> call, Throwable throwable) {
        this.this$0.processFailureResponse(this.val$request, throwable);
    }
}
