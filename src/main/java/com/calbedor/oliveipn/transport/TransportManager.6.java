package com.calbedor.oliveipn.transport;

import android.content.Context;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.GetToken;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import com.calbedor.oliveipn.transport.model.PayRequest;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method checks connectivity, then enqueues an asynchronous Retrofit call. The outcome
 * reaches the request's callback as onSuccess or onError. When offline, no call is made and
 * sendNoInternetResponse reports instead.
 */
public class TransportManager {
    private static int counter = 1;
    private static int mode;

    /**
     * Static, so one service instance is shared by every TransportManager.
     */
    private static IpnService ipnService;
    String token;


    public void pay(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {
            // getRequestData must be a PayRequest. Otherwise the ClassCastException is thrown to
            // the caller here rather than reported through the callback.
            Call<Result<String>> call = getIpnService().payReq(mId, (PayRequest) oliveRequest.getRequestData());
            call.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    // These defaults are reported for a non-200 code, a thrown exception or a
                    // transport failure. Only a nonzero server status replaces them.
                    String error = "-1";
                    String message = ERROR_MESSAGE;
                    Result<String> result = response.body();
                    try {
                        // Only exactly 200 counts as success, so 201 or 204 are reported with the
                        // default error.
                        if (response.code() == 200) {
                            // Status 0 means success. Any other status is passed on as its decimal
                            // string, so status 5 becomes error "5".
                            if (result.getStatus() == 0) {
                                // A null result is replaced by SUCCESS_ELEMENT_ID, so onSuccess
                                // never receives null from this path.
                                oliveRequest.getRequestCallback().onSuccess(null == result.getResult() ? SUCCESS_ELEMENT_ID : result.getResult(), result.getMessage());
                            } else {
                                error = String.valueOf(result.getStatus());
                                message = result.getMessage();
                                oliveRequest.getRequestCallback().onError(error, message);
                            }
                        } else {
                            oliveRequest.getRequestCallback().onError(error, message);
                        }
                    } catch (Exception ex) {
                        oliveRequest.getRequestCallback().onError(error, message);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    // Reached on I/O or conversion failure. It reports the same "-1" code as a
                    // non-200 response.
                    oliveRequest.getRequestCallback().onError("-1", ERROR_MESSAGE);
                }
            });
        } else {
            sendNoInternetResponse(oliveRequest, context);

        }
    }

    public void getToken(final Context context, final String mId, final OliveRequest oliveRequest) {
        // The cast runs before the online check, so wrong request data throws even when offline.
        GetToken getToken = (GetToken) oliveRequest.getRequestData();
        if (OliveUtils.isOnline(context)) {
            Call<Result<CredMessage>> call = getIpnService().getToken(mId, getToken);

            call.enqueue(new Callback<Result<CredMessage>>() {
                @Override
                public void onResponse(Call<Result<CredMessage>> call, Response<Result<CredMessage>> response) {
                    String error = "-1";
                    String message = ERROR_MESSAGE;
                    Result<CredMessage> result = response.body();
                    try {
                        if (response.code() == 200) {
                            if (result.getStatus() == 0) {
                                // This instance field is overwritten by every successful getToken.
                                // Retrofit on Android writes it from the callback thread.
                                token = result.getResult().getCred();
                                oliveRequest.getRequestCallback().onSuccess(null == result.getResult() ? SUCCESS_ELEMENT_ID : result.getResult(), result.getMessage());
                            } else {
                                error = String.valueOf(result.getStatus());
                                message = result.getMessage();
                                oliveRequest.getRequestCallback().onError(error, message);
                            }
                        } else {
                            oliveRequest.getRequestCallback().onError(error, message);
                        }
                    } catch (Exception ex) {
                        oliveRequest.getRequestCallback().onError(error, message);
                    }
                }

                @Override
                public void onFailure(Call<Result<CredMessage>> call, Throwable t) {
                    oliveRequest.getRequestCallback().onError("-1", ERROR_MESSAGE);
                }
            });
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void listKeys(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {
            // caluclateCheckSum runs before the call is built. mId reaches this request only
            // through it, since the service call takes OliveUtils.getTranid().
            caluclateCheckSum(mId);
            Call<Result<List<CredMessage>>> call = getIpnService().listKeys(OliveUtils.getTranid());

            call.enqueue(new Callback<Result<List<CredMessage>>>() {
                @Override
                public void onResponse(Call<Result<List<CredMessage>>> call, Response<Result<List<CredMessage>>> response) {

                    String error = "-1";
                    String message = ERROR_MESSAGE;
                    try {
                        Result<List<CredMessage>> result = response.body();
                        if (response.code() == 200) {
                            if (result.getStatus() == 0) {
                                oliveRequest.getRequestCallback().onSuccess(null == result.getResult() ? SUCCESS_ELEMENT_ID : result.getResult(), result.getMessage());
                            } else {
                                error = String.valueOf(result.getStatus());
                                message = result.getMessage();
                                oliveRequest.getRequestCallback().onError(error, message);
                            }
                        } else {
                            oliveRequest.getRequestCallback().onError(error, message);
                        }
                    } catch (Exception ex) {
                        oliveRequest.getRequestCallback().onError(error, message);
                    }
                }

                @Override
                public void onFailure(Call<Result<List<CredMessage>>> call, Throwable t) {
                    oliveRequest.getRequestCallback().onError("-1", ERROR_MESSAGE);

                }
            });
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void setGIpa(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnPinRequest ipnPinRequest = (IpnPinRequest) oliveRequest.getRequestData();
            // The checksum is taken over the PIN request's input before setGIpa is sent.
            caluclateCheckSum(ipnPinRequest.getInput());
            Call<Result<String>> call = getIpnService().setGIpa(mId, ipnPinRequest);
            call.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    String error = "-1";
                    String message = ERROR_MESSAGE;
                    try {
                        Result<String> result = response.body();
                        if (response.code() == 200) {
                            if (result.getStatus() == 0) {
                                oliveRequest.getRequestCallback().onSuccess(null == result.getResult() ? SUCCESS_ELEMENT_ID : result.getResult(), result.getMessage());
                            } else {
                                error = String.valueOf(result.getStatus());
                                message = result.getMessage();
                                oliveRequest.getRequestCallback().onError(error, message);
                            }
                        } else {
                            oliveRequest.getRequestCallback().onError(error, message);
                        }
                    } catch (Exception ex) {
                        oliveRequest.getRequestCallback().onError(error, message);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    oliveRequest.getRequestCallback().onError("-1", ERROR_MESSAGE);

                }
            });
        }else
        {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void getBal(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnPinRequest ipnPinRequest = (IpnPinRequest) oliveRequest.getRequestData();
            // Unlike setGIpa, no caluclateCheckSum step runs before this call.
            Call<Result<String>> call = getIpnService().getBal(mId, ipnPinRequest);
            call.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    String error = "-1";
                    String message = ERROR_MESSAGE;
                    try {
                        Result<String> result = response.body();
                        if (response.code() == 200) {
                            if (result.getStatus() == 0) {
                                oliveRequest.getRequestCallback().onSuccess(null == result.getResult() ? SUCCESS_ELEMENT_ID : result.getResult(), result.getMessage());
                            } else {
                                error = String.valueOf(result.getStatus());
                                message = result.getMessage();
                                oliveRequest.getRequestCallback().onError(error, message);
                            }
                        } else {
                            oliveRequest.getRequestCallback().onError(error, message);
                        }
                    } catch (Exception ex) {
                        oliveRequest.getRequestCallback().onError(error, message);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    oliveRequest.getRequestCallback().onError("-1", ERROR_MESSAGE);

                }
            });
        }else
        {
            sendNoInternetResponse(oliveRequest, context);
        }

    }
}
