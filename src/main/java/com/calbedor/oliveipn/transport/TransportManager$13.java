/*
 * Forwards the outcome of an asynchronous call returning a list of customer bank accounts to the
 * owning TransportManager for the captured OliveRequest. A successful response passes its body to
 * processSuccessResponse, an unsuccessful one passes the raw response to processResponse, and a
 * failure passes the throwable to processFailureResponse. Both static integers start within 0 to
 * 127 and are only set to a nonnegative sum modulo 128, so they stay in that range.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportManager$13 implements Callback<Result<List<CustomerBankAccounts>>> {
    // Shared counters stirred on every callback; some parities end in a deliberate exception.
    private static int state;
    private static int counter;

    static {
        counter = 0;
        state = 1;
    }

    final TransportManager transportManager;
    final OliveRequest request;

    TransportManager$13(TransportManager manager, OliveRequest request) {
        this.transportManager = manager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<CustomerBankAccounts>>> call, Response<Result<List<CustomerBankAccounts>>> response) {
        int i = counter;
        i = (i ^ 3) + ((i & 3) << 1);
        state = i % 128;
        if (!response.isSuccessful()) {
            this.transportManager.processResponse(response, this.request);
            i = state;
            // Works out to state + 19, because -~x - 1 equals x and (a & b) + (a | b) equals a +
            // b.
            i = (i & 19) - ~(i | 19) - 1;
            counter = i % 128;
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        // Example from the initial values: counter 0 made state 3 above, so i is 3 + 77 = 80,
        // which is even, and the branch two steps below is skipped.
        i = state;
        i = (i & 77) + (i | 77);
        counter = i % 128;
        Result<List<CustomerBankAccounts>> result = response.body();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        this.transportManager.processSuccessResponse(this.request, result);
        i = state;
        i = (i & 123) + (i | 123);
        counter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onFailure(Call<Result<List<CustomerBankAccounts>>> call, Throwable th) {
        int i = state;
        i = ((i | 109) << 1) - (i ^ 109);
        counter = i % 128;
        this.transportManager.processFailureResponse(this.request, th);
        i = counter + 106 - 1;
        state = i % 128;
        if (i % 2 == 0) {
            int i2 = 41 / 0;
        }
    }
}
