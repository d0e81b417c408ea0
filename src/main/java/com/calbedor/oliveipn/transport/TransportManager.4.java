package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.CustomerAcRequest;
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts;
import com.calbedor.oliveipn.transport.model.GenOTPRequest;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends bank requests through IpnService. Each request's result reaches its own callback. When the
 * device is offline, no network call is made and sendNoInternetResponse answers instead.
 */
public class TransportManager {

    private static IpnService ipnService;
    // Step counters advanced on every call; their parity selects the branches below.
    private static int counter = 0;
    private static int state = 1;

    public void sendAccountOTPRequest(Context mContext, String intent, OliveRequest oliveRequest) {
        try {
            // Each counter update takes a sum modulo 128, so both counters stay in 0..127 and
            // never overflow. For example, a first call with counter 0 sets state to 27.
            int entry = counter + 27;
            state = entry % 128;
            // The request data must be a GenOTPRequest. Any other type throws ClassCastException
            // before the online check, even when offline.
            GenOTPRequest request = (GenOTPRequest) oliveRequest.getRequestData();
            // When offline, the caller is answered synchronously and the method returns without
            // enqueuing anything.
            if (!OliveUtils.isOnline(mContext)) {
                sendNoInternetResponse(oliveRequest, mContext);
                int offline = state + 3;
                counter = offline % 128;
                return;
            }
            int check = counter + 11;
            state = check % 128;
            if (check % 2 == 0) {
                caluclateCheckSum(request.getInput());
                getIpnService();
                // This branch always throws.
                int fault = 24 / 0;
            }
            // The checksum is computed over the input before the call is created and enqueued.
            caluclateCheckSum(request.getInput());
            Call<Result<String>> call = getIpnService().accountOtp(intent, request);
            Callback<Result<String>> callback = new Callback<Result<String>>() {
                // Any HTTP response lands here, including error statuses, and is marked SUCCESS.
                // Retrofit leaves body() null for non-2xx responses, so callers may receive
                // SUCCESS with null data.
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    oliveRequest.setStatus(Status.SUCCESS);
                    oliveRequest.setResponseData(response.body());
                    oliveRequest.getCallback().onServiceComplete(oliveRequest);
                }

                public void onFailure(Call<Result<String>> call, Throwable t) {
                    // NETWORK_ERROR is used when the throwable or its message is null.
                    String str = SDKConstants.NETWORK_ERROR;
                    if (t != null && t.getLocalizedMessage() != null) {
                        str = t.getLocalizedMessage();
                    }
                    Result<String> failureResult = OliveUtils.getDefaultFailureResult(oliveRequest, str);
                    oliveRequest.setStatus(Status.FAILED);
                    oliveRequest.setResponseData(failureResult);
                    oliveRequest.getCallback().onServiceComplete(oliveRequest);
                }
            };
            int queued = state + 23;
            counter = queued % 128;
            // enqueue returns at once. The status and response data are set only later, inside the
            // callback.
            call.enqueue(callback);
            int done = counter + 125;
            state = done % 128;
        } catch (Throwable undeclared) {
            // Every throwable from this method, including a failed cast, leaves through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    public void accountMobReg(Context mContext, String intent, OliveRequest oliveRequest) {
        try {
            int entry = counter + 83;
            state = entry % 128;
            if (entry % 2 == 0) {
                OliveUtils.isOnline(mContext);
                // This branch always throws.
                int fault = 17 / 0;
            }
            if (OliveUtils.isOnline(mContext)) {
                // The cast happens only on the online path, so offline calls never read the
                // request data.
                IpnPinRequest request = (IpnPinRequest) oliveRequest.getRequestData();
                getIpnService().accountMobileReg(intent, request).enqueue(new Callback<Result<String>>() {
                    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                        oliveRequest.setStatus(Status.SUCCESS);
                        oliveRequest.setResponseData(response.body());
                        oliveRequest.getCallback().onServiceComplete(oliveRequest);
                    }

                    public void onFailure(Call<Result<String>> call, Throwable t) {
                        String error = SDKConstants.NETWORK_ERROR;
                        if (t != null && t.getLocalizedMessage() != null) {
                            error = t.getLocalizedMessage();
                        }
                        Result<String> failureResult = OliveUtils.getDefaultFailureResult(oliveRequest, error);
                        oliveRequest.setStatus(Status.FAILED);
                        oliveRequest.setResponseData(failureResult);
                        oliveRequest.getCallback().onServiceComplete(oliveRequest);
                    }
                });
                int done = counter + 83;
                state = done % 128;
                return;
            }
            sendNoInternetResponse(oliveRequest, mContext);
            int offline = counter + 103;
            state = offline % 128;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }


