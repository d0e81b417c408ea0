package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.PendingRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pending collect requests callback: every reply or failure goes back to TransportManager together with the
 * request it was made for.
 */
class TransportManager$24
implements Callback<Result<List<PendingRequest>>> {
    final /* synthetic */ TransportManager this$0;
    final /* synthetic */ OliveRequest val$request;

    TransportManager$24(TransportManager transportManager, OliveRequest oliveRequest) {
        this.this$0 = transportManager;
        this.val$request = oliveRequest;
    }

    @Override
    public void onResponse(Call<Result<List<PendingRequest>>> call, Response<Result<List<PendingRequest>>> response) {
        // Only 2xx counts as success; any other status is passed on as the raw Response.
        if (response.isSuccessful()) {
            this.this$0.processSuccessResponse(this.val$request, response.body());
        } else {
            this.this$0.processResponse(response, this.val$request);
        }
    }

    @Override
    public void onFailure(Call<Result<List<PendingRequest>>> call, Throwable throwable) {
        this.this$0.processFailureResponse(this.val$request, throwable);
    }
}
