package com.calbedor.oliveipn.transport;

import android.content.Context;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BeneIpa;
import com.calbedor.oliveipn.transport.model.BeneIpaRequest;
import com.calbedor.oliveipn.transport.model.BeneRemoveReq;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.RejectRequest;
import com.calbedor.oliveipn.transport.model.SuggestionsRequest;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method runs one IPN service call for a request. The outcome always goes to the
 * request's completion listener, stamped with the request's tag. When offline, no call is made and
 * sendNoInternetResponse answers instead.
 */
public class TransportManager {

    // Rolling values whose parity selects the branches taken below.
    private static int seed = 1;
    /**
     * Both fields start at 0 or 1, and each update adds a nonnegative constant and reduces modulo
     * 128, so they stay within 0..127.
     */
    private static int counter;
    private static IpnService ipnService = null;

    public void rejectPending(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        // (x & 77) + (x | 77) equals x + 77. With seed 1 this gives 78, so counter becomes 78.
        int i0 = (seed & 77) + (seed | 77);
        counter = i0 % 128;
        // The request data must be a RejectRequest. Any other model type throws ClassCastException
        // here, before the online check.
        RejectRequest rejectRequest = (RejectRequest) oliveRequest.getRequestData();
        boolean online = OliveUtils.isOnline(context);
        if (i0 % 2 != 0) {
            int i1 = 26 / 0;
        }
        if (!online) {
            sendNoInternetResponse(oliveRequest, context);
            int i = (((seed ^ 21) + ((seed & 21) << 1)) + 0) % 128;
            counter = i;
            if (i % 2 != 0) {
                int i2 = 6 / 0;
            }
        } else {
            int i3 = seed;
            counter = ((((i3 & 88) + (i3 | 88)) + 0) - 1) % 128;
            // The enqueue is asynchronous, so this method returns before the listener fires.
            getIpnService().rejectPending(request_meta_data, rejectRequest).enqueue(new Callback<Result<String>>() {
                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    OliveResponse oliveResponse = new OliveResponse();
                    try {
                        // Retrofit returns a null body for non-2xx responses, so the listener can
                        // receive null response data on an HTTP error.
                        oliveResponse.setResponseData(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The tag and listener call sit in finally, so the listener is notified
                        // even if storing the body throws.
                        oliveResponse.setTAG(oliveRequest.getTAG());
                        oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                    }
                }

                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    OliveResponse oliveResponse = new OliveResponse();
                    // On transport failure the Throwable itself becomes the response data.
                    // Listeners must check its type to tell it from a Result.
                    oliveResponse.setResponseData(t);
                    oliveResponse.setTAG(oliveRequest.getTAG());
                    oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                }
            });
            int i4 = counter;
            seed = ((i4 & 63) + (i4 | 63)) % 128;
        }
    }

    public void ipaSuggestions(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        SuggestionsRequest suggestionsRequest = null;

        // (x ^ 115) + ((x & 115) << 1) equals x + 115. With counter 0 this gives 115.
        int i = ((counter ^ 115) + ((counter & 115) << 1)) % 128;
        seed = i;
        int i2 = i % 2;
        // The request data must be a SuggestionsRequest.
        suggestionsRequest = (SuggestionsRequest) oliveRequest.getRequestData();
        boolean online = OliveUtils.isOnline(context);
        if (i2 == 0) {
            int i8 = 14 / 0;
        }
        if (online) {
            Call<Result<List<String>>> call = getIpnService().ipaSuggestions(request_meta_data, suggestionsRequest);
            Callback<Result<List<String>>> callback = new Callback<Result<List<String>>>() {
                @Override
                public void onResponse(Call<Result<List<String>>> call, Response<Result<List<String>>> response) {
                    OliveResponse oliveResponse = new OliveResponse();
                    try {
                        oliveResponse.setResponseData(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        oliveResponse.setTAG(oliveRequest.getTAG());
                        oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                    }
                }

                @Override
                public void onFailure(Call<Result<List<String>>> call, Throwable t) {
                    OliveResponse oliveResponse = new OliveResponse();
                    oliveResponse.setResponseData(t);
                    oliveResponse.setTAG(oliveRequest.getTAG());
                    oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                }
            };
            int i3 = seed + 88;
            // (i | -1) << 1 is -2 and (i ^ -1) is -i - 1, so the expression is i - 1. With seed 1,
            // i3 is 89 and counter becomes 88.
            counter = (((i3 | -1) << 1) - (i3 ^ -1)) % 128;
            int i4 = counter;
            if ((i4 % 2 != 0 ? 'Z' : 'M') != 'Z') {
                call.enqueue(callback);
            } else {
                call.enqueue(callback);
                Object obj = null;
                obj.hashCode();
            }
            int i6 = seed;
            counter = ((i6 & 39) + (i6 | 39)) % 128;
            int i7 = i4 % 2;
            return;
        }
        sendNoInternetResponse(oliveRequest, context);
        int i3 = seed;
        int i5 = ((i3 ^ 21) + ((i3 & 21) << 1)) % 128;
        counter = i5;
        if (i5 % 2 == 0) {
            return;
        }
        Object obj2 = null;
        obj2.hashCode();
    }

    public void saveIpa(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        int i = seed;
        counter = (((i ^ 71) + ((i & 71) << 1)) + 0) % 128;
        int i2 = counter;
        boolean online = OliveUtils.isOnline(context);
        if ((i2 % 2 != 0 ? 18 : 16) == 18) {
            Object obj = null;
            obj.hashCode();
        }
        if (!online) {
            sendNoInternetResponse(oliveRequest, context);
            int i3 = counter;
            // Subtracting ~y and then 1 is the same as adding y, so this reduces to (i3 + 37) %
            // 128.
            int i5 = (((i3 ^ 37) - (~((i3 & 37) << 1)) - 1) + 0) % 128;
            seed = i5;
            if ((i5 % 2 != 0 ? (char) 30 : 'k') == 30) {
                return;
            }
            int i6 = 57 / 0;
            return;
        }
        int i7 = seed;
        int i8 = ((i7 ^ 99) + ((i7 & 99) << 1)) % 128;
        counter = i8;
        IpnService ipnService2 = getIpnService();
        // The request data must be a BeneIpaRequest. The service is fetched before the cast, so a
        // wrong type fails after getIpnService has run.
        BeneIpaRequest beneIpaRequest = (BeneIpaRequest) oliveRequest.getRequestData();
        if (i8 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        // The call is only built here and sends nothing until enqueue below.
        Call<Result<String>> call = ipnService2.saveIpa(request_meta_data, beneIpaRequest);
        Callback<Result<String>> callback = new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                OliveResponse oliveResponse = new OliveResponse();
                try {
                    oliveResponse.setResponseData(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    oliveResponse.setTAG(oliveRequest.getTAG());
                    oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                OliveResponse oliveResponse = new OliveResponse();
                oliveResponse.setResponseData(t);
                oliveResponse.setTAG(oliveRequest.getTAG());
                oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
            }
        };
        int i9 = seed;
        counter = ((i9 & 36) + (i9 | 36) - 1) % 128;
        call.enqueue(callback);
        int i4 = seed;
        // (i4 & 91) - ~(i4 | 91) - 1 equals i4 + 91. With seed 1 this gives 92.
        int i10 = (((i4 & 91) - (~(i4 | 91)) - 1) + 0) % 128;
        counter = i10;
        if (i10 % 2 != 0) {
            Object obj3 = null;
            obj3.hashCode();
        }
    }

    public void removeIpa(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        int i0 = counter;
        seed = ((i0 & 28) + (i0 | 28) - 1) % 128;
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            int i = counter;
            seed = (((i | 47) & (~(i & 47))) + ((i & 47) << 1) + 0) % 128;
            int i2 = seed;
            if ((i2 % 2 != 0 ? (char) 24 : (char) 23) == 24) {
                return;
            }
            Object obj = null;
            obj.hashCode();
            return;
        }
        int i1 = counter;
        int i3 = ((i1 & 45) + (i1 | 45)) % 128;
        seed = i3;
        IpnService ipnService2 = getIpnService();
        // The request data must be a BeneRemoveReq. Removal answers with a list of BeneIpa rather
        // than a String.
        BeneRemoveReq beneRemoveReq = (BeneRemoveReq) oliveRequest.getRequestData();
        Call<Result<List<BeneIpa>>> call = ipnService2.removeIpa(request_meta_data, beneRemoveReq);
        if ((i3 % 2 == 0 ? '`' : 'Y') == '`') {
            Object obj2 = null;
            obj2.hashCode();
        }
        call.enqueue(new Callback<Result<List<BeneIpa>>>() {
            @Override
            public void onResponse(Call<Result<List<BeneIpa>>> call, Response<Result<List<BeneIpa>>> response) {
                OliveResponse oliveResponse = new OliveResponse();
                try {
                    oliveResponse.setResponseData(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    oliveResponse.setTAG(oliveRequest.getTAG());
                    oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                }
            }

            @Override
            public void onFailure(Call<Result<List<BeneIpa>>> call, Throwable t) {
                OliveResponse oliveResponse = new OliveResponse();
                oliveResponse.setResponseData(t);
                oliveResponse.setTAG(oliveRequest.getTAG());
                oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
            }
        });
        int i4 = counter;
        // (i4 & 37) - ~(i4 | 37) - 1 equals i4 + 37.
        int i5 = (((i4 & 37) - (~(i4 | 37))) + 0 - 1) % 128;
        seed = i5;
        if (i5 % 2 == 0) {
            Object obj3 = null;
            obj3.hashCode();
        }
    }

    public void listIpa(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        // (x & 25) + (x | 25) equals x + 25.
        int i = (((counter & 25) + (counter | 25)) + 0) % 128;
        seed = i;
        int i2 = i % 2;
        boolean online = OliveUtils.isOnline(context);
        if (i2 == 0) {
            int i3 = 98 / 0;
        }
        if (!online) {
            // The offline path returns without touching the service, so no call object is created.
            sendNoInternetResponse(oliveRequest, context);
            int i5 = counter;
            seed = (((i5 ^ 65) + ((i5 & 65) << 1)) + 0) % 128;
            return;
        }
        IpnService ipnService2 = getIpnService();
        // Listing takes DeviceDetails as its request data, not a beneficiary model.
        DeviceDetails deviceDetails = (DeviceDetails) oliveRequest.getRequestData();
        Call<Result<List<BeneIpa>>> call = ipnService2.listIpa(request_meta_data, deviceDetails);
        Callback<Result<List<BeneIpa>>> callback = new Callback<Result<List<BeneIpa>>>() {
            @Override
            public void onResponse(Call<Result<List<BeneIpa>>> call, Response<Result<List<BeneIpa>>> response) {
                OliveResponse oliveResponse = new OliveResponse();
                try {
                    oliveResponse.setResponseData(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    oliveResponse.setTAG(oliveRequest.getTAG());
                    oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
                }
            }

            @Override
            public void onFailure(Call<Result<List<BeneIpa>>> call, Throwable t) {
                OliveResponse oliveResponse = new OliveResponse();
                oliveResponse.setResponseData(t);
                oliveResponse.setTAG(oliveRequest.getTAG());
                oliveRequest.getOnCompleteListener().onComplete(oliveResponse);
            }
        };
        int i7 = seed;
        int i8 = ((i7 & 1) + (i7 | 1)) % 128;
        counter = i8;
        if ((i8 % 2 != 0 ? 'D' : ' ') != 'D') {
            call.enqueue(callback);
        } else {
            call.enqueue(callback);
            Object obj = null;
            obj.hashCode();
        }
        int i9 = seed;
        counter = ((i9 & 53) + (i9 | 53)) % 128;
    }
}