    public void getChangeMpin(Context mContext, String intent, OliveRequest oliveRequest) {
        int entry = counter + 125;
        state = entry % 128;
        // Here the cast runs before the online check and outside any try. A wrong request type
        // throws straight to the caller even when offline.
        IpnPinRequest request = (IpnPinRequest) oliveRequest.getRequestData();
        if (entry % 2 == 0) {
            OliveUtils.isOnline(mContext);
            // This branch always throws.
            ((TransportManager) null).super$hashCode();
        }
        if (OliveUtils.isOnline(mContext)) {
            // The checksum is not computed before this call, unlike the OTP and account requests.
            Call<Result<String>> changeMpin = getIpnService().getChangeMpin(intent, request);
            Callback<Result<String>> callback = new Callback<Result<String>>() {
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    oliveRequest.setStatus(Status.SUCCESS);
                    oliveRequest.setResponseData(response.body());
                    oliveRequest.getCallback().onServiceComplete(oliveRequest);
                }

                public void onFailure(Call<Result<String>> call, Throwable t) {
                    String error = SDKConstants.NETWORK_ERROR;
                    if (t != null && t.getLocalizedMessage() != null) {
                        error = t.getLocalizedMessage();
                    }
                    Result<String> failureResult = OliveUtils.getDefaultFailureResult(oliveRequest, error);
                    oliveRequest.setStatus(Status.FAILED);
                    oliveRequest.setResponseData(failureResult);
                    oliveRequest.getCallback().onServiceComplete(oliveRequest);
                }
            };
            int queued = state + 89;
            counter = queued % 128;
            changeMpin.enqueue(callback);
            if (queued % 2 != 0) {
                // This branch always throws.
                int length = ((Object[]) null).length;
            }
            return;
        }
        sendNoInternetResponse(oliveRequest, mContext);
        int offline = counter + 49;
        state = offline % 128;
    }


    public void fetchAllAccounts(Context mContext, String intent, OliveRequest request) {
        try {
            int entry = counter + 81;
            state = entry % 128;
            if (OliveUtils.isOnline(mContext)) {
                int check = counter + 91;
                state = check % 128;
                CustomerAcRequest customerAcRequest = (CustomerAcRequest) request.getRequestData();
                caluclateCheckSum(customerAcRequest.getInput());
                Call<Result<List<CustomerBankAccounts>>> allAccounts = getIpnService().getAllAccounts(intent, customerAcRequest);
                Callback<Result<List<CustomerBankAccounts>>> callback = new Callback<Result<List<CustomerBankAccounts>>>() {
                    public void onResponse(Call<Result<List<CustomerBankAccounts>>> call, Response<Result<List<CustomerBankAccounts>>> response) {
                        // On success the response data is a Result of a List of
                        // CustomerBankAccounts. On failure it is a Result of String. Callers must
                        // check the status before casting the response data.
                        request.setStatus(Status.SUCCESS);
                        request.setResponseData(response.body());
                        request.getCallback().onServiceComplete(request);
                    }

                    public void onFailure(Call<Result<List<CustomerBankAccounts>>> call, Throwable t) {
                        String error = SDKConstants.NETWORK_ERROR;
                        if (!(t == null || t.getLocalizedMessage() == null)) {
                            error = t.getLocalizedMessage();
                        }
                        Result<String> failureMessage = OliveUtils.getDefaultFailureResult(request, error);
                        request.setStatus(Status.FAILED);
                        request.setResponseData(failureMessage);
                        request.getCallback().onServiceComplete(request);
                    }
                };
                int queued = state + 47;
                counter = queued % 128;
                allAccounts.enqueue(callback);
                if (queued % 2 != 0) {
                    // This branch always throws.
                    int fault = 63 / 0;
                }
                int done = counter + 123;
                state = done % 128;
                if (done % 2 == 0) {
                    // This branch always throws.
                    int length = ((Object[]) null).length;
                }
            } else {
                // The offline answer goes through the same OliveRequest whose callback would
                // receive the network result.
                sendNoInternetResponse(request, mContext);
                int offline = counter + 75;
                state = offline % 128;
                if (offline % 2 == 0) {
                    // This branch always throws.
                    int length = ((Object[]) null).length;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
