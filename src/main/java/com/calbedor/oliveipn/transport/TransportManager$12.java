/*
 * Receives the outcome of an asynchronous call whose result carries a string and hands it to the
 * owning TransportManager along with the OliveRequest captured at construction. A successful HTTP
 * response passes its body to processSuccessResponse. An unsuccessful one passes the whole
 * response to processResponse, and a transport failure passes the throwable to
 * processFailureResponse. Around each hand-off the two static integers grow by fixed amounts, are
 * reduced modulo 128, and their parity picks the branch taken next.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$12 implements Callback<Result<String>> {
    // Shared counters stirred on every callback; some parities end in a deliberate exception.
    private static int state;
    private static int counter;

    static {
        TransportManager$12.counter = 1;
    }

    final TransportManager transportManager;
    final OliveRequest request;

    TransportManager$12(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        int i = state;
        // Equals state + 61, since (a ^ b) + ((a & b) << 1) is a + b; from the initial state 0
        // this gives 61, which is odd, so the first branch runs.
        i = (i ^ 62) + ((i & 62) << 1) - 1;
        counter = i % 128;
        boolean successful;
        if (i % 2 != 0) {
            successful = response.isSuccessful();
        } else {
            successful = response.isSuccessful();
            int length = ((Object[]) null).length;
        }
        if (!successful) {
            this.transportManager.processResponse(response, this.request);
            int i2 = counter + 102;
            // (i2 | -1) is -1, so this equals i2 - 1, and state becomes (counter + 101) % 128.
            i2 = ((i2 | 0xffffffff) << 1) - ~i2;
            state = i2 % 128;
            return;
        }
        TransportManager transportManager = this.transportManager;
        OliveRequest request = this.request;
        Object body = response.body();
        int i2 = counter;
        i2 = (i2 & 5) + (i2 | 5);
        state = i2 % 128;
        transportManager.processSuccessResponse(request, (Result) body);
        i = counter;
        i = (i & 97) + (i | 97);
        state = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable th) {
        int i = counter;
        i = (i ^ 13) + ((i & 13) << 1);
        state = i % 128;
        this.transportManager.processFailureResponse(this.request, th);
        i = state;
        i = (i ^ 85) + ((i & 85) << 1);
        counter = i % 128;
        if (i % 2 == 0) {
            int i2 = 69 / 0;
        }
    }
}
