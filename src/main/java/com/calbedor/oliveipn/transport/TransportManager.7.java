package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.CollectRequest;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Each method below checks connectivity, enqueues an asynchronous call with the given session, and
 * maps the server Result onto an OliveResponse for the request's IpnResultListener.
 */
public class TransportManager {

    private static int INotificationSideChannel$Default = 1;
    private static int cancelAll;
    private static IpnService ipnService;

    /**
     * Requests the mini statement. The request data must be an IpnPinRequest. When offline, no
     * call is made and sendNoInternetResponse answers instead.
     */
    public void getMiniStat(Context context, String session, final OliveRequest request) {
        if (OliveUtils.isOnline(context)) {
            IpnPinRequest pinRequest = (IpnPinRequest) request.getRequestData();
            final Call<Result<String>> call = getIpnService().getMiniStat(session, pinRequest);

            call.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(final Call<Result<String>> call, retrofit2.Response<Result<String>> response) {
                    final IpnResultListener resultListener = (IpnResultListener) request.getCallback();

                    // Retrofit gives a null body for non-2xx responses, so these end as a generic
                    // error instead of reaching the status checks.
                    if (response.body() == null) {
                        resultListener.onError(new OliveResponse(null, ServiceGenerator.ErrorMessages.OOPS, "unknown_error", null, ResponseStatus.ERROR));
                        return;
                    }

                    if (response.body().getStatus().equals(Constants.Unauthorized)) {
                        // Refresh the session, then retry the same call
                        final Callback<Result<String>> retryCallback = this;
                        ((IpnActivity) resultListener).getSession(new OliveResultCallback<String>() {
                            @Override
                            public void onOliveResultCallback(OliveResponse<String> response) {
                                if (response.getStatus() == ResponseStatus.ERROR) {
                                    resultListener.onError(new OliveResponse(null, response.getStatus().equals(ReasonCode.NETWORK_ERROR) ? ServiceGenerator.ErrorMessages.OOPS : ServiceGenerator.ErrorMessages.LOGGED_OUT, "not_authorized", null, ResponseStatus.ERROR));
                                    return;
                                }

                                // A Retrofit Call can be executed only once, so the retry clones
                                // it to send the same request again. Passing this same callback
                                // sends the retried response through the same status checks.
                                call.clone().enqueue(retryCallback);
                            }
                        });
                        // Nothing is delivered to the listener yet. The session refresh or the
                        // retried call reports the outcome.
                        return;
                    } else if (response.body().getStatus().equals(ServiceGenerator.ErrorResponse.SUCCESS.getValue())) {
                        // Only the SUCCESS status counts as OK. Any other status keeps the
                        // server's data, message and codes but is reported as ERROR.
                        OliveResponse<String> liteResponse = new OliveResponse<>(response.body().getData(), response.body().getMessage(), response.body().getStatus(), response.body().getStatusCode(), ResponseStatus.OK);
                        resultListener.onResultReceived(liteResponse);
                    } else {
                        OliveResponse<String> liteResponse = new OliveResponse<>(response.body().getData(), response.body().getMessage(), response.body().getStatus(), response.body().getStatusCode(), ResponseStatus.ERROR);
                        resultListener.onError(liteResponse);
                    }
                }

                // Retrofit calls this when no usable response arrived, such as on a network
                // failure. It is reported with the NETWORK_ERROR reason code.
                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    ((IpnResultListener) request.getCallback()).onError(new OliveResponse(null, "Something went wrong", null, ReasonCode.NETWORK_ERROR, ResponseStatus.ERROR));
                }
            });
        } else {
            sendNoInternetResponse(request, context);
        }

    }

    /**
     * Sets the PSP IPA from an IpnPinRequest, with the same offline and session-refresh handling
     * as getMiniStat.
     */
    public void setPspIpa(Context context, String session, final OliveRequest request) {
        if (OliveUtils.isOnline(context)) {
            getIpnService().setPspIpa(session, ((IpnPinRequest) request.getRequestData())).enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(final Call<Result<String>> call, retrofit2.Response<Result<String>> response) {
                    final IpnResultListener resultListener = (IpnResultListener) request.getCallback();

                    if (response.body().getStatus().equals(Constants.Unauthorized)) {
                        // Refresh the session, then retry the same call
                        final Callback<Result<String>> retryCallback = this;
                        ((IpnActivity) resultListener).getSession(new OliveResultCallback<String>() {
                            @Override
                            public void onOliveResultCallback(OliveResponse<String> response) {
                                // If the session refresh returns ERROR, the flow ends with a
                                // not_authorized error and the call is not retried.
                                if (response.getStatus() == ResponseStatus.ERROR) {
                                    resultListener.onError(new OliveResponse(null, "Something went wrong", "not_authorized", null, ResponseStatus.ERROR));
                                    return;
                                }
                                call.clone().enqueue(retryCallback);
                            }
                        });
                    } else if (response.body().getStatus().equals(ServiceGenerator.ErrorResponse.SUCCESS.getValue())) {
                        OliveResponse<String> response1 = new OliveResponse<>(response.body().getData(), response.body().getMessage(), response.body().getStatus(), response.body().getStatusCode(), ResponseStatus.OK);
                        resultListener.onResultReceived(response1);
                    } else {
                        OliveResponse<String> liteResponse = new OliveResponse<>(response.body().getData(), response.body().getMessage(), response.body().getStatus(), response.body().getStatusCode(), ResponseStatus.ERROR);
                        resultListener.onError(liteResponse);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    ((IpnResultListener) request.getCallback()).onError(new OliveResponse(null, "Something went wrong", null, ReasonCode.NETWORK_ERROR, ResponseStatus.ERROR));
                }
            });
        } else {
            sendNoInternetResponse(request, context);
        }

    }

    /**
     * Sends a collect request. The request data must be a CollectRequest, and offline handling
     * matches the other methods.
     */
    public void collectRequest(Context context, String session, final OliveRequest request) {
        if (OliveUtils.isOnline(context)) {
            getIpnService().collectRequest(session, ((CollectRequest) request.getRequestData())).enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(final Call<Result<String>> call, retrofit2.Response<Result<String>> response) {
                    final IpnResultListener resultListener = (IpnResultListener) request.getCallback();

                    if (response.body().getStatus().equals(Constants.Unauthorized)) {
                        // Refresh the session, then retry the same call
                        final Callback<Result<String>> retryCallback = this;
                        ((IpnActivity) resultListener).getSession(new OliveResultCallback<String>() {
                            @Override
                            public void onOliveResultCallback(OliveResponse<String> response) {
                                if (response.getStatus() == ResponseStatus.ERROR) {
                                    resultListener.onError(new OliveResponse(null, "Something went wrong", "not_authorized", null, ResponseStatus.ERROR));
                                    return;
                                }
                                call.clone().enqueue(retryCallback);
                            }
                        });
                    } else if (response.body().getStatus().equals(ServiceGenerator.ErrorResponse.SUCCESS.getValue())) {
                        OliveResponse<String> response1 = new OliveResponse<>(response.body().getData(), response.body().getMessage(), response.body().getStatus(), response.body().getStatusCode(), ResponseStatus.OK);
                        resultListener.onResultReceived(response1);
                    } else {
                        OliveResponse<String> liteResponse = new OliveResponse<>(response.body().getData(), response.body().getMessage(), response.body().getStatus(), response.body().getStatusCode(), ResponseStatus.ERROR);
                        resultListener.onError(liteResponse);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    ((IpnResultListener) request.getCallback()).onError(new OliveResponse(null, "Something went wrong", null, ReasonCode.NETWORK_ERROR, ResponseStatus.ERROR));
                }
            });
        } else {
            sendNoInternetResponse(request, context);
        }

    }

}
