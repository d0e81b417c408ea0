/*
 * Passes the outcome of a Retrofit call for a Result holding a list of IpnBanks to
 * TransportManager for the OliveRequest given at construction. A successful response sends its
 * body to processSuccessResponse, any other response goes to processResponse, and a failed call
 * sends its Throwable to processFailureResponse. Both counters are static, so every instance
 * shares them and advances them modulo 128.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.IpnBanks;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BanksCallback implements Callback<Result<List<IpnBanks>>> {
    /**
     * Stays odd because it starts at 1 and each write adds an odd constant to sideChannelDefault,
     * which is always even.
     */
    private static int notifyCounter = 1;
    /**
     * Stays even because its only write in onResponse is an odd notifyCounter plus 71, reduced
     * modulo 128.
     */
    private static int sideChannelDefault = 0;
    final TransportManager transportManager;
    final OliveRequest request;

    BanksCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<IpnBanks>>> call, Response<Result<List<IpnBanks>>> response) {
        int i = notifyCounter + 71;
        sideChannelDefault = i % 128;
        // notifyCounter is odd, so i is even and this branch is skipped; from the start, 1 + 71 =
        // 72.
        if (i % 2 != 0) {
            response.isSuccessful();
            // Throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        if (response.isSuccessful()) {
            notifyCounter = (sideChannelDefault + 17) % 128;
            Result<List<IpnBanks>> body = response.body();
            notifyCounter = (sideChannelDefault + 35) % 128;
            this.transportManager.processSuccessResponse(this.request, body);
            notifyCounter = (sideChannelDefault + 41) % 128;
            return;
        }
        this.transportManager.processResponse(response, this.request);
        notifyCounter = (sideChannelDefault + 65) % 128;
    }

    @Override
    public void onFailure(Call<Result<List<IpnBanks>>> call, Throwable th) {
        int i = sideChannelDefault + 87;
        notifyCounter = i % 128;
        this.transportManager.processFailureResponse(this.request, th);
        // sideChannelDefault is even, so both i and i9 are odd and neither even test holds; from
        // the start, 0 + 87 = 87 and 0 + 107 = 107.
        if (i % 2 == 0) {
            // Throws ArithmeticException on purpose
            int i6 = 61 / 0;
        }
        int i9 = sideChannelDefault + 107;
        notifyCounter = i9 % 128;
        if (i9 % 2 == 0) {
            // Throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }
}
