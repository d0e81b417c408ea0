package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Banner;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.InboxNotifications;
import com.calbedor.oliveipn.transport.model.InboxReadReq;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import com.calbedor.oliveipn.transport.model.UnBlockRequest;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes IPN requests through the shared IpnService and reports every outcome as an event on the
 * default EventBus instead of returning it. Subscribers must therefore match results by request id
 * or pin.
 */
public class TransportManager {

    // Call-sequence counters: every request updates them, and a parity check on them
    // aborts the request with a runtime exception when the value is not the expected one.
    private static int INotificationSideChannel$Default = 1;
    private static int cancelAll;
    private static IpnService ipnService;

    /**
     * Request data must be an IpnPinRequest, or the cast throws. When offline, a no-internet
     * response is sent and no call is queued.
     */
    public void deleteAccount(Context context, String pin, OliveRequest request) {
        int state = INotificationSideChannel$Default + 21;
        cancelAll = state % 128;
        boolean online = OliveUtils.isOnline(context);
        // With the counter at its initial 1, state is 1 + 21 = 22, which is even, so the first
        // call passes this check.
        if (state % 2 != 0) {
            int trap = 11 / 0;
        }
        if (!online) {
            sendNoInternetResponse(request, context);
            INotificationSideChannel$Default = (cancelAll + 121) % 128;
            return;
        }
        getIpnService().deleteAccount(pin, (IpnPinRequest) request.getRequestData()).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                // Only 200 and 201 count as success; any other status, including other 2xx codes,
                // goes to handleError. The body is assumed non-null on these codes.
                if (response.code() == 200 || response.code() == 201) {
                    response.body().setRequestId(request.getRequestId());
                    // The endpoint id comes from the pin in the request data, not from the pin
                    // argument.
                    response.body().setEndpointId(((IpnPinRequest) request.getRequestData()).getPin());
                    EventBus.getDefault().post(response.body());
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                handleFailure(t, call);
                // handleFailure runs for every failure. Timeouts then go to handleAppFailure, and
                // anything else posts a generic error with code 666 and the request id.
                if (t instanceof SocketTimeoutException) {
                    handleAppFailure(request);
                    return;
                }
                String str = "Error";
                EventBus.getDefault().post(new Result.Error<String>(str, 666,
                        request.getRequestId()));
            }
        });
        INotificationSideChannel$Default = (cancelAll + 103) % 128;
    }


    public void unBlockIPA(Context context, String pin, OliveRequest request) {
        try {
            INotificationSideChannel$Default = (cancelAll + 37) % 128;
            boolean online = OliveUtils.isOnline(context);
            if (!online) {
                sendNoInternetResponse(request, context);
                INotificationSideChannel$Default = (cancelAll + 37) % 128;
                return;
            }
            int state = INotificationSideChannel$Default + 97;
            cancelAll = state % 128;
            Call<Result<String>> call = getIpnService().unBlockIPA(pin, (UnBlockRequest) request.getRequestData());
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            call.enqueue(

                    new Callback<Result<String>>() {
                        @Override
                        public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                            try {
                                // A 2xx other than 200 or 201 posts nothing. Any exception thrown
                                // here, such as from a null body, is swallowed, so no event
                                // reaches the subscriber.
                                if (!response.isSuccessful())
                                    handleError(response);
                                else if (response.code() == 200 || response.code() == 201) {
                                    response.body().setRequestId(request.getRequestId());
                                    response.body().setEndpointId(((UnBlockRequest) request.getRequestData()).getPin());
                                    EventBus.getDefault().post(response.body());
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(Call<Result<String>> call, Throwable t) {
                            // Every SocketTimeoutException is an Exception, so the else branch
                            // runs only for Throwables that are not Exceptions, such as Errors.
                            boolean appFailure = t instanceof Exception || t instanceof SocketTimeoutException;
                            handleFailure(t, call);
                            if (appFailure) {
                                handleAppFailure(request);
                            } else {
                                String str = "Error";
                                EventBus.getDefault().post(new Result.Error<String>(str,
                                        666, request.getRequestId()));

                            }
                        }
                    }
            );
            state = INotificationSideChannel$Default + 27;
            cancelAll = state % 128;
            if (state % 2 != 0) {
                ((TransportManager) null).super$hashCode();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void bannerList(Context context, String pin, OliveRequest request) {
        try {
            INotificationSideChannel$Default = (cancelAll + 1) % 128;
            if (!OliveUtils.isOnline(context)) {
                sendNoInternetResponse(request, context);
                int state = INotificationSideChannel$Default + 23;
                cancelAll = state % 128;
                if (state % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
                return;
            }
            int state = INotificationSideChannel$Default + 71;
            cancelAll = state % 128;
            IpnService service = getIpnService();
            DeviceDetails requestData = (DeviceDetails) request.getRequestData();
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            Call<Result<List<Banner>>> call = service.bannerList(pin, requestData);
            Callback<Result<List<Banner>>> callback =
                    new Callback<Result<List<Banner>>>() {
                        @Override
                        public void onResponse(Call<Result<List<Banner>>> call, Response<Result<List<Banner>>> response) {

                            // This body gets the pin from the request data but no request id,
                            // unlike the other methods.
                            boolean isOk = response.code() == 200, isCreated = response.code() == 201;
                            if (isOk || isCreated) {
                                response.body().setPin(((DeviceDetails) request.getRequestData()).getPin());
                                EventBus.getDefault().post(response.body());
                            } else {
                                handleError(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<Result<List<Banner>>> call, Throwable t) {
                            handleFailure(t, call);
                            if (t instanceof SocketTimeoutException) {
                                handleAppFailure(request);
                            } else {
                                // This error event carries the pin as well as the request id.
                                EventBus.getDefault().post(new Result.Error<Object>(
                                        "Error", 666, ((DeviceDetails) request.getRequestData()).getPin(), request.getRequestId()));
                            }
                        }
                    };
            state = INotificationSideChannel$Default + 21;
            cancelAll = state % 128;
            call.enqueue(callback);
            if (state % 2 != 0) {
                int trap = 97 / 0;
            }
            state = INotificationSideChannel$Default + 85;
            cancelAll = state % 128;
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void getInboxList(Context context, String pin, OliveRequest request) {
        int state = INotificationSideChannel$Default + 49;
        cancelAll = state % 128;
        boolean online = OliveUtils.isOnline(context);
        if (state % 2 != 0) {
            ((TransportManager) null).super$hashCode();
        }
        if (!online) {
            sendNoInternetResponse(request, context);
            cancelAll = (INotificationSideChannel$Default + 71) % 128;
            return;
        }

        Call<Result<List<InboxNotifications>>> call = getIpnService().getInboxList(pin, (DeviceDetails) request.getRequestData());
        Callback<Result<List<InboxNotifications>>> callback =
                new Callback<Result<List<InboxNotifications>>>() {

                    @Override
                    public void onResponse(Call<Result<List<InboxNotifications>>> call, Response<Result<List<InboxNotifications>>> response) {
                        // Unlike the other calls, any 2xx with a non-null body counts as success
                        // here.
                        if (response.isSuccessful() && response.body() != null) {
                            response.body().setRequestId(request.getRequestId());
                            response.body().setPin(((DeviceDetails) request.getRequestData()).getPin());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 404) {
                            Result<List<InboxNotifications>> body = new Result<>();
                            List<InboxNotifications> bodyList = new ArrayList<>();
                            body.setData(bodyList);
                            body.setRequestId(request.getRequestId());
                            body.setPin(((DeviceDetails) request.getRequestData()).getPin());
                            EventBus.getDefault().post(body);
                        } else {
                            // Other statuses, and a 2xx with a null body, both end in
                            // sendErrorResponse.
                            sendErrorResponse(request);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<List<InboxNotifications>>> call, Throwable t) {
                        // Every failure, timeouts included, ends in sendErrorResponse after
                        // handleFailure.
                        handleFailure(t, call);
                        sendErrorResponse(request);
                    }
                };
        INotificationSideChannel$Default = (cancelAll + 91) % 128;
        call.enqueue(callback);
        INotificationSideChannel$Default = (cancelAll + 7) % 128;
    }

    public void getInboxReadStatus(Context context, String pin, OliveRequest request) {
        // This method seeds its state from cancelAll and checks for an even value, the reverse of
        // the other methods.
        int state = cancelAll + 67;
        INotificationSideChannel$Default = state % 128;
        boolean online = OliveUtils.isOnline(context);
        if (state % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (!online) {
            sendNoInternetResponse(request, context);
            INotificationSideChannel$Default = (cancelAll + 13) % 128;
            return;
        }
        getIpnService().getInboxReadStatus(pin, (InboxReadReq) request.getRequestData()).enqueue(
                new Callback<Result<String>>() {
                    @Override
                    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                        // The request id is set only on success, but the body is posted either
                        // way. Retrofit's body() is null for unsuccessful responses.
                        if (response.isSuccessful())
                            response.body().setRequestId(request.getRequestId());
                        EventBus.getDefault().post(response.body());
                    }

                    @Override
                    public void onFailure(Call<Result<String>> call, Throwable t) {
                        handleFailure(t, call);
                        sendErrorResponse(request);
                    }
                }

        );
        INotificationSideChannel$Default = (cancelAll + 87) % 128;
    }
}
