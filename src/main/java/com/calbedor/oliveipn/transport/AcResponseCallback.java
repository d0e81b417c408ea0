/*
 * Receives the result of an asynchronous Retrofit call whose body is a Result wrapping an
 * AcResponse, and passes it to TransportManager together with the OliveRequest it belongs to. A
 * non-successful response goes to processResponse, a successful one passes its body to
 * processSuccessResponse, and a transport failure passes its Throwable to processFailureResponse.
 * Two static counters are shared by every instance and advanced modulo 128 on each callback.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.AcResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AcResponseCallback implements Callback<Result<AcResponse>> {
    /**
     * Always odd, because it starts at 1 and is only assigned an odd sum reduced modulo 128.
     */
    private static int cancelCounter = 1;
    /**
     * Always even, because every write adds an odd constant to the odd cancelCounter before
     * reducing modulo 128.
     */
    private static int sideChannelDefault = 0;
    final TransportManager transportManager;
    final OliveRequest request;

    AcResponseCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<AcResponse>> call, Response<Result<AcResponse>> response) {
        int i4 = cancelCounter + 57;
        sideChannelDefault = i4 % 128;
        if (!response.isSuccessful()) {
            this.transportManager.processResponse(response, this.request);
            sideChannelDefault = (cancelCounter + 83) % 128;
            return;
        }
        // An even value plus 35 makes i6 odd, so the even test below does not hold; from the
        // start, 1 + 57 = 58 and 58 + 35 = 93.
        int i6 = sideChannelDefault + 35;
        cancelCounter = i6 % 128;
        this.transportManager.processSuccessResponse(this.request, response.body());
        if (i6 % 2 == 0) {
            // Throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        sideChannelDefault = (cancelCounter + 19) % 128;
    }

    @Override
    public void onFailure(Call<Result<AcResponse>> call, Throwable th) {
        sideChannelDefault = (cancelCounter + 117) % 128;
        this.transportManager.processFailureResponse(this.request, th);
        int i5 = cancelCounter + 47;
        sideChannelDefault = i5 % 128;
        // The odd cancelCounter plus 47 is even, for example 1 + 47 = 48, so this test does not
        // hold.
        if (i5 % 2 != 0) {
            // Throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }
}
