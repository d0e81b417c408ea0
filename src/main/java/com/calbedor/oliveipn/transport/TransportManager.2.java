package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.EncRequest;
import com.calbedor.oliveipn.transport.model.HealthCheckReq;
import com.calbedor.oliveipn.transport.model.HealthCheckResp;
import com.calbedor.oliveipn.transport.model.Registration;
import com.calbedor.oliveipn.transport.service.CryptLibOne;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the IPN service calls. Each call reports back only through the request's callback, tagged
 * as an API server call and carrying the request key.
 */
public class TransportManager {

    private static IpnService ipnService;

    String checkSum;
    String token;

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        // An empty checksum falls back to a fresh transaction id
        if (TextUtils.isEmpty(checkSum)) {
            this.checkSum = OliveUtils.getTranid();
        } else {
            this.checkSum = checkSum;
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Leaves the previous checksum in place if hashing or encryption throws.
     */
    public void caluclateCheckSum(String data) {
        CryptLibOne cryptLibOne = new CryptLibOne();
        try {
            byte[] SHA256 = cryptLibOne.SHA256(data);
            // The key is held as a hex string, so it is turned into bytes before encrypting the
            // SHA-256 digest.
            byte[] encodedBytes = cryptLibOne.encrypt(SHA256, cryptLibOne.hexStringToByteArray(TransportConstants.sk));
            // NO_WRAP keeps the Base64 text on one line with no trailing newline. An empty result
            // still goes through the empty-checksum fallback.
            setCheckSum(Base64.encodeToString(encodedBytes, Base64.NO_WRAP));

        } catch (Exception e) {

            String message = e.getMessage();

        }

    }

    /**
     * Returns early when offline, so the no-internet response is the only callback and no call is
     * queued.
     */
    public void serverHealth(Context context, String id, OliveRequest oliveRequest) {

        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        // The request data must be a HealthCheckReq; any other type throws here, before anything
        // is queued.
        HealthCheckReq healthCheckReq = (HealthCheckReq) oliveRequest.getRequestData();
        IpnService ipnService = getIpnService();
        Call<Result<HealthCheckResp>> resultObservable = ipnService.serverCheck(id, healthCheckReq);


        resultObservable.enqueue(new Callback<Result<HealthCheckResp>>() {
            @Override
            public void onResponse(Call<Result<HealthCheckResp>> call, Response<Result<HealthCheckResp>> response) {
                // A body is present only for a successful HTTP response; otherwise the error body
                // is converted to an OliveError.
                if (response.body() != null) {
                    Result<HealthCheckResp> healthCheckRespResponse = response.body();
                    OliveResponse oliveResponse = new OliveResponse(oliveRequest.getOliveOperation(), healthCheckRespResponse, oliveRequest.getKey());
                    oliveRequest.getOliveCallback().onResponse(TransportSource.API_SERVER_CALL, oliveResponse);
                } else if (response.errorBody() != null) {
                    ResponseBody responseBody = response.errorBody();
                    try {
                        OliveError error = new OliveError().convertToOliveError(response.code(), responseBody, oliveRequest.getKey());
                        oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), error);
                    } catch (Exception e) {
                        OliveError oliveError = new OliveError(OliveErrorCodes.ERROR_UNKNOWN, OliveErrorMessage.UNKNOWN_ERROR, oliveRequest.getKey());
                        oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), oliveError);
                    }
                }

            }

            @Override
            public void onFailure(Call<Result<HealthCheckResp>> call, Throwable t) {
                OliveError oliveError = new OliveError(OliveErrorCodes.ERROR_UNKNOWN, OliveErrorMessage.UNKNOWN_ERROR, oliveRequest.getKey());
                oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), oliveError);
            }
        });
    }

    /**
     * Same flow as the health check, but the call takes no id or request body.
     */
    public void getInfo(Context context, OliveRequest oliveRequest) {

        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }

        IpnService ipnService = getIpnService();
        Call<Result<String>> resultObservable = ipnService.info();


        resultObservable.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {

                if (response.body() != null) {
                    Result<String> infoResponse = response.body();
                    OliveResponse oliveResponse = new OliveResponse(oliveRequest.getOliveOperation(), infoResponse, oliveRequest.getKey());
                    oliveRequest.getOliveCallback().onResponse(TransportSource.API_SERVER_CALL, oliveResponse);
                } else if (response.errorBody() != null) {
                    ResponseBody responseBody = response.errorBody();
                    try {
                        OliveError error = new OliveError().convertToOliveError(response.code(), responseBody, oliveRequest.getKey());
                        oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), error);
                    } catch (Exception e) {
                        OliveError oliveError = new OliveError(OliveErrorCodes.ERROR_UNKNOWN, OliveErrorMessage.UNKNOWN_ERROR, oliveRequest.getKey());
                        oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), oliveError);
                    }
                }


            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {

                OliveError oliveError = new OliveError(OliveErrorCodes.ERROR_UNKNOWN, OliveErrorMessage.UNKNOWN_ERROR, oliveRequest.getKey());
                oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), oliveError);
            }
        });
    }

    /**
     * Same flow as the health check, with the request data used as an encrypted payload.
     */
    public void getMobileNumber(Context context, String id, OliveRequest oliveRequest) {

        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        // The request data must be an EncRequest; any other type throws here, before anything is
        // queued.
        EncRequest encRequest = (EncRequest) oliveRequest.getRequestData();
        IpnService ipnService = getIpnService();
        Call<Result<Registration>> resultObservable = ipnService.getMobile1(id, encRequest);

        resultObservable.enqueue(new Callback<Result<Registration>>() {
            @Override
            public void onResponse(Call<Result<Registration>> call, Response<Result<Registration>> response) {
                if (response.body() != null) {
                    Result<Registration> registrationResponse = response.body();
                    OliveResponse oliveResponse = new OliveResponse(oliveRequest.getOliveOperation(), registrationResponse, oliveRequest.getKey());
                    oliveRequest.getOliveCallback().onResponse(TransportSource.API_SERVER_CALL, oliveResponse);
                } else if (response.errorBody() != null) {
                    ResponseBody responseBody = response.errorBody();
                    try {
                        OliveError error = new OliveError().convertToOliveError(response.code(), responseBody, oliveRequest.getKey());
                        oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), error);
                    } catch (Exception e) {
                        OliveError oliveError = new OliveError(OliveErrorCodes.ERROR_UNKNOWN, OliveErrorMessage.UNKNOWN_ERROR, oliveRequest.getKey());
                        oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), oliveError);
                    }
                }


            }

            @Override
            public void onFailure(Call<Result<Registration>> call, Throwable t) {

                OliveError oliveError = new OliveError(OliveErrorCodes.ERROR_UNKNOWN, OliveErrorMessage.UNKNOWN_ERROR, oliveRequest.getKey());
                oliveRequest.getOliveCallback().onError(TransportSource.API_SERVER_CALL, oliveRequest.getKey(), oliveError);
            }
        });

    }
}
