/*
 * Sends each Retrofit outcome for a single OliveRequest to TransportManager, with the same
 * three-way split as ProcessingCallback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResultCallback implements Callback<Result<String>> {

    final TransportManager transportManager;
    final OliveRequest request;

    ResultCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        if (response.isSuccessful()) {
            // Runs only for 2xx statuses. body() may be null if the server sent nothing.
            transportManager.processSuccessResponse(
                    request, response.body()
            );
        } else {
            // Error statuses hand over the raw Response instead of a parsed result.
            transportManager.processResponse(
                    response, request
            );
        }
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable error) {
        // Handles network or request-processing exceptions where the server gave no response.
        transportManager.processFailureResponse(request, error);
    }
}
