/*
 * Forwards the outcome of a Retrofit call returning a Result of BeneBlock lists to the
 * TransportManager with its OliveRequest. The body of a successful response goes to
 * processSuccessResponse, any other response goes to processResponse, and a transport failure goes
 * to processFailureResponse. Two static counters, shared by all instances, are stepped on each
 * callback, and their parity picks the branch.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BeneBlock;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BeneBlockCallback implements Callback<Result<List<BeneBlock>>> {
    // Counters whose parity guards the branches that throw on purpose.
    private static int cancelState = 0;
    private static int sideStateDefault = 1;
    final OliveRequest request;
    final TransportManager transportManager;

    BeneBlockCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<BeneBlock>>> call, Response<Result<List<BeneBlock>>> response) {
        try {
            int i = sideStateDefault;
            // This expression equals i + 65, so from the initial value 1 it gives 66, which is
            // even, and the success check below decides the path.
            int i1 = (i ^ 65) + ((i & 65) << 1);
            cancelState = i1 % 128;
            if (i1 % 2 != 0) {
                response.isSuccessful();
                int trap = 36 / 0;
                return;
            }
            if (response.isSuccessful()) {
                int i3 = cancelState;
                sideStateDefault = (((95 | i3) << 1) - (i3 ^ 95)) % 128;
                Result<List<BeneBlock>> body = response.body();
                int i4 = cancelState;
                int i5 = (i4 & 111) + (i4 | 111);
                sideStateDefault = i5 % 128;
                this.transportManager.processSuccessResponse(this.request, (Result) body);
                if (i5 % 2 == 0) {
                    throw null;
                }
                return;
            }
            // Responses outside the 2xx range arrive here, and the whole Response is passed on,
            // not just its body.
            this.transportManager.processResponse(response, this.request);
            int i2 = cancelState;
            int i6 = (i2 & 37) + (i2 | 37);
            sideStateDefault = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onFailure(Call<Result<List<BeneBlock>>> call, Throwable e) {
        int i = cancelState;
        // This expression equals i + 85, so from cancelState 0 it gives 85, which is odd, and the
        // later call runs and sets cancelState to (85 + 105) % 128 = 62.
        int i2 = (((i | 85) << 1) - (i ^ 85)) % 128;
        sideStateDefault = i2;
        if ((i2 % 2 == 0 ? 'X' : 14) != 14) {
            this.transportManager.processFailureResponse(this.request, e);
            int trap = 8 / 0;
            return;
        }
        this.transportManager.processFailureResponse(this.request, e);
        int i3 = sideStateDefault;
        cancelState = (((i3 | 106) << 1) - (i3 ^ 106) - 1) % 128;
    }

    /**
     * This method never returns. The unchecked cast lets any Throwable, checked ones included,
     * leave undeclared, and the RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
