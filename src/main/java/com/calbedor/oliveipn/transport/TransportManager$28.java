/*
 * Retrofit callback for a call returning Result<List<BeneIpa>>, reporting back to the
 * TransportManager that created it with the matching OliveRequest. An HTTP success sends the body
 * to processSuccessResponse. Any other status passes the whole Response to processResponse, so the
 * manager itself reads the error details. A transport failure goes to processFailureResponse.
 * Every path advances the shared static counters, each reduced modulo 128.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BeneIpa;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 class TransportManager$28 implements Callback<Result<List<BeneIpa>>> {
    // Counters for opaque predicates; some parities deliberately raise runtime exceptions.
    private static int sideChannelState;
    private static int notifyState = 1;
    final  TransportManager transportManager;
    final  OliveRequest request;

    TransportManager$28(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<BeneIpa>>> call, Response<Result<List<BeneIpa>>> response) {
        int state = notifyState;
        int common = state & 0x13;
        // Since (s^k)|(s&k) is s|k and (s|k)&~(s&k) is s^k, this is 2*(s|k)-(s^k), which is
        // state+19; from the initial 1 it gives 20.
        int next = ((state ^ 0x13 | common) << 1) - ((state | 0x13) & ~common);
        sideChannelState = next % 128;

        if (response.isSuccessful()) {
            int side = sideChannelState;
            int sideCommon = side & 0x1d;
            // -(-x) is x, and subtracting ~x then 1 adds x, so sideNext is (side&29)+(side|29),
            // that is side+29; 20 gives 49.
            int sideNext = sideCommon - ~-(-(side ^ 0x1d | sideCommon)) - 1;
            notifyState = sideNext % 128;

            Result<List<BeneIpa>> result = response.body();
            int current = notifyState;
            int currentCommon = current & 0x13;
            int currentUnion = -(-(current | 0x13));
            // Evaluates to current+19, so 49 gives 68.
            int currentNext = (currentCommon & currentUnion) + (currentUnion | currentCommon);
            sideChannelState = currentNext % 128;
            this.transportManager.processSuccessResponse(this.request, result);

            int after = notifyState;
            int afterCommon = after & 0x5b;
            int afterUnion = after ^ 0x5b | afterCommon;
            // Adds common and union, so afterNext is after+91.
            int afterNext = (afterCommon ^ afterUnion) + ((afterUnion & afterCommon) << 1);
            sideChannelState = afterNext % 128;
            return;
        }

        // The argument order here is (response, request), the reverse of the other manager calls.
        this.transportManager.processResponse(response, this.request);
        int current = notifyState;
        // Evaluates to current+77.
        int total = (current & 0x4d) + (current | 0x4d);
        sideChannelState = total % 128;
        if (total % 2 != 0) {
            int crash = 11 / 0;
        }
    }

    @Override
    public void onFailure(Call<Result<List<BeneIpa>>> call, Throwable throwable) {
        int state = notifyState;
        // Evaluates to state+123.
        int next = ((state ^ 0x7b | state & 0x7b) << 1) - (~state & 0x7b | state & ~0x7b);
        sideChannelState = next % 128;

        if (next % 2 == 0) {
            this.transportManager.processFailureResponse(this.request, throwable);
            return;
        }

        this.transportManager.processFailureResponse(this.request, throwable);
        int length = ((Object[]) null).length;
    }
}
