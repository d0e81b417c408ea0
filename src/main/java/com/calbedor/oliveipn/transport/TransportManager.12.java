package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.R;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.Entity;
import com.calbedor.oliveipn.transport.model.SplitRequest;
import com.calbedor.oliveipn.transport.model.SplitResponse;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportManager {
    private static int flowCounter = 1;
    private static int flowState;
    private static IpnService ipnService;
    IpnConnectionListener listener;

    /**
     * The failure message is typed Object, but every caller here passes a String or null.
     */
    protected interface IpnConnectionListener {
        void onSuccessResponse(OliveRequest oliveRequest, Result result);

        void onFailureResponse(OliveRequest oliveRequest, Object message);
    }

    /**
     * Handles a finished call with a non-2xx status. A 401 always reports the fixed text
     * "Unauthorized"; any other code passes on the HTTP reason phrase, which can be empty.
     */
    public void processResponse(Response response, OliveRequest oliveRequest) {
        if (response.code() == 401) {
            this.listener.onFailureResponse(oliveRequest, "Unauthorized");
            return;
        }
        this.listener.onFailureResponse(oliveRequest, response.message());
    }

    /**
     * A 2xx reply with no body gives a null Result, so listeners must accept null.
     */
    public void processSuccessResponse(OliveRequest oliveRequest, Result result) {
        if (this.listener != null) {
            this.listener.onSuccessResponse(oliveRequest, result);
        }
    }

    /**
     * The message passed on is null when the throwable carries none.
     */
    public void processFailureResponse(OliveRequest oliveRequest, Throwable th) {
        if (this.listener != null) {
            this.listener.onFailureResponse(oliveRequest, th.getLocalizedMessage());
        }
    }

    /**
     * Nothing is reported when the context is null, because the text comes from resources.
     */
    public void sendNoInternetResponse(OliveRequest oliveRequest, Context context) {
        IpnConnectionListener ipnConnectionListener = this.listener;
        if (ipnConnectionListener != null && context != null) {
            ipnConnectionListener.onFailureResponse(oliveRequest, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * The request data must be a SplitRequest; any other type throws ClassCastException here,
     * before a call is queued and without any listener callback.
     */
    public void splitBillRequest(Context context, String authToken, final OliveRequest oliveRequest) {
        // When offline, the failure is reported at once and no call is queued.
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        getIpnService().splitBillRequest(authToken, (SplitRequest) oliveRequest.getRequestData()).enqueue(new Callback<Result<SplitResponse>>() {
            @Override
            public void onResponse(Call<Result<SplitResponse>> call, Response<Result<SplitResponse>> response) {
                if (response.isSuccessful()) {
                    TransportManager.this.processSuccessResponse(oliveRequest, response.body());
                    return;
                }
                TransportManager.this.processResponse(response, oliveRequest);
            }

            @Override
            public void onFailure(Call<Result<SplitResponse>> call, Throwable th) {
                TransportManager.this.processFailureResponse(oliveRequest, th);
            }
        });
    }

    public void getDonationEntityList(Context context, String authToken, final OliveRequest oliveRequest) {
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        // The request data must be a DeviceDetails, or the cast throws before the call is queued.
        Call<Result<List<Entity>>> call = getIpnService().getEntityList(authToken, (DeviceDetails) oliveRequest.getRequestData());
        call.enqueue(new Callback<Result<List<Entity>>>() {
            @Override
            public void onResponse(Call<Result<List<Entity>>> call, Response<Result<List<Entity>>> response) {
                if (response.isSuccessful()) {
                    TransportManager.this.processSuccessResponse(oliveRequest, response.body());
                    return;
                }
                TransportManager.this.processResponse(response, oliveRequest);
            }

            @Override
            public void onFailure(Call<Result<List<Entity>>> call, Throwable th) {
                TransportManager.this.processFailureResponse(oliveRequest, th);
            }
        });
    }
}
