/*
 * Retrofit callback for a Result<List<BeneIpa>> call, sending the outcome to the TransportManager
 * that created it along with the OliveRequest. A success body goes to processSuccessResponse, a
 * non-success Response goes to processResponse, and a transport failure goes to
 * processFailureResponse. Two static counters shared by every instance are advanced on each call
 * and reduced modulo 128.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BeneIpa;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class TransportManager$29 implements Callback<Result<List<BeneIpa>>> {
    // Counters for opaque predicates; some parities deliberately raise runtime exceptions.
    private static int cancelState = 1;
    private static int notifyState;
    final  TransportManager transportManager;
    final  OliveRequest request;

    TransportManager$29(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<BeneIpa>>> call, Response<Result<List<BeneIpa>>> response) {
        int state = notifyState;
        // Evaluates to state+29; from notifyState's default 0 it gives 29, an odd value.
        int next = (state ^ 0x1d) + ((state & 0x1d) << 1);
        cancelState = next % 128;

        // The success flag is read before the parity test, but it only picks a branch after that
        // test.
        boolean successful = response.isSuccessful();
        if (next % 2 == 0) {
            int crash = 84 / 0;
        }

        if (successful) {
            int cancel = cancelState;
            int sum = ((cancel | 8) << 1) - (cancel ^ 8);
            // ((sum|-1)<<1) is -2 and ~sum is -sum-1, so updated is sum-1, that is cancel+7; 29
            // gives 36.
            int updated = ((sum | 0xffffffff) << 1) - ~sum;
            notifyState = updated % 128;
            this.transportManager.processSuccessResponse(this.request, response.body());

            int current = notifyState;
            // Evaluates to current+101.
            int total = ((current ^ 0x65 | current & 0x65) << 1) - (~current & 0x65 | current & ~0x65);
            cancelState = total % 128;
            return;
        }

        this.transportManager.processResponse(response, this.request);
        int current = notifyState;
        int total = (current ^ 0x23) + ((current & 0x23) << 1);
        cancelState = total % 128;
    }

    @Override
    public void onFailure(Call<Result<List<BeneIpa>>> call, Throwable throwable) {
        int cancel = cancelState;
        int common = cancel & 0x53;
        int difference = (cancel | 0x53) & ~common;
        int carry = -(-(common << 1));
        // difference is cancel^0x53 and carry is twice cancel&0x53, so next is cancel+83.
        int next = (difference & carry) + (difference | carry);
        notifyState = next % 128;

        this.transportManager.processFailureResponse(this.request, throwable);
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        int current = cancelState;
        int currentCommon = current & 0x55;
        // ~-y is y-1, so this becomes 2*(c|85)-(c^85), that is current+85.
        int total = ((current ^ 0x55 | currentCommon) << 1) - ~-((current | 0x55) & ~currentCommon) - 1;
        notifyState = total % 128;
    }
}
