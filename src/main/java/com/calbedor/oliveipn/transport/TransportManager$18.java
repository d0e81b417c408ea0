/*
 * Passes the outcome of an HTTP call that returns a list of CredMessage results back to the owning
 * TransportManager, along with the request that started it. Retrofit invokes exactly one of
 * onResponse or onFailure for each call.
 */
package com.calbedor.oliveipn.transport;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.oliveipn.transport.api.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$18
implements Callback<Result<List<CredMessage>>> {
    final /* synthetic */ TransportManager this$0;
    final /* synthetic */ OliveRequest val$request;

    TransportManager$18(TransportManager transportManager, OliveRequest oliveRequest) {
        this.this$0 = transportManager;
        this.val$request = oliveRequest;
    }

    @Override
    public void onResponse(Call<Result<List<CredMessage>>> call, Response<Result<List<CredMessage>>> response) {
        // Statuses outside 200 to 299 go to processResponse with the whole Response, because their
        // error payload is in errorBody() and not in body().
        if (!response.isSuccessful()) {
            this.this$0.processResponse(response, this.val$request);
            return;
        }
        this.this$0.processSuccessResponse(this.val$request, response.body());
    }

    @Override
    public void onFailure(Call<Result<List<CredMessage>>> call, Throwable throwable) {
        this.this$0.processFailureResponse(this.val$request, throwable);
    }
}
