/*
 * Hands a Retrofit result carrying a list of Complaints to the TransportManager along with its
 * OliveRequest. Successful bodies go to processSuccessResponse, other responses to processResponse
 * and transport failures to processFailureResponse. Static counters, shared across instances, are
 * advanced on each callback, and the parity of each one chooses a path.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Complaints;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ComplaintsCallback implements Callback<Result<List<Complaints>>> {
    // Counters whose parity guards the branches that throw on purpose.
    private static int cancelState = 1;
    private static int sideState = 0;
     final OliveRequest request;
     final TransportManager transportManager;

    ComplaintsCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<Complaints>>> call, Response<Result<List<Complaints>>> response) {
        try {
            int i = sideState;
            // This is the sum i + 35 written bitwise, so from sideState 0 it gives 35, which is
            // odd, and the isSuccessful check below runs.
            int i2 = (i & 35) + (i | 35);
            cancelState = i2 % 128;
            if (i2 % 2 == 0) {
                response.isSuccessful();
                throw null;
            }
            if (response.isSuccessful()) {
                Result<List<Complaints>> body = response.body();
                int i3 = sideState;
                int i4 = (i3 ^ 37) + ((i3 & 37) << 1);
                cancelState = i4 % 128;
                this.transportManager.processSuccessResponse(this.request, (Result) body);
                if (i4 % 2 == 0) {
                    throw null;
                }
                int i5 = sideState + 9 - 1;
                // Because ~i5 + 2 * i5 equals i5 - 1, i6 is sideState + 7, and with sideState 0
                // that is 7, which is odd.
                int i6 = ~i5 + (i5 << 1);
                cancelState = i6 % 128;
                if (i6 % 2 == 0) {
                    int trap = 16 / 0;
                }
                return;
            }
            this.transportManager.processResponse(response, this.request);
            int i7 = sideState;
            // This expression equals i7 + 61, and for the initial sideState 0 that gives 61, which
            // is odd.
            int i8 = (i7 ^ 61) + ((i7 & 61) << 1);
            cancelState = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onFailure(Call<Result<List<Complaints>>> call, Throwable e) {
        int i = cancelState;
        // This expression equals i + 71, so if no response came first, the initial cancelState 1
        // gives 72, which is even, and the first branch handles the failure.
        int i2 = (i & 71) + (i | 71);
        sideState = i2 % 128;
        if (i2 % 2 == 0) {
            this.transportManager.processFailureResponse(this.request, e);
        } else {
            this.transportManager.processFailureResponse(this.request, e);
            int trap = 27 / 0;
        }
    }

    /**
     * The unchecked cast makes the compiler treat the Throwable as T, so a checked exception from
     * the manager passes through onResponse without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
