package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BeneBlock;
import com.calbedor.oliveipn.transport.model.CollectApproveRequest;
import com.calbedor.oliveipn.transport.model.ComplaintRequest;
import com.calbedor.oliveipn.transport.model.Complaints;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest;
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends each IpnService request and turns every outcome into exactly one OliveResponse for
 * DataHandler, unless the call is cancelled. Each response carries the operation constant and the
 * id of the OliveRequest, so replies can be matched to requests.
 */
public class TransportManager {

    private static IpnService ipnService;




    /**
     * Fetches transaction history. The request data must be a TxnHistoryRequest, or the cast
     * throws before any call is made.
     */
    public void getTransactionHistory(Context context, String authorizationCode, OliveRequest oliveRequest) {

        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            // The cast is unchecked. A caller that pairs this method with the wrong request data
            // gets a ClassCastException on the calling thread, not a failure response.
            TxnHistoryRequest txnHistoryRequest = (TxnHistoryRequest) oliveRequest.getRequestData();

            Call<Result<TxnHistoryResponse>> transactionHistory = ipnService.getTransactionHistory(authorizationCode, txnHistoryRequest);

            // enqueue returns at once, and the outcome arrives later through onResponse or
            // onFailure. Exactly one of the two runs for this call.
            transactionHistory.enqueue(new Callback<Result<TxnHistoryResponse>>() {
                @Override
                public void onResponse(Call<Result<TxnHistoryResponse>> call, Response<Result<TxnHistoryResponse>> response) {
                    // A cancelled call reports nothing to DataHandler, so whoever cancels it gets
                    // no response for this request id.
                    if (!call.isCanceled()) {
                        // The response is built before the body is checked so that the success and
                        // failure branches share the same operation and request id.
                        OliveResponse oliveResponse = new OliveResponse(Constants.GET_TRANSACTION_HISTORY, oliveRequest.getId());
                        // A request counts as successful only when Retrofit parsed a body and its
                        // status code equals Constants.SUCCESS. A parsed body with any other code
                        // is a failure that keeps the server's message and code.
                        if (response.body() != null && response.body().getStatusCode().equals(Constants.SUCCESS)) {
                            oliveResponse.setSuccess(true);
                            oliveResponse.setResponseData(response.body().getData());
                            DataHandler.getInstance().handleResponse(oliveResponse);
                        } else {
                            oliveResponse.setSuccess(false);
                            if (response.body() != null) {
                                oliveResponse.setErrorMsg(response.body().getErrorMsg());
                                oliveResponse.setErrorCode(response.body().getStatusCode());
                            } else {
                                // With no parsed body, the message comes from the raw Retrofit
                                // response and no error code is set. Consumers must allow an empty
                                // error code here.
                                oliveResponse.setErrorMsg(OliveUtils.handleError(response));
                            }

                            DataHandler.getInstance().handleResponse(oliveResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<TxnHistoryResponse>> call, Throwable t) {
                    // A transport failure, such as no connection or a parse error, gives a failure
                    // response with a message but no error code.
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.GET_TRANSACTION_HISTORY, oliveRequest.getId());
                        oliveResponse.setSuccess(false);
                        oliveResponse.setErrorMsg(OliveUtils.handleError(t));
                        DataHandler.getInstance().handleResponse(oliveResponse);
                    }
                }
            });

        } else {
            // When offline, no call is queued and this request gets its response from
            // sendNoInternetResponse.
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Raises a complaint. The request data must be a ComplaintRequest, and on success the response
     * data is the String returned in the body.
     */
    public void raiseComplaint(Context context, String authorizationCode, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            ComplaintRequest complaintRequest = (ComplaintRequest) oliveRequest.getRequestData();

            Call<Result<String>> complaintResponse = ipnService.raiseComplaint(authorizationCode, complaintRequest);

            complaintResponse.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.RAISE_COMPLAINT, oliveRequest.getId());
                        if (response.body() != null && response.body().getStatusCode().equals(Constants.SUCCESS)) {
                            oliveResponse.setSuccess(true);
                            oliveResponse.setResponseData(response.body().getData());
                            DataHandler.getInstance().handleResponse(oliveResponse);
                        } else {
                            oliveResponse.setSuccess(false);
                            if (response.body() != null) {
                                oliveResponse.setErrorMsg(response.body().getErrorMsg());
                                oliveResponse.setErrorCode(response.body().getStatusCode());
                            } else {
                                oliveResponse.setErrorMsg(OliveUtils.handleError(response));
                            }

                            DataHandler.getInstance().handleResponse(oliveResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.RAISE_COMPLAINT, oliveRequest.getId());
                        oliveResponse.setSuccess(false);
                        oliveResponse.setErrorMsg(OliveUtils.handleError(t));
                        DataHandler.getInstance().handleResponse(oliveResponse);
                    }
                }
            });

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Lists complaints for a device. The request data must be DeviceDetails. On success the
     * response data is a List of Complaints, which may be whatever the server returned, including
     * empty.
     */
    public void listComplaints(Context context, String keyIn, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            DeviceDetails deviceDetails = (DeviceDetails) oliveRequest.getRequestData();

            // keyIn takes the same position in the call that authorizationCode takes in the other
            // methods.
            Call<Result<List<Complaints>>> complaintsCall = ipnService.listComplaints(keyIn, deviceDetails);

            complaintsCall.enqueue(new Callback<Result<List<Complaints>>>() {
                @Override
                public void onResponse(Call<Result<List<Complaints>>> call, Response<Result<List<Complaints>>> response) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.LIST_COMPLAINTS, oliveRequest.getId());
                        if (response.body() != null && response.body().getStatusCode().equals(Constants.SUCCESS)) {
                            oliveResponse.setSuccess(true);
                            oliveResponse.setResponseData(response.body().getData());
                            DataHandler.getInstance().handleResponse(oliveResponse);
                        } else {
                            oliveResponse.setSuccess(false);
                            if (response.body() != null) {
                                oliveResponse.setErrorMsg(response.body().getErrorMsg());
                                oliveResponse.setErrorCode(response.body().getStatusCode());
                            } else {
                                oliveResponse.setErrorMsg(OliveUtils.handleError(response));
                            }

                            DataHandler.getInstance().handleResponse(oliveResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<List<Complaints>>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.LIST_COMPLAINTS, oliveRequest.getId());
                        oliveResponse.setSuccess(false);
                        oliveResponse.setErrorMsg(OliveUtils.handleError(t));
                        DataHandler.getInstance().handleResponse(oliveResponse);
                    }
                }
            });

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Fetches the block list. The request data must be DeviceDetails, and on success the response
     * data is a List of BeneBlock.
     */
    public void blockList(Context context, String authorizationCode, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            DeviceDetails deviceDetails = (DeviceDetails) oliveRequest.getRequestData();

            Call<Result<List<BeneBlock>>> beneBlockCall = ipnService.blockList(authorizationCode, deviceDetails);

            beneBlockCall.enqueue(new Callback<Result<List<BeneBlock>>>() {
                @Override
                public void onResponse(Call<Result<List<BeneBlock>>> call, Response<Result<List<BeneBlock>>> response) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.BLOCK_LIST, oliveRequest.getId());
                        if (response.body() != null && response.body().getStatusCode().equals(Constants.SUCCESS)) {
                            oliveResponse.setSuccess(true);
                            oliveResponse.setResponseData(response.body().getData());
                            DataHandler.getInstance().handleResponse(oliveResponse);
                        } else {
                            oliveResponse.setSuccess(false);
                            if (response.body() != null) {
                                oliveResponse.setErrorMsg(response.body().getErrorMsg());
                                oliveResponse.setErrorCode(response.body().getStatusCode());
                            } else {
                                oliveResponse.setErrorMsg(OliveUtils.handleError(response));
                            }

                            DataHandler.getInstance().handleResponse(oliveResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<List<BeneBlock>>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.BLOCK_LIST, oliveRequest.getId());
                        oliveResponse.setSuccess(false);
                        oliveResponse.setErrorMsg(OliveUtils.handleError(t));
                        DataHandler.getInstance().handleResponse(oliveResponse);
                    }
                }
            });

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Approves a collect request. The request data must be a CollectApproveRequest, and on success
     * the response data is the String from the body.
     */
    public void collectApprove(Context context, String authorizationCode, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            CollectApproveRequest collectApproveRequest = (CollectApproveRequest) oliveRequest.getRequestData();
            Call<Result<String>> collectCall = ipnService.collectApprove(authorizationCode, collectApproveRequest);


            collectCall.enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.COLLECT_APPROVE, oliveRequest.getId());
                        // Unlike the other four calls, success here means a status code equal to
                        // Constants.TRANSPORT_SUCCESS, not Constants.SUCCESS. Any other code,
                        // including SUCCESS, goes down the failure path.
                        if (response.body() != null && response.body().getStatusCode().equals(Constants.TRANSPORT_SUCCESS)) {
                            oliveResponse.setSuccess(true);
                            oliveResponse.setResponseData(response.body().getData());
                            DataHandler.getInstance().handleResponse(oliveResponse);
                        } else {
                            oliveResponse.setSuccess(false);
                            if (response.body() != null) {
                                oliveResponse.setErrorMsg(response.body().getErrorMsg());
                                oliveResponse.setErrorCode(response.body().getStatusCode());
                            } else {
                                oliveResponse.setErrorMsg(OliveUtils.handleError(response));
                            }

                            DataHandler.getInstance().handleResponse(oliveResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        OliveResponse oliveResponse = new OliveResponse(Constants.COLLECT_APPROVE, oliveRequest.getId());
                        oliveResponse.setSuccess(false);
                        oliveResponse.setErrorMsg(OliveUtils.handleError(t));
                        DataHandler.getInstance().handleResponse(oliveResponse);
                    }
                }
            });

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

}
