/*
 * Routes the result of a Retrofit call for one OliveRequest back to the TransportManager that owns
 * it, choosing among three handlers.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProcessingCallback implements Callback<Result<String>> {

    final TransportManager transportManager;
    final OliveRequest request;

    ProcessingCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;

        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        // isSuccessful means an HTTP 2xx status. Only then is the parsed body passed on, and it
        // can be null for an empty body.
        if (response.isSuccessful()) {
            transportManager.processSuccessResponse(
                    request, response.body()
            );
        } else {
            // Non-2xx responses are passed whole, with status and error body, instead of a parsed
            // result.
            transportManager.processResponse(
                    response, request
            );
        }
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable error) {
        // Reached when no HTTP response exists, for example after a network error.
        transportManager.processFailureResponse(request, error);
    }
}
