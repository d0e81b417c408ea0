/*
 * Retrofit callback that hands the result of a call returning Result<List<String>> back to the
 * TransportManager that created it, along with the OliveRequest that call served. On an HTTP
 * success the body goes to processSuccessResponse, a non-success status sends response.message()
 * to the manager's listener, and a transport failure goes to processFailureResponse. Each callback
 * also advances the two shared static counters, reducing each modulo 128.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class TransportManager$26 implements Callback<Result<List<String>>> {
    // Counters for opaque predicates; some parities deliberately raise runtime exceptions.
    private static int sideChannelState = 1;
    private static int sideChannelStateDefault;
    final  TransportManager transportManager;
    final  OliveRequest request;

    TransportManager$26(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<String>>> call, Response<Result<List<String>>> response) {
        int state = sideChannelState;
        int low = state & 0xf;
        int high = state | 0xf;
        // (x&y)+(x|y) equals x+y, so next is state+15; from the initial 1, low is 1, high is 15
        // and next is 16.
        int next = (low & high) + (high | low);
        sideChannelStateDefault = next % 128;

        if (response.isSuccessful()) {
            int current = sideChannelState;
            int sum = (current ^ 0x6c) + ((current & 0x6c) << 1);
            // Adding sum|0xffffffff adds -1, so updated is current+107; from 1 that gives 108, an
            // even value.
            int updated = (sum & ~0) + (sum | 0xffffffff);
            sideChannelStateDefault = updated % 128;
            Result<List<String>> result = response.body();
            if (updated % 2 != 0) {
                int crash = 17 / 0;
            }
            this.transportManager.processSuccessResponse(this.request, result);

            int after = sideChannelState;
            int flipped = after & ~0x55 | ~after & 0x55;
            int carry = (after & 0x55) << 1;
            // Carry-save form of after+0x55, that is after+85.
            int total = ((flipped | carry) << 1) - (carry ^ flipped);
            sideChannelStateDefault = total % 128;
            return;
        }

        this.transportManager.listener.onFailureResponse(this.request, response.message());
        int current = sideChannelState;
        int total = (current & ~0xf | ~current & 0xf) + ((current & 0xf) << 1);
        sideChannelStateDefault = total % 128;
    }

    @Override
    public void onFailure(Call<Result<List<String>>> call, Throwable throwable) {
        int state = sideChannelStateDefault;
        int next = (state & ~7 | ~state & 7) + ((state & 7) << 1);
        // onFailure reads the counter that onResponse writes and writes the one onResponse reads;
        // next is that value plus 7.
        sideChannelState = next % 128;

        // Both branches call processFailureResponse first, so the manager learns of the failure
        // whatever the parity of next.
        if (next % 2 == 0) {
            this.transportManager.processFailureResponse(this.request, throwable);
            int length = ((Object[]) null).length;
        } else {
            this.transportManager.processFailureResponse(this.request, throwable);
        }

        int current = sideChannelStateDefault;
        // 2*(x|y)-(x^y) equals x+y, so total is current+21.
        int total = ((current | 0x15) << 1) - (current ^ 0x15);
        sideChannelState = total % 128;
        if (total % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
