/*
 * Relays the outcome of an asynchronous Retrofit call that returns a list of banners to the
 * TransportManager it was built with, along with the OliveRequest captured at construction. A
 * non-successful HTTP response goes to processResponse, the body of a successful one goes to
 * processSuccessResponse, and a call failure goes to processFailureResponse. Two static counters,
 * shared by every instance, are rewritten modulo 128 around each of these calls.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Banner;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BannerCallback implements Callback<Result<List<Banner>>> {
    // Rolling parity counters; some parities deliberately end in an exception.
    private static int sideChannel;
    private static int cancelState = 1;
    /**
     * The request handed to every TransportManager method this callback calls, fixed when the
     * callback is created.
     */
    final OliveRequest val$request;
    final TransportManager this$0;

    BannerCallback(TransportManager manager, OliveRequest request) {
        super();
        this$0 = manager;
        val$request = request;
    }

    @Override
    public void onResponse(Call<Result<List<Banner>>> call, Response<Result<List<Banner>>> response) {
        cancelState = (sideChannel + 90 - 1) % 128;
        if (!response.isSuccessful()) {
            this$0.processResponse(response, val$request);
            int next = sideChannel + 43;
            cancelState = next % 128;
            if (next % 2 == 0) {
                Object o = null;
                o.hashCode();
            }
            return;
        }
        sideChannel = (cancelState + 3) % 128;
        // The raw Result cast passes the body on without its List<Banner> type argument.
        this$0.processSuccessResponse(val$request, (Result) response.body());
        int next = sideChannel + 47;
        cancelState = next % 128;
        if (next % 2 == 0) {
            Object o = null;
            o.hashCode();
        }
    }

    @Override
    public void onFailure(Call<Result<List<Banner>>> call, Throwable t) {
        sideChannel = (cancelState + 111) % 128;
        this$0.processFailureResponse(val$request, t);
        sideChannel = (cancelState + 33) % 128;
    }
}
