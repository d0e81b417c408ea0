/*
 * Passes the outcome of a Retrofit call returning Result<String> to the TransportManager with its
 * OliveRequest. Successful responses hand over their body, other responses the whole Response, and
 * failures the Throwable. On every callback, each of the two static counters, shared by all
 * instances, is recomputed from the other, and parity chooses the path.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringCallback implements Callback<Result<String>> {
    // Counters whose parity guards the branches that throw on purpose.
    private static int notifyState = 1;
    private static int sideState = 0;
     final OliveRequest request;
     final TransportManager transportManager;

    StringCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        try {
            int i = sideState;
            // This expression equals i + 47, so from sideState 0 it gives 47, which is odd, and
            // the success check runs.
            int i1 = ((47 | i) << 1) - (i ^ 47);
            notifyState = i1 % 128;
            if (i1 % 2 == 0) {
                response.isSuccessful();
                throw null;
            }
            if (response.isSuccessful()) {
                this.transportManager.processSuccessResponse(this.request, response.body());
                int i3 = sideState;
                notifyState = ((i3 & 97) + (i3 | 97)) % 128;
                return;
            }
            this.transportManager.processResponse(response, this.request);
            int i4 = notifyState;
            // This adds 25 to notifyState modulo 128, so from 47 it gives 72.
            sideState = ((i4 & 25) + (i4 | 25)) % 128;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable e) {
        int i = sideState;
        // This expression equals i + 41, so from sideState 0 it gives 41, which is odd, and the
        // manager call runs in the first try.
        int i2 = ((i | 41) << 1) - (i ^ 41);
        notifyState = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                this.transportManager.processFailureResponse(this.request, e);
            } catch (Throwable th) {
                // The same Throwable is rethrown unchanged, so errors from processFailureResponse
                // propagate to the caller of onFailure.
                throw th;
            }
        } else {
            try {
                this.transportManager.processFailureResponse(this.request, e);
                int trap = 36 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        int i3 = notifyState;
        // This expression equals i3 + 87 reduced modulo 128, so from 41 it gives 128 % 128 = 0.
        sideState = (((i3 | 88) << 1) - (i3 ^ 88) - 1) % 128;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
