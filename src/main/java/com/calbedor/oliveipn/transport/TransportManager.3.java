package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.AcRequest;
import com.calbedor.oliveipn.transport.model.AcResponse;
import com.calbedor.oliveipn.transport.model.Authenticate;
import com.calbedor.oliveipn.transport.model.IpnBanks;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import com.calbedor.oliveipn.transport.model.RegistrationReq;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportManager {

    /**
     * Static, so one value is shared by every instance of this class.
     */
    private static IpnService ipnService=null;

    /**
     * Offline requests get the no-internet response and never reach the service. Request data must
     * be a RegistrationReq and the listener a RegisterCustomerHandler, or the casts throw.
     */
    public void customerReg(Context context,String vendorS3Name, final OliveRequest oliveRequest) {
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        final RegistrationReq registrationReq = (RegistrationReq) oliveRequest.getRequestData();

        Call<Result<String>> regser = getIpnService().customerReg1(vendorS3Name, registrationReq);
        regser.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                Result<String> result = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status, so the listener gets
                // no callback in that case.
                if (result != null) {
                    // The request's own tranId replaces whatever came back, so the listener can
                    // match this reply to its request.
                    result.setTranId(oliveRequest.getTranDetails().getTranId());
                    ((RegisterCustomerHandler)oliveRequest.getListener()).onRegisterResponse(result);
                }
            }

            // On a network failure the listener gets an empty Result without a tranId, so it
            // cannot be matched by tranId.
            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                ((RegisterCustomerHandler)oliveRequest.getListener()).onRegisterResponse(new Result<String>());
            }
        });
    }




    /**
     * Request data must be an Authenticate and the listener an AuthenticateHandler.
     */
    public void authenticate1(Context context, final OliveRequest oliveRequest) {
        if(OliveUtils.isOnline(context)) {
            Authenticate requestData = (Authenticate) oliveRequest.getRequestData();
            String username = requestData.getUsername();
            String password = requestData.getPassword();
            String device = requestData.getDevice();
            getIpnService().authenticate1(username, password, device).enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    Result<String> result = response.body();
                    if (result != null) {
                        result.setTranId(oliveRequest.getTranDetails().getTranId());
                        ((AuthenticateHandler) oliveRequest.getListener()).onAuthenticateResponse(result);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    ((AuthenticateHandler) oliveRequest.getListener()).onAuthenticateResponse(new Result<String>());
                }
            });
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }



    public void listBanks(Context context, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {
            IpnService ipnService = getIpnService();
            // A fresh tranid goes to the server, but the result delivered below carries the
            // request's tranId.
            String tranid = OliveUtils.getTranid();

            Call<Result<List<IpnBanks>>> ipnService1 = ipnService.listBanks(tranid);

            ipnService1.enqueue(new Callback<Result<List<IpnBanks>>>() {
                @Override
                public void onResponse(Call<Result<List<IpnBanks>>> call, Response<Result<List<IpnBanks>>> response) {
                    Result<List<IpnBanks>> listResult = response.body();
                    if (listResult != null) {
                        // The security token is passed to validUser before the listener sees the
                        // result.
                        OliveUtils.validUser(listResult.getSecurityToken());
                        listResult.setTranId(oliveRequest.getTranDetails().getTranId());
                        ((FetchBankHandler) oliveRequest.getListener()).onListBanksResponse(listResult);
                    }
                }

                @Override
                public void onFailure(Call<Result<List<IpnBanks>>> call, Throwable t) {
                    Result<List<IpnBanks>> result = new Result<List<IpnBanks>>();
                    ((FetchBankHandler) oliveRequest.getListener()).onListBanksResponse(result);
                }
            });


        } else {
            sendNoInternetResponse(oliveRequest, context);
        }

    }

    public void fetchAccounts(Context context,String s3Name, final OliveRequest oliveRequest) {
        // The cast runs before the online check, so a wrong request type throws even when offline.
        final AcRequest request = (AcRequest) oliveRequest.getRequestData();
        if (OliveUtils.isOnline(context)) {
            // The checksum step runs on the input before the call is built and sent.
            caluclateCheckSum(request.getInput());
            IpnService ipnService = getIpnService();
            Call<Result<AcResponse>> resultCall = ipnService.accountFetch(s3Name, request);
            resultCall.enqueue(new Callback<Result<AcResponse>>() {
                @Override
                public void onResponse(Call<Result<AcResponse>> call, Response<Result<AcResponse>> response) {
                    Result<AcResponse> body = response.body();
                    if (null != body) {
                        OliveUtils.validUser(body.getSecurityToken());
                        FetchAccountHandler listener = (FetchAccountHandler) oliveRequest.getListener();
                        body.setTranId(oliveRequest.getTranDetails().getTranId());
                        listener.onRegisterResponse(body);
                    }

                }

                @Override
                public void onFailure(Call<Result<AcResponse>> call, Throwable t) {

                }
            });
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }
    /**
     * Request data must be an IpnPinRequest and the listener an UpdateAccountHandler.
     */
    public void updateAccounts(Context context, String s3Name, final OliveRequest oliveRequest) {
        IpnPinRequest ipnPinRequest = (IpnPinRequest) oliveRequest.getRequestData();
       if(OliveUtils.isOnline(context)){
           caluclateCheckSum(ipnPinRequest.getInput());
           IpnService ipnService = getIpnService();
           ipnService.accountSave(s3Name, ipnPinRequest).enqueue(new Callback<Result<DbResult>>() {
               @Override
               public void onResponse(Call<Result<DbResult>> call, Response<Result<DbResult>> response) {
                   Result<DbResult> body = response.body();
                   UpdateAccountHandler listener = (UpdateAccountHandler) oliveRequest.getListener();
                   body.setTranId(oliveRequest.getTranDetails().getTranId());
                   listener.onUpdateResponse(body);
               }

               @Override
               public void onFailure(Call<Result<DbResult>> call, Throwable t) {

               }
           });
       }else{
           sendNoInternetResponse(oliveRequest,context);

       }

    }

}
