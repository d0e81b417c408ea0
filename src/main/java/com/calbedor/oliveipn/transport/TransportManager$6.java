/*
 * Passes the outcome of a token request to the TransportManager with the OliveRequest it belongs
 * to. The body of a successful response goes to processSuccessResponse, any other response to
 * processResponse, and a failure Throwable to processFailureResponse. The static counters are
 * shared by all instances and each callback updates them.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.TokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenCallback implements Callback<Result<TokenResponse>> {
    // Counters whose parity picks the branches taken in the callbacks below.
    private static int sideChannelState;
    private static int sideChannelDefault = 1;
    final TransportManager manager;
    final OliveRequest request;

    TokenCallback(TransportManager manager, OliveRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<TokenResponse>> call, Response<Result<TokenResponse>> response) {
        // Starting from sideChannelDefault 1, value is 98, which is even, so the first response
        // skips the throwing branch.
        int value = sideChannelDefault + 97;
        sideChannelState = value % 128;
        boolean successful = response.isSuccessful();
        if (value % 2 != 0) {
            // Throws NullPointerException on odd parity.
            int length = ((Object[]) null).length;
        }
        if (!successful) {
            manager.processResponse(response, request);
            sideChannelState = (sideChannelDefault + 47) % 128;
            return;
        }
        sideChannelState = (sideChannelDefault + 23) % 128;
        Result<TokenResponse> result = response.body();
        sideChannelState = (sideChannelDefault + 123) % 128;
        manager.processSuccessResponse(request, result);
        // After a success sideChannelState is 124 and sideChannelDefault becomes 153 % 128 = 25,
        // which sets the parity for the next onResponse (25 + 97 = 122, even).
        sideChannelDefault = (sideChannelState + 29) % 128;
    }

    @Override
    public void onFailure(Call<Result<TokenResponse>> call, Throwable t) {
        // With sideChannelState at 0, or at 124 after a success, value is 11 or 135, both odd, so
        // the else branch runs; both branches notify the manager first.
        int value = sideChannelState + 11;
        sideChannelDefault = value % 128;
        if (value % 2 == 0) {
            manager.processFailureResponse(request, t);
            // Throws NullPointerException on even parity.
            int length = ((Object[]) null).length;
        }
        else {
            manager.processFailureResponse(request, t);
        }
    }
}
