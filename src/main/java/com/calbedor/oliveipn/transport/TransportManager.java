/*
 * Sends the app's payment-network requests through one lazily built Retrofit service and reports
 * the results to a single registered listener. A caller gets the shared instance from getInstance,
 * sets the listener, then calls an operation method. Each of these checks connectivity, casts the
 * OliveRequest's request data to the type its endpoint takes, sometimes stores a checksum of the
 * request input, and enqueues the call with a callback that is given this manager and the request.
 * Offline calls are answered at once through sendNoInternetResponse. Static int fields act as
 * shared counters updated mod 128, and verifyIpa and getPendingTransactions first run a reflective
 * device check.
 */
package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.R;
import com.calbedor.oliveipn.transport.model.*;
import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.oliveipn.transport.service.CryptLibOne;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import guard.ActionParams;
import guard.Environment;
import guard.ReflectionProxy;
import integrity.ClassResolver;
import integrity.DetectionEvent;
import integrity.DetectionType;

/**
 * One lazily created instance lives in manager and carries the listener, token, checkSum and
 * interceptor. The Retrofit services and every counter are static, so they are shared no matter
 * which instance touches them. Callers normally reach the class through getInstance rather than
 * the public constructor.
 */
public class TransportManager {

    private static final int CODE_UNAUTHORIZED = 401;
    /**
     * INotificationSideChannel$Default and cancelAll are rewritten only by deleteAccount,
     * unBlockIPA, bannerList, getInboxReadStatus and getInboxList. Each write takes the form
     * (other field + constant) % 128, and the parity of the intermediate sum picks a branch. For
     * example, with the starting values 1 and 0, deleteAccount computes 1 + 21 = 22, which is
     * even, and stores cancelAll = 22.
     */
    private static int INotificationSideChannel$Default = 1;
    private static int cancelAll;
    private static int flowCounter = 1;
    /**
     * flowState is written by verifyIpa and feeEnquiry, always as a sum of flowSeed and a constant
     * taken % 128. The two fields feed each other in turn inside verifyIpa, while feeEnquiry only
     * reads flowSeed and only writes flowState.
     */
    private static int flowState;
    /**
     * counter and state are shared by sendAccountOTPRequest, accountMobReg, getChangeMpin and
     * fetchAllAccounts. counter is also paired with seed in rejectPending, ipaSuggestions,
     * removeIpa, listIpa and saveIpa, so a call to one group shifts the branch parity seen by the
     * other.
     */
    private static int counter;
    private static int state = 1;
    private static int seed = 1;
    private static int flowSeed = 1;
    /**
     * branchState and branchCounter are touched only by getPendingTransactions. Each step stores
     * (the other field + constant) % 128. Starting from branchCounter 0, the first step stores
     * branchState = 17.
     */
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Set by whichever getInstance overload runs first. After that, both overloads return this
     * same object.
     */
    private static TransportManager manager;
    /**
     * Built once by getSafetyCheckerService. It has no custom OkHttp client, so the header
     * interceptor, the timeouts and the certificate pin configured in getHttpClient do not apply
     * to it.
     */
    private static IpnService safetyNetService;
    /**
     * Cached after the first getIpnService call and returned from then on. Its client holds the
     * interceptor of the instance that built it, because the field is static and is never rebuilt.
     */
    private static IpnService ipnService;
    private static IpnService ipnPaymentService;
    /**
     * Target of every report method. getInstance(listener) and setListener replace it, so results
     * of requests already in flight go to whichever listener is current when the response arrives,
     * not to the one that started the call.
     */
    IpnConnectionListener listener;
    /**
     * checkSum is overwritten by caluclateCheckSum before several requests and by setCheckSum.
     * Because the field sits on the shared instance, the most recent write wins. token is only
     * stored and returned here.
     */
    String token, checkSum;
    /**
     * Created in the constructor and added to the client by getHttpClient, so it runs for every
     * request sent through ipnService.
     */
    Interceptor interceptor;

    public TransportManager() {
        // The header values are built when each request is sent, so a token set after the
        // client exists still applies.
        interceptor = new HeaderInterceptor(this);
    }

    /**
     * Replaces the listener on every call, even when the instance already exists. The most recent
     * caller therefore receives all later results, including those of requests that earlier
     * callers started.
     */
    public static TransportManager getInstance(IpnConnectionListener listener) {
        if (TransportManager.manager == null) {
            TransportManager.manager = new TransportManager();

        }
        manager.setListener(listener);
        return TransportManager.manager;
    }


    /**
     * Leaves the listener unchanged. An instance first created through this overload has a null
     * listener until setListener or getInstance(listener) is called.
     */
    public static TransportManager getInstance() {

        if (TransportManager.manager == null) {
            manager = new TransportManager();
        }

        return manager;
    }



    public void setListener(IpnConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods receive the OliveRequest that started the call, so one listener can tell
     * concurrent responses apart. Every shown failure path passes a String as the result: the HTTP
     * reason phrase, "Unauthorized", a throwable's message, or the no-internet resource text.
     */
    protected interface IpnConnectionListener {
        void onSuccessResponse(OliveRequest request, Result result);

        void onFailureResponse(OliveRequest request, Object result);
    }

    /**
     * Builds a new client on each call; getIpnService calls it once with shouldLog false. The
     * header interceptor is added as an application interceptor, so it sees each request once
     * before OkHttp's own retry and redirect handling.
     */
    private OkHttpClient getHttpClient(boolean shouldLog) {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.interceptors().add(interceptor);

        // A server that accepts the connection but stays silent longer than 120 seconds during a
        // read makes the call fail. That failure reaches the callback's onFailure rather than a
        // response.
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
        // With shouldLog false, OkHttp does not retry a failed connection attempt on its own. The
        // first connection error therefore goes straight to onFailure.
        if (!shouldLog) {
            httpClientBuilder.retryOnConnectionFailure(false);
        }

        // Only the two TLS specs are allowed and CLEARTEXT is left out. OkHttp therefore refuses
        // plain http URLs on this client.
        httpClientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS));

        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // The handshake fails unless the server's chain for the host pattern
        // TransportConstants.API_URL contains a public key whose hash matches CERT_HASH_SHA256. A
        // pin mismatch surfaces as an SSLPeerUnverifiedException in onFailure.
        CertificatePinner certificatePinner = certificatePinnerBuilder.add(TransportConstants.API_URL, TransportConstants.CERT_HASH_SHA256).build();
        httpClientBuilder.certificatePinner(certificatePinner);


        return httpClientBuilder.build();


    }

    /**
     * Lazily builds the shared service; every later call returns the cached instance. Client
     * settings and the Gson converter are fixed at first use, so a later change to the
     * interceptor's instance has no effect.
     */
    public IpnService getIpnService() {


        if (ipnService == null) {

            // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names
            // or single-quoted strings. A response in that form still converts instead of going to
            // onFailure.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://ipn-gateway.example:2023")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(getHttpClient(false));

            Retrofit retrofit = builder.build();

            ipnService = retrofit.create(IpnService.class);

        }
        return ipnService;
    }


    /**
     * Creates its own Gson and Retrofit objects, separate from ipnService, and caches the result
     * in safetyNetService. No client is set, so Retrofit supplies a default OkHttpClient.
     */
    public IpnService getSafetyCheckerService() {
        if (safetyNetService == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            Retrofit.Builder builder = new Retrofit.Builder();

            Retrofit retrofit = builder.baseUrl("https://www.googleapis.com/androidcheck/v1/attestations/verify?key=")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            safetyNetService = retrofit.create(IpnService.class);
        }
        return safetyNetService;
    }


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
     * SHA-256 hashes data, encrypts the 32-byte digest with the hex-decoded key
     * TransportConstants.sk, and stores the Base64 text as checkSum through setCheckSum. NO_WRAP
     * keeps the text on one line. An exception anywhere is caught, and checkSum keeps whatever
     * value it had before.
     */
    public void caluclateCheckSum(String data) {
        CryptLibOne cryptLibOne = new CryptLibOne();
        try {
            byte[] SHA256 = cryptLibOne.SHA256(data);
            byte[] encodedBytes = cryptLibOne.encrypt(SHA256, cryptLibOne.hexStringToByteArray(TransportConstants.sk));
            // A non-empty Base64 string is stored as it is. Only an empty result would make
            // setCheckSum substitute a transaction id.
            setCheckSum(Base64.encodeToString(encodedBytes, Base64.NO_WRAP));

        } catch (Exception e) {

            String message = e.getMessage();

        }

    }

    /**
     * Request data must be a HealthCheckReq or the cast throws ClassCastException. The cast
     * happens after the connectivity check, so an offline call with the wrong data type still ends
     * quietly in the no-internet report.
     */
    public void serverHealth(Context context, String id, OliveRequest oliveRequest) {

        // The return matters: without it the call would also be built and enqueued, and the
        // listener would get two responses for one request.
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        HealthCheckReq healthCheckReq = (HealthCheckReq) oliveRequest.getRequestData();
        IpnService ipnService = getIpnService();
        Call<Result<HealthCheckResp>> resultObservable = ipnService.serverCheck(id, healthCheckReq);


        // enqueue returns at once. The outcome arrives later, on OkHttp's callback thread, at a
        // callback that holds both this manager and the request.
        resultObservable.enqueue(new TransportManager$2(this, oliveRequest));
    }

    /**
     * Reads no request data. The OliveRequest is passed on only so the callback can tag the result
     * for the listener.
     */
    public void getInfo(Context context, OliveRequest oliveRequest) {

        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }

        IpnService ipnService = getIpnService();
        Call<Result<String>> resultObservable = ipnService.info();


        resultObservable.enqueue(new TransportManager$3(this, oliveRequest));
    }

    /**
     * Request data must be an EncRequest. id is sent as the first argument of getMobile1.
     */
    public void getMobileNumber(Context context, String id, OliveRequest oliveRequest) {

        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        EncRequest encRequest = (EncRequest) oliveRequest.getRequestData();
        IpnService ipnService = getIpnService();
        Call<Result<Registration>> resultObservable = ipnService.getMobile1(id, encRequest);

        resultObservable.enqueue(new TransportManager$4(this, oliveRequest));

    }

    /**
     * Reports a response whose status is outside 200-299. Status 401 becomes the fixed text
     * "Unauthorized", and any other status passes the HTTP reason phrase. Unlike the two methods
     * below, it does not check the listener for null, so listener must be set before a non-2xx
     * response arrives.
     */
    public void processResponse(retrofit2.Response response, OliveRequest oliveRequest) {
        if (response.code() == 401) {
            this.listener.onFailureResponse(oliveRequest, "Unauthorized");
            return;
        }
        this.listener.onFailureResponse(oliveRequest, response.message());
    }

    /**
     * With no listener the result is dropped, and nothing else records it.
     */
    public void processSuccessResponse(OliveRequest oliveRequest, Result result) {
        if (this.listener != null) {
            this.listener.onSuccessResponse(oliveRequest, result);
        }
    }

    /**
     * Used for transport errors such as connection failures, timeouts, pinning failures and JSON
     * conversion errors. getLocalizedMessage is null when the throwable carries no message, so the
     * listener can receive a null result.
     */
    public void processFailureResponse(OliveRequest oliveRequest, Throwable th) {
        if (this.listener != null) {
            this.listener.onFailureResponse(oliveRequest, th.getLocalizedMessage());
        }
    }

    /**
     * Requires both a listener and a context. If either is null, an offline request produces no
     * callback at all, so the caller never hears back.
     */
    public void sendNoInternetResponse(OliveRequest oliveRequest, Context context) {
        IpnConnectionListener ipnConnectionListener = this.listener;
        if (ipnConnectionListener != null && context != null) {
            ipnConnectionListener.onFailureResponse(oliveRequest, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Request data must be a SplitRequest. authToken is passed as the first argument of
     * splitBillRequest.
     */
    public void splitBillRequest(Context context, String authToken, final OliveRequest oliveRequest) {
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        getIpnService().splitBillRequest(authToken, (SplitRequest) oliveRequest.getRequestData()).enqueue(new Callback<Result<SplitResponse>>() {
            @Override
            public void onResponse(Call<Result<SplitResponse>> call, retrofit2.Response<Result<SplitResponse>> response) {
                // isSuccessful covers status codes 200-299. body() can be null for such a
                // response, for example a 204, and is passed on as it is.
                if (response.isSuccessful()) {
                    TransportManager.this.processSuccessResponse(oliveRequest, response.body());
                    return;
                }
                // Non-2xx responses are handed to processResponse, which calls the listener
                // without a null check.
                TransportManager.this.processResponse(response, oliveRequest);
            }

            @Override
            public void onFailure(Call<Result<SplitResponse>> call, Throwable th) {
                // Reached when no HTTP response was produced, or when Gson could not convert the
                // body.
                TransportManager.this.processFailureResponse(oliveRequest, th);
            }
        });
    }

    /**
     * Request data must be a DeviceDetails. authToken goes first to getEntityList, and
     * EntityListCallback receives the outcome.
     */
    public void getDonationEntityList(Context context, String authToken, final OliveRequest oliveRequest) {
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        Call<Result<List<com.calbedor.oliveipn.transport.model.Entity>>> call = getIpnService().getEntityList(authToken, (DeviceDetails) oliveRequest.getRequestData());
        call.enqueue(new EntityListCallback(this, oliveRequest));
    }

    /**
     * Offline requests get the no-internet response and never reach the service. Request data must
     * be a RegistrationReq, or the cast throws.
     */
    public void customerReg(Context context,String vendorS3Name, final OliveRequest oliveRequest) {
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            return;
        }
        final RegistrationReq registrationReq = (RegistrationReq) oliveRequest.getRequestData();

        // vendorS3Name is passed to customerReg1 as it is, with no checksum computed for this
        // request.
        Call<Result<String>> regser = getIpnService().customerReg1(vendorS3Name, registrationReq);
        regser.enqueue(new StringResultCallback(this, oliveRequest));
    }

    /**
     * Request data must be an Authenticate. The passkey is trimmed: a Base64 line break is not allowed in a header.
     */
    public void authenticate1(Context context, final OliveRequest oliveRequest) {
        if(OliveUtils.isOnline(context)) {
            Authenticate requestData = (Authenticate) oliveRequest.getRequestData();
            String username = requestData.getUsername();
            // getPassword must not return null, or trim throws NullPointerException before any
            // request is built. Only the password is trimmed; username and device are sent as they
            // are.
            String password = requestData.getPassword().trim();
            String device = requestData.getDevice();
            // The three fields are sent as separate arguments of authenticate1, not as the request
            // object. TokenCallback receives the outcome.
            getIpnService().authenticate1(username, password, device).enqueue(new TokenCallback(this, oliveRequest));
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void listBanks(Context context, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {
            IpnService ipnService = getIpnService();
            // A fresh tranid goes to the server.
            String tranid = OliveUtils.getTranid();

            Call<Result<List<IpnBanks>>> ipnService1 = ipnService.listBanks(tranid);

            // Request data is not read here at all; the transaction id is the only input to
            // listBanks.
            ipnService1.enqueue(new BanksCallback(this, oliveRequest));


        } else {
            sendNoInternetResponse(oliveRequest, context);
        }

    }

    /**
     * The cast runs before the online check, so request data that is not an AcRequest throws
     * ClassCastException even when offline.
     */
    public void fetchAccounts(Context context,String s3Name, final OliveRequest oliveRequest) {
        final AcRequest request = (AcRequest) oliveRequest.getRequestData();
        if (OliveUtils.isOnline(context)) {
            // The checksum is built from the request's input and stored on this manager before the
            // call is created and enqueued. If the input is null, the hashing exception is
            // swallowed and the previous checksum stays in place.
            caluclateCheckSum(request.getInput());
            IpnService ipnService = getIpnService();
            Call<Result<AcResponse>> resultCall = ipnService.accountFetch(s3Name, request);
            resultCall.enqueue(new AcResponseCallback(this, oliveRequest));
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Request data must be an IpnPinRequest.
     */
    public void updateAccounts(Context context, String s3Name, final OliveRequest oliveRequest) {
        // As in fetchAccounts, the cast runs before the connectivity check, so a wrong type fails
        // even offline.
        IpnPinRequest ipnPinRequest = (IpnPinRequest) oliveRequest.getRequestData();
       if(OliveUtils.isOnline(context)){
           // The checksum of the pin request's input is stored before accountSave is built.
           // CustIpaCallback receives the outcome.
           caluclateCheckSum(ipnPinRequest.getInput());
           IpnService ipnService = getIpnService();
           ipnService.accountSave(s3Name, ipnPinRequest).enqueue(new CustIpaCallback(this, oliveRequest));
       }else{
           sendNoInternetResponse(oliveRequest,context);

       }

    }

    /**
     * Requests an OTP for an account. Starting from counter 0, entry is 27 and state becomes 27.
     * check is 11, which is odd, so control skips to the checksum and the call. Afterwards counter
     * = (27 + 23) % 128 = 50 and state = (50 + 125) % 128 = 47.
     */
    public void sendAccountOTPRequest(Context mContext, String intent, OliveRequest oliveRequest) {
        try {
            int entry = counter + 27;
            state = entry % 128;
            // The cast to GenOTPRequest runs before the connectivity check, so a wrong type throws
            // even offline.
            GenOTPRequest request = (GenOTPRequest) oliveRequest.getRequestData();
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
            caluclateCheckSum(request.getInput());
            // intent is sent as the first argument of accountOtp, together with the request whose
            // input was just checksummed.
            Call<Result<String>> call = getIpnService().accountOtp(intent, request);
            Callback<Result<String>> callback = new ResultCallback(this, oliveRequest);
            int queued = state + 23;
            counter = queued % 128;
            // enqueue returns at once. The result reaches the listener later, from the callback.
            call.enqueue(callback);
            int done = counter + 125;
            state = done % 128;
        } catch (Throwable undeclared) {
            // rethrow$ rethrows any Throwable unchanged, checked or not, even though this method
            // declares none.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Registers the account's mobile number. Starting from counter 0, entry is 83, which is odd,
     * so the first branch is skipped and state becomes 83.
     */
    public void accountMobReg(Context mContext, String intent, OliveRequest oliveRequest) {
        try {
            int entry = counter + 83;
            state = entry % 128;
            if (entry % 2 == 0) {
                OliveUtils.isOnline(mContext);
                // This branch always throws.
                int fault = 17 / 0;
            }
            // The cast to IpnPinRequest happens only on the online path, so offline calls never
            // inspect the request data.
            if (OliveUtils.isOnline(mContext)) {
                IpnPinRequest request = (IpnPinRequest) oliveRequest.getRequestData();
                getIpnService().accountMobileReg(intent, request).enqueue(new ProcessingCallback(this, oliveRequest));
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

    /**
     * Starting from counter 0, entry is 125, which is odd, and state becomes 125. Online, queued =
     * 125 + 89 = 214, so counter becomes 86 and queued is even. The cast runs before the
     * connectivity check.
     */
    public void getChangeMpin(Context mContext, String intent, OliveRequest oliveRequest) {
        int entry = counter + 125;
        state = entry % 128;
        IpnPinRequest request = (IpnPinRequest) oliveRequest.getRequestData();
        if (entry % 2 == 0) {
            OliveUtils.isOnline(mContext);
            // This branch always throws.
            ((TransportManager) null).super$hashCode();
        }
        if (OliveUtils.isOnline(mContext)) {
            // intent goes first to getChangeMpin. The result reaches the listener through the
            // callback, which is given this manager and the request.
            Call<Result<String>> changeMpin = getIpnService().getChangeMpin(intent, request);
            Callback<Result<String>> callback = new TransportManager$12(this, oliveRequest);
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

    /**
     * Lists every bank account for the customer. Starting from counter 0: state goes to 81 and
     * then 91; queued = 138, so counter becomes 10 and the parity is even; done = 133, so state
     * becomes 5.
     */
    public void fetchAllAccounts(Context mContext, String intent, OliveRequest request) {
        try {
            int entry = counter + 81;
            state = entry % 128;
            if (OliveUtils.isOnline(mContext)) {
                int check = counter + 91;
                state = check % 128;
                // On the online path only, the request data is cast to CustomerAcRequest and its
                // input is checksummed before getAllAccounts is built.
                CustomerAcRequest customerAcRequest = (CustomerAcRequest) request.getRequestData();
                caluclateCheckSum(customerAcRequest.getInput());
                Call<Result<List<CustomerBankAccounts>>> allAccounts = getIpnService().getAllAccounts(intent, customerAcRequest);
                Callback<Result<List<CustomerBankAccounts>>> callback = new TransportManager$13(this, request);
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
                // The offline path also advances state: (counter + 75) % 128.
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

    /**
     * Request data must be a PayRequest. It is cast only on the online path, and no checksum is
     * computed for payments.
     */
    public void pay(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {
            Call<Result<String>> call = getIpnService().payReq(mId, (PayRequest) oliveRequest.getRequestData());
            call.enqueue(new TransportManager$16(this, oliveRequest));
        } else {
            sendNoInternetResponse(oliveRequest, context);

        }
    }

    /**
     * Overloads the no-argument token getter but sends a request instead. The cast to GetToken
     * runs before the connectivity check, and the result type carries a CredMessage.
     */
    public void getToken(final Context context, final String mId, final OliveRequest oliveRequest) {
        GetToken getToken = (GetToken) oliveRequest.getRequestData();
        if (OliveUtils.isOnline(context)) {
            Call<Result<CredMessage>> call = getIpnService().getToken(mId, getToken);

            call.enqueue(new TransportManager$17(this, oliveRequest));
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Stores a checksum computed from mId, yet sends only a fresh transaction id to listKeys. The
     * OliveRequest's data is never read, and the OliveRequest is used only to tag the result.
     */
    public void listKeys(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {
            caluclateCheckSum(mId);
            Call<Result<List<CredMessage>>> call = getIpnService().listKeys(OliveUtils.getTranid());

            call.enqueue(new TransportManager$18(this, oliveRequest));
        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void setGIpa(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            // The request's input is checksummed before setGIpa is built, the same order used in
            // updateAccounts.
            IpnPinRequest ipnPinRequest = (IpnPinRequest) oliveRequest.getRequestData();
            caluclateCheckSum(ipnPinRequest.getInput());
            Call<Result<String>> call = getIpnService().setGIpa(mId, ipnPinRequest);
            call.enqueue(new TransportManager$19(this, oliveRequest));
        }else
        {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    /**
     * Balance enquiry with an IpnPinRequest. Unlike setGIpa, no checksum is computed first.
     */
    public void getBal(final Context context, final String mId, final OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnPinRequest ipnPinRequest = (IpnPinRequest) oliveRequest.getRequestData();
            Call<Result<String>> call = getIpnService().getBal(mId, ipnPinRequest);
            call.enqueue(new ProcessCallback(this, oliveRequest));
        }else
        {
            sendNoInternetResponse(oliveRequest, context);
        }

    }

    /**
     * session is passed as the first argument of getMiniStat. SendCallback receives the outcome.
     */
    public void getMiniStat(Context context, String session, final OliveRequest request) {
        if (OliveUtils.isOnline(context)) {
            IpnPinRequest pinRequest = (IpnPinRequest) request.getRequestData();
            final Call<Result<String>> call = getIpnService().getMiniStat(session, pinRequest);

            call.enqueue(new SendCallback(this, request));
        } else {
            sendNoInternetResponse(request, context);
        }

    }

    /**
     * Sets the PSP IPA from an IpnPinRequest, with the same offline handling
     * as getMiniStat.
     */
    public void setPspIpa(Context context, String session, final OliveRequest request) {
        if (OliveUtils.isOnline(context)) {
            getIpnService().setPspIpa(session, ((IpnPinRequest) request.getRequestData())).enqueue(new StringCallback(this, request));
        } else {
            sendNoInternetResponse(request, context);
        }

    }

    public void collectRequest(Context context, String session, final OliveRequest request) {
        if (OliveUtils.isOnline(context)) {
            // Request data must be a CollectRequest. ErrorHandlingCallback receives the outcome.
            getIpnService().collectRequest(session, ((CollectRequest) request.getRequestData())).enqueue(new ErrorHandlingCallback(this, request));
        } else {
            sendNoInternetResponse(request, context);
        }

    }

    public void rejectPending(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        // (a & b) + (a | b) equals a + b, so counter becomes (seed + 77) % 128. Starting from seed
        // 1, that is 78, which is even, and the branch below is skipped.
        int i0 = (seed & 77) + (seed | 77);
        counter = i0 % 128;
        // The cast to RejectRequest and the connectivity check both run before the parity test.
        RejectRequest rejectRequest = (RejectRequest) oliveRequest.getRequestData();
        boolean online = OliveUtils.isOnline(context);
        if (i0 % 2 != 0) {
            int i1 = 26 / 0;
        }
        if (!online) {
            sendNoInternetResponse(oliveRequest, context);
            // (a ^ b) + ((a & b) << 1) also equals a + b, so the offline step stores (seed + 21) %
            // 128. Starting from seed 1, that is 22, which is even.
            int i = (((seed ^ 21) + ((seed & 21) << 1)) + 0) % 128;
            counter = i;
            if (i % 2 != 0) {
                int i2 = 6 / 0;
            }
        } else {
            int i3 = seed;
            // Online, counter = (seed + 87) % 128. After the enqueue, seed = (counter + 63) % 128,
            // so starting from seed 1 the two values are 88 and 23.
            counter = ((((i3 & 88) + (i3 | 88)) + 0) - 1) % 128;
            getIpnService().rejectPending(request_meta_data, rejectRequest).enqueue(new FallbackCallback(this, oliveRequest));
            int i4 = counter;
            seed = ((i4 & 63) + (i4 | 63)) % 128;
        }
    }

    public void ipaSuggestions(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        SuggestionsRequest suggestionsRequest = null;

        // Starts with seed = (counter + 115) % 128. Starting from counter 0, that is 115, which is
        // odd, so the branch on even is skipped.
        int i = ((counter ^ 115) + ((counter & 115) << 1)) % 128;
        seed = i;
        int i2 = i % 2;
        suggestionsRequest = (SuggestionsRequest) oliveRequest.getRequestData();
        boolean online = OliveUtils.isOnline(context);
        if (i2 == 0) {
            int i8 = 14 / 0;
        }
        if (online) {
            Call<Result<List<String>>> call = getIpnService().ipaSuggestions(request_meta_data, suggestionsRequest);
            Callback<Result<List<String>>> callback = new TransportManager$26(this, oliveRequest);
            int i3 = seed + 88;
            // ((x | -1) << 1) - (x ^ -1) simplifies to x - 1, so counter = (seed + 87) % 128.
            // Starting from seed 115, that gives 74, which is even, and the first branch runs.
            counter = (((i3 | -1) << 1) - (i3 ^ -1)) % 128;
            int i4 = counter;
            if ((i4 % 2 != 0 ? 'Z' : 'M') != 'Z') {
                // Both arms enqueue the same call with the same callback. Only the later steps
                // differ.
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
        // The offline step stores counter = (seed + 21) % 128. Starting from seed 115, that is 8,
        // which is even, so the method returns.
        int i5 = ((i3 ^ 21) + ((i3 & 21) << 1)) % 128;
        counter = i5;
        if (i5 % 2 == 0) {
            return;
        }
        Object obj2 = null;
        obj2.hashCode();
    }

    public void removeIpa(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        int i0 = counter;
        // seed becomes (counter + 27) % 128, which is 27 when starting from counter 0.
        seed = ((i0 & 28) + (i0 | 28) - 1) % 128;
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            int i = counter;
            // (i | 47) & ~(i & 47) is i ^ 47, so this stores (counter + 47) % 128. Starting from
            // counter 0, that is 47, which is odd, and the method returns.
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
        // Online, seed = (counter + 45) % 128. The BeneRemoveReq cast happens only here, after the
        // service is fetched. The callback receives the resulting list of remaining IPAs.
        int i3 = ((i1 & 45) + (i1 | 45)) % 128;
        seed = i3;
        IpnService ipnService2 = getIpnService();
        BeneRemoveReq beneRemoveReq = (BeneRemoveReq) oliveRequest.getRequestData();
        Call<Result<List<BeneIpa>>> call = ipnService2.removeIpa(request_meta_data, beneRemoveReq);
        if ((i3 % 2 == 0 ? '`' : 'Y') == '`') {
            Object obj2 = null;
            obj2.hashCode();
        }
        call.enqueue(new TransportManager$28(this, oliveRequest));
        int i4 = counter;
        // (a & b) - ~(a | b) - 1 equals a + b, so seed = (counter + 37) % 128.
        int i5 = (((i4 & 37) - (~(i4 | 37))) + 0 - 1) % 128;
        seed = i5;
        if (i5 % 2 == 0) {
            Object obj3 = null;
            obj3.hashCode();
        }
    }

    public void listIpa(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        // seed = (counter + 25) % 128. Starting from counter 0, that is 25, which is odd, so the
        // branch on even is skipped.
        int i = (((counter & 25) + (counter | 25)) + 0) % 128;
        seed = i;
        int i2 = i % 2;
        boolean online = OliveUtils.isOnline(context);
        if (i2 == 0) {
            int i3 = 98 / 0;
        }
        if (!online) {
            sendNoInternetResponse(oliveRequest, context);
            int i5 = counter;
            seed = (((i5 ^ 65) + ((i5 & 65) << 1)) + 0) % 128;
            return;
        }
        IpnService ipnService2 = getIpnService();
        // Request data must be a DeviceDetails. It is read only on the online path.
        DeviceDetails deviceDetails = (DeviceDetails) oliveRequest.getRequestData();
        Call<Result<List<BeneIpa>>> call = ipnService2.listIpa(request_meta_data, deviceDetails);
        Callback<Result<List<BeneIpa>>> callback = new TransportManager$29(this, oliveRequest);
        int i7 = seed;
        // counter = (seed + 1) % 128. Starting from seed 25, that is 26, which is even, so the
        // first of the two identical enqueue branches runs. Afterwards counter = (seed + 53) %
        // 128.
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

    public void getTransactionHistory(Context context, String authorizationCode, OliveRequest oliveRequest) {

        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            // Request data must be a TxnHistoryRequest. authorizationCode is passed as the first
            // argument of getTransactionHistory.
            TxnHistoryRequest txnHistoryRequest = (TxnHistoryRequest) oliveRequest.getRequestData();

            Call<Result<TxnHistoryResponse>> transactionHistory = ipnService.getTransactionHistory(authorizationCode, txnHistoryRequest);

            transactionHistory.enqueue(new TransportManager$30(this, oliveRequest));

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void raiseComplaint(Context context, String authorizationCode, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            // Request data must be a ComplaintRequest. The callback receives a String result.
            ComplaintRequest complaintRequest = (ComplaintRequest) oliveRequest.getRequestData();

            Call<Result<String>> complaintResponse = ipnService.raiseComplaint(authorizationCode, complaintRequest);

            complaintResponse.enqueue(new TransportManager$31(this, oliveRequest));

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void listComplaints(Context context, String keyIn, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            // Request data must be a DeviceDetails. keyIn is passed to listComplaints as it is.
            DeviceDetails deviceDetails = (DeviceDetails) oliveRequest.getRequestData();

            Call<Result<List<Complaints>>> complaintsCall = ipnService.listComplaints(keyIn, deviceDetails);

            complaintsCall.enqueue(new ComplaintsCallback(this, oliveRequest));

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void blockList(Context context, String authorizationCode, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            // Request data must be a DeviceDetails. BeneBlockCallback receives the
            // blocked-beneficiary list.
            DeviceDetails deviceDetails = (DeviceDetails) oliveRequest.getRequestData();

            Call<Result<List<BeneBlock>>> beneBlockCall = ipnService.blockList(authorizationCode, deviceDetails);

            beneBlockCall.enqueue(new BeneBlockCallback(this, oliveRequest));

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void collectApprove(Context context, String authorizationCode, OliveRequest oliveRequest) {
        if (OliveUtils.isOnline(context)) {

            IpnService ipnService = getIpnService();

            // Request data must be a CollectApproveRequest. It uses the same ResultCallback type
            // as sendAccountOTPRequest.
            CollectApproveRequest collectApproveRequest = (CollectApproveRequest) oliveRequest.getRequestData();
            Call<Result<String>> collectCall = ipnService.collectApprove(authorizationCode, collectApproveRequest);


            collectCall.enqueue(new ResultCallback(this, oliveRequest));

        } else {
            sendNoInternetResponse(oliveRequest, context);
        }
    }

    public void deleteAccount(Context context, String pin, OliveRequest request) {
        // The local state shadows the static field of the same name. Starting from
        // INotificationSideChannel$Default 1, this gives 22, which is even, so cancelAll becomes
        // 22 and the branch is skipped.
        int state = INotificationSideChannel$Default + 21;
        cancelAll = state % 128;
        boolean online = OliveUtils.isOnline(context);
        if (state % 2 != 0) {
            int trap = 11 / 0;
        }
        if (!online) {
            sendNoInternetResponse(request, context);
            // Offline, the field becomes (22 + 121) % 128 = 15 when starting from the initial
            // values. Online it becomes (22 + 103) % 128 = 125.
            INotificationSideChannel$Default = (cancelAll + 121) % 128;
            return;
        }
        // pin is passed as the first argument of deleteAccount, and the request data must be an
        // IpnPinRequest.
        getIpnService().deleteAccount(pin, (IpnPinRequest) request.getRequestData()).enqueue(new ProcessingCallback(this, request));
        INotificationSideChannel$Default = (cancelAll + 103) % 128;
    }

    public void unBlockIPA(Context context, String pin, OliveRequest request) {
        try {
            // Starting from cancelAll 0, this gives 37. The offline path writes the same value
            // again.
            INotificationSideChannel$Default = (cancelAll + 37) % 128;
            boolean online = OliveUtils.isOnline(context);
            if (!online) {
                sendNoInternetResponse(request, context);
                INotificationSideChannel$Default = (cancelAll + 37) % 128;
                return;
            }
            // Online, state = 37 + 97 = 134, which is even, so cancelAll becomes 6 and the branch
            // is skipped.
            int state = INotificationSideChannel$Default + 97;
            cancelAll = state % 128;
            // Request data must be an UnBlockRequest. The call is created before the parity test
            // and enqueued after it.
            Call<Result<String>> call = getIpnService().unBlockIPA(pin, (UnBlockRequest) request.getRequestData());
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            call.enqueue(

                    new ProcessCallback(this, request)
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
            // Starting from cancelAll 0, this gives 1. Online, the steps then give 72, 22 and 86,
            // all even, so every branch is skipped.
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
            // Request data must be a DeviceDetails. BannerCallback receives the banner list.
            DeviceDetails requestData = (DeviceDetails) request.getRequestData();
            if (state % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            Call<Result<List<Banner>>> call = service.bannerList(pin, requestData);
            Callback<Result<List<Banner>>> callback =
                    new BannerCallback(this, request);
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

    public void getInboxReadStatus(Context context, String pin, OliveRequest request) {
        // Starting from cancelAll 0, state is 67, which is odd. The branch here fires on even,
        // unlike most of the methods above.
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
        // Request data must be an InboxReadReq. pin goes first, and SendCallback receives the
        // outcome.
        getIpnService().getInboxReadStatus(pin, (InboxReadReq) request.getRequestData()).enqueue(
                new SendCallback(this, request)

        );
        INotificationSideChannel$Default = (cancelAll + 87) % 128;
    }

    /**
     * Runs a device check before sending an IPA verification. A result cached in a reflectively
     * loaded class is reused while its stamp is under 1957 ms old. Otherwise a static
     * notify(Context, int) is called and its result and the current time are stored back. Two ints
     * read from the result are compared, and a mismatch is reported to BaseActivity.myCallback.
     */
    public void verifyIpa(Context context, String txnId, OliveRequest oliveRequest) {
        try {
            Context appContext = context;
            // The local seed shadows the static seed. Starting from flowSeed 1, next = (1 ^ 5) +
            // ((1 & 5) << 1) = 4 + 2 = 6, which is even, so the else branch reads the stamp.
            int seed = flowSeed;
            int next = (seed ^ 5) + ((seed & 5) << 1);
            flowState = next % 128;
            long lastCheck;
            if (next % 2 != 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float minVolume = AudioTrack.getMinVolume();
                lastCheck = ((Class) ReflectionProxy.loadClass(751
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 33 - TextUtils.indexOf("", "")))
                        .getField("notify").getLong(null);
                int crash = 4 / 0;
            } else {
                // Reads the static long field notify of the loaded class as the time of the last
                // stored result.
                int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 750;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                lastCheck = ((Class) ReflectionProxy.loadClass(classId,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        33 - (android.os.Process.myTid() >> 22))).getField("notify").getLong(null);
            }
            int step = flowSeed + 15;
            flowState = step % 128;
            // Integrity check: compares two values of the tracker and reports a mismatch
            integrityCheck: {
                Object tracker;
                trackerReady: {
                    // A stamp of -1 skips the reuse test and goes straight to running a new check.
                    if (lastCheck != -1L) {
                        int state = flowState;
                        int left = (state | 0x19) << 1;
                        int right = -(state & ~0x19 | 0x19 & ~state);
                        int mixed = (left & right) + (left | right);
                        flowSeed = mixed % 128;
                        // A tracker stored less than 1957 ms ago is reused
                        if (lastCheck + 1957L >= SystemClock.elapsedRealtime()) {
                            int bumped = flowState + 111;
                            flowSeed = bumped % 128;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classId = 751 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char key = (char) TextUtils.getOffsetAfter("", 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            tracker = ((Class) ReflectionProxy.loadClass(classId, key,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 34))
                                    .getField("cancelAll").get(null);
                            int current = flowSeed;
                            int doubled = (current ^ 0x3b | current & 0x3b) << 1;
                            int negated = -(~current & 0x3b | current & ~0x3b);
                            int sum = (doubled & negated) + (negated | doubled);
                            flowState = sum % 128;
                            break trackerReady;
                        }
                    }
                    // Without a reusable result, the check needs the application context. A null
                    // context leaves appContext null, and the whole check is skipped at the break
                    // below.
                    if (context != null) {
                        int current = flowSeed;
                        int common = current & 0x5b;
                        int doubled = (current ^ 0x5b | common) << 1;
                        int negated = -((current | 0x5b) & ~common);
                        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                        flowState = sum % 128;
                        if (sum % 2 != 0) {
                            appContext = context.getApplicationContext();
                            int length = ((Object[]) null).length;
                        } else {
                            appContext = context.getApplicationContext();
                        }
                    }
                    if (appContext == null) {
                        break integrityCheck;
                    }
                    int current = flowSeed;
                    int common = current & 0x41;
                    int sum = ((current | 0x41) & ~common) - ~(common << 1) - 1;
                    flowState = sum % 128;
                    int length;
                    // The second argument of the check is txnId's length, or 0 when txnId is null.
                    // For example, a 12-character id passes 12.
                    if (txnId != null) {
                        int state = flowState;
                        int mixed = (state ^ 0x4c) + ((state & 0x4c) << 1) - 1;
                        flowSeed = mixed % 128;
                        if (mixed % 2 != 0) {
                            length = txnId.length();
                        } else {
                            length = txnId.length();
                            int crash = 20 / 0;
                        }
                    } else {
                        int state = flowState;
                        int mixed = ((state | 2) << 1) - (state ^ 2) - 0 - 1;
                        flowSeed = mixed % 128;
                        length = 0;
                    }
                    // The arguments are the application context and the length, matching the
                    // notify(Context, int) signature looked up below.
                    try {
                        Object[] args = new Object[2];
                        args[1] = length;
                        args[0] = appContext;
                        tracker = ((Class) ReflectionProxy.loadClass(750
                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 33 - Color.red(0)))
                                .getMethod("notify", Context.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        // Reflection wraps the invoked method's exception in
                        // InvocationTargetException. Rethrowing the cause surfaces the check's own
                        // exception, and the same unwrapping follows every reflective call below.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ((Class) ReflectionProxy.loadClass(AndroidCharacter.getMirror('0') + 702,
                            (char) View.getDefaultSize(0, 0), 32 - android.os.Process.getGidForName("")))
                            .getField("cancelAll").set(null, tracker);
                    // The new result has just been stored in the static field cancelAll of a
                    // loaded class. The timestamp is written next, so the following call within
                    // 1957 ms reuses this result.
                    int stateAfterStore = flowState;
                    int raised = ((stateAfterStore | 0x6a) << 1) - (stateAfterStore ^ 0x6a);
                    int lowered = ((raised | 0xffffffff) << 1) - ~raised;
                    flowSeed = lowered % 128;
                    // elapsedRealtime counts from boot and keeps running while the device sleeps,
                    // so wall-clock changes do not affect the 1957 ms window.
                    Long now = SystemClock.elapsedRealtime();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class) ReflectionProxy.loadClass((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 749,
                            (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            KeyEvent.keyCodeFromString("") + 33)).getField("notify").set(null, now);
                    int stateAfterStamp = flowState;
                    int added = (stateAfterStamp ^ 0x54) + ((stateAfterStamp & 0x54) << 1);
                    int inverted = ~added + ((added & ~0) << 1);
                    flowSeed = inverted % 128;
                }
                int expectedValue;
                try {
                    // The expected value comes from the result's no-argument cancelAll() method. A
                    // null return would throw NullPointerException when it is unboxed to int.
                    expectedValue = (Integer) ((Class) ReflectionProxy.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 2642, (char) Gravity.getAbsoluteGravity(0, 0),
                            Drawable.resolveOpacity(0, 0) + 66)).getMethod("cancelAll", (Class[]) null)
                            .invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actualValue;
                try {
                    int classId = Color.red(0) + 2642;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // The actual value comes from the result's no-argument cancel() method and is
                    // compared with the expected value below.
                    actualValue = (Integer) ((Class) ReflectionProxy.loadClass(classId,
                            (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            66 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("cancel", (Class[]) null)
                            .invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int seedBeforeCompare = flowSeed;
                int compared = (seedBeforeCompare & 0x42) + (seedBeforeCompare | 0x42) - 1;
                flowState = compared % 128;
                if (compared % 2 == 0) {
                    // Equal values end the check, and control goes on to build the request.
                    if (actualValue == expectedValue) {
                        break integrityCheck;
                    }
                } else {
                    int length = ((Object[]) null).length;
                    if (actualValue == expectedValue) {
                        break integrityCheck;
                    }
                }
                // The values differ: collect details and report them
                List list = new ArrayList<>();
                Object firstDetail;
                try {
                    int classId = 2642 - Color.argb(0, 0, 0, 0);
                    char key = (char) TextUtils.indexOf("", "", 0);
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    firstDetail = ((Class) ReflectionProxy.loadClass(classId, key,
                            66 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)))
                            .getMethod("INotificationSideChannel$Default", (Class[]) null).invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The two details, from the result's INotificationSideChannel$Default() and
                // INotificationSideChannel() methods, are collected in this order.
                list.add(firstDetail);
                Object secondDetail;
                try {
                    int classId = 2642 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    secondDetail = ((Class) ReflectionProxy.loadClass(classId,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 65))
                            .getMethod("INotificationSideChannel", (Class[]) null).invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(secondDetail);
                // Bundles the two compared values, the virtual-environment type and the details
                // for the report.
                ActionParams actionParams = new ActionParams(actualValue, expectedValue, Environment.VIRTUAL_ENVIRONMENT,
                        list);
                int stateBeforeReport = flowState;
                int overlap = stateBeforeReport & 0x39;
                int reportMix = overlap + (stateBeforeReport ^ 0x39 | overlap);
                flowSeed = reportMix % 128;
                Toast toast;
                if (reportMix % 2 == 0) {
                    // The report goes out through BaseActivity.myCallback before any further step.
                    BaseActivity.myCallback(actionParams);
                    toast = Toast.makeText(null, actualValue % ((Integer) null).intValue(), 0);
                } else {
                    BaseActivity.myCallback(actionParams);
                    int divisor = ((Integer) null).intValue();
                    int both = actualValue & divisor;
                    int either = divisor | actualValue;
                    toast = Toast.makeText(null, ((both | either) << 1) - (either ^ both), 1);
                }
                toast.show();
                int stateAfterReport = flowState;
                int common = stateAfterReport & 0x63;
                int finalMix = ((stateAfterReport ^ 0x63 | common) << 1) - ((stateAfterReport | 0x63) & ~common);
                flowSeed = finalMix % 128;
            }
            // The cast to VerifyIpa happens only after the check has finished, so an exception
            // from the check stops the method before any request data is read.
            VerifyIpa verifyIpa = (VerifyIpa) oliveRequest.getRequestData();
            if (OliveUtils.isOnline(context)) {
                StringBuilder sb = new StringBuilder();
                String mobileNumber = verifyIpa.getMobileNumber();
                int state = flowState;
                int doubled = (state | 0x2f) << 1;
                int negated = -(state ^ 0x2f);
                int mixed = (doubled & negated) + (negated | doubled);
                flowSeed = mixed % 128;
                // The checksum input is the mobile number followed directly by the payee IPA with
                // no separator, so "123" and "x@y" give "123x@y". A null field is appended as the
                // text "null".
                sb.append(mobileNumber);
                if (mixed % 2 != 0) {
                    sb.append(verifyIpa.getPayeeIpa());
                } else {
                    sb.append(verifyIpa.getPayeeIpa());
                    int crash = 8 / 0;
                }
                int stateNow = flowState;
                int common = stateNow & 0x41;
                int union = -(-(stateNow ^ 0x41 | common));
                int total = (common ^ union) + ((union & common) << 1);
                flowSeed = total % 128;
                IpnService service;
                if (total % 2 == 0) {
                    caluclateCheckSum(sb.toString());
                    service = getIpnService();
                    ((TransportManager) null).super$hashCode();
                } else {
                    caluclateCheckSum(sb.toString());
                    service = getIpnService();
                }
                // txnId is both the check's length source and the first argument of verifyIpa.
                Call<Result<VerifyIpaResp>> call = service.verifyIpa(txnId, verifyIpa);
                Callback<Result<VerifyIpaResp>> callback = new TransportManager$14(this, oliveRequest);
                int stateBeforeEnqueue = flowState;
                int overlap = stateBeforeEnqueue & 0x45;
                int rest = stateBeforeEnqueue ^ 0x45 | overlap;
                int queued = ((overlap | rest) << 1) - (rest ^ overlap);
                flowSeed = queued % 128;
                if (queued % 2 == 0) {
                    // enqueue returns at once. The outcome reaches the listener later, from the
                    // callback.
                    call.enqueue(callback);
                    int length = ((Object[]) null).length;
                } else {
                    call.enqueue(callback);
                }
                int seedAfter = flowSeed;
                int done = (seedAfter & 0x75) + (seedAfter | 0x75);
                flowState = done % 128;
                return;
            }
            sendNoInternetResponse(oliveRequest, context);
            // Offline, flowSeed becomes (flowState + 105) % 128.
            int offline = flowState + 106 - 1;
            flowSeed = offline % 128;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void feeEnquiry(Context context, String str, OliveRequest oliveRequest) {
        // The local seed shadows the static field. The expression simplifies to flowSeed + 0x51,
        // so flowSeed 1 gives flowState 82. feeEnquiry writes only flowState and leaves flowSeed
        // as verifyIpa set it.
        int seed = flowSeed;
        int exclusive = seed ^ 0x51;
        int doubled = (seed & 0x51 | exclusive) << 1;
        int negated = -exclusive;
        int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
        flowState = mixed % 128;
        // The cast to BankFeesInqRequest runs before the connectivity check, so a wrong type
        // throws even offline.
        BankFeesInqRequest bankFeesInqRequest = (BankFeesInqRequest) oliveRequest.getRequestData();
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            int current = flowSeed;
            int sum = (current & 0x48) + (current | 0x48);
            // ~x + 2x equals x - 1, so this stores (flowSeed + 71) % 128. Starting from flowSeed
            // 1, that is 72, which is even, and the method returns.
            int result = ~sum + ((sum & ~0) << 1);
            flowState = result % 128;
            if (result % 2 == 0) {
                return;
            }
            ((TransportManager) null).super$hashCode();
            return;
        }
        // str is passed as the first argument of feeEnquiry. The response type carries the bank's
        // fee enquiry result.
        Call<Result<BankFeesInqResponse>> call = getIpnService().feeEnquiry(str, bankFeesInqRequest);
        Callback<Result<BankFeesInqResponse>> callback = new TransportManager$15(this, oliveRequest);
        int next = flowSeed + 99;
        flowState = next % 128;
        call.enqueue(callback);
        int after = flowSeed + 79 - 1;
        // (x & ~0) + (x | -1) equals x - 1, so flowState ends as (flowSeed + 77) % 128.
        int adjusted = (after & ~0) + (after | 0xffffffff);
        flowState = adjusted % 128;
    }

    /**
     * Fetches the pending collect requests for identifier s and reports them to the listener. A
     * device check runs first and is rerun only when its cached result
     * is older than 1976 ms. On a mismatch the check reports an emulator detection and the method
     * ends with an exception, without sending any request.
     */
    public void getPendingTransactions(Context context, String s, OliveRequest request) {
        try {
            Context appContext = context;
            // branchState becomes (branchCounter + 17) % 128. Starting from branchCounter 0, that
            // is 17, which is odd, so the else branch reads the stamp.
            int i = TransportManager.branchCounter + 18;
            int i1 = 1;
            int i2 = i - 1;
            branchState = i2 % 128;
            // Time at which the cached check result was stored
            long lastCheckTime;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                int i3 = TextUtils.indexOf("", "", 0, 0) + 437;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                lastCheckTime = ((Class) ClassResolver.resolve(i3,
                        (char) (4157
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18)).getField("cancelAll").getLong(null);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                // Reads the static long field cancelAll of the loaded class as the time of the
                // last stored check result.
                int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 437;
                float minVolume = AudioTrack.getMinVolume();
                lastCheckTime = ((Class) ClassResolver.resolve(i3,
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4157),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18)).getField("cancelAll").getLong(null);
            }
            Exception e;
            handleError: {
                handleErrorEarly: {
                    int i3;
                    int i4;
                    try {
                        int counter = TransportManager.branchCounter;
                        int i5 = counter ^ 0x5d;
                        int i6 = (counter & 0x5d) << 1;
                        i3 = (i5 & i6) + (i5 | i6);
                        i4 = i3 % 128;
                    } catch (Exception e1) {
                        e = e1;
                        break handleErrorEarly;
                    }
                    int i5;
                    RuntimeException e1;
                    try {
                        try {
                            branchState = i4;
                            int i6 = i3 % 2;
                            // 73 marks that a stamp exists and may be reused. 96, for a stamp of
                            // -1, sends control straight to a new check.
                            i5 = lastCheckTime != -1L ? 73 : 96;
                        } catch (Exception e2) {
                            e = e2;
                            break handleErrorEarly;
                        }
                    } catch (RuntimeException e2) {
                        e1 = e2;
                        throw e1;
                    }
                    checkDone: {
                        Object checkResult;
                        resultReady: {
                            // Reuse the cached result while it is fresh, otherwise run the check again and cache it
                            if (i5 == 73) {
                                int i6 = branchState;
                                int i7 = ((i6 ^ 1 | i6 & 1) << 1) - (i6 & ~1 | ~i6 & 1);
                                TransportManager.branchCounter = i7 % 128;
                                int i8 = i7 % 2;
                                // The cached result is reused only when stamp + 1976 is at least
                                // the current elapsedRealtime. For example, a stamp of 5000 is
                                // still reused at 6976 but not at 6977.
                                if ((lastCheckTime + 1976L >= SystemClock.elapsedRealtime() ? 0 : 1) != 1) {
                                    int i9 = branchState;
                                    int i10 = ((i9 | 0x5c) << 1) - (i9 ^ 0x5c) - 0 - 1;
                                    TransportManager.branchCounter = i10 % 128;
                                    if ((i10 % 2 != 0 ? 98 : 50) != 98) {
                                        try {
                                            checkResult = ((Class) ClassResolver.resolve(Color.green(0)
                                                    + 437, (char) (Gravity.getAbsoluteGravity(0, 0) + 4157),
                                                    TextUtils.lastIndexOf("", '0') + 19)).getField("notify").get(null);
                                        } catch (IllegalArgumentException e2) {
                                            e = e2;
                                            break handleError;
                                        }
                                    } else {
                                        checkResult = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize()
                                                >> 8) + 437,
                                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4157),
                                                View.resolveSizeAndState(0, 0, 0) + 18)).getField("notify").get(null);
                                        try {
                                            int i11 = 6 / 0;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                    }
                                    int counter = TransportManager.branchCounter;
                                    int i11 = ((counter | 0x12) << 1) - (counter ^ 0x12);
                                    int i12 = (i11 & ~0) + (i11 | 0xffffffff);
                                    branchState = i12 % 128;
                                    int i13 = i12 % 2;
                                    break resultReady;
                                }
                            }
                            // When no cached result is reused, the check needs the application
                            // context. A null context leaves appContext null, and the check is
                            // skipped.
                            if ((context != null ? 79 : 65) == 79) {
                                int i6 = branchState + 83;
                                TransportManager.branchCounter = i6 % 128;
                                if ((i6 % 2 != 0 ? 43 : 51) != 51) {
                                    appContext = context.getApplicationContext();
                                    try {
                                        ((TransportManager) null).super$hashCode();
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                } else {
                                    appContext = context.getApplicationContext();
                                }
                                int i7 = branchState + 92 - 1;
                                TransportManager.branchCounter = i7 % 128;
                                int i8 = i7 % 2;
                            }
                            // With no context, control leaves the check and goes straight to the
                            // request.
                            if ((appContext != null ? 1 : 0) != 1) {
                                break checkDone;
                            }
                            int i6 = TransportManager.branchCounter + 37;
                            branchState = i6 % 128;
                            int i7;
                            lengthReady: {
                                hasIdentifier: {
                                    if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                                        if ((s != null ? 1 : 0) == 1) {
                                            break hasIdentifier;
                                        }
                                    } else {
                                        int i8;
                                        try {
                                            int i9 = 56 / 0;
                                            i8 = s != null ? 38 : 45;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                        if (i8 == 38) {
                                            break hasIdentifier;
                                        }
                                    }
                                    int i8 = branchState;
                                    int i9 = i8 & 0x37;
                                    int i10 = i9 + (i8 ^ 0x37 | i9);
                                    TransportManager.branchCounter = i10 % 128;
                                    int i11 = i10 % 2;
                                    i7 = 0;
                                    break lengthReady;
                                }
                                // s's length becomes the second argument of the check. A null s
                                // gives 0.
                                i7 = s.length();
                                int i8 = branchState;
                                int i9 = (i8 ^ 0x48) + ((i8 & 0x48) << 1);
                                int i10 = (i9 & ~0) + (i9 | 0xffffffff);
                                TransportManager.branchCounter = i10 % 128;
                                int i11 = i10 % 2;
                            }
                            try {
                                // The arguments are the context, the length and 0, matching
                                // notify(Context, int, int).
                                Object[] checkArgs = new Object[3];
                                checkArgs[2] = 0;
                                checkArgs[1] = i7;
                                checkArgs[0] = appContext;
                                checkResult = ((Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0)
                                        + 437, (char) (TextUtils.getTrimmedLength("") + 4157),
                                        18 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("notify", Context.class, int.class, int.class).invoke(null, checkArgs);
                            } catch (Throwable e2) {
                                // The reflective call is unwrapped as in verifyIpa: the check's
                                // own exception is rethrown rather than the
                                // InvocationTargetException.
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            int counter = TransportManager.branchCounter;
                            int i8 = counter & 0xf;
                            int i9 = -(-(counter ^ 0xf | i8));
                            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                            branchState = i10 % 128;
                            if ((i10 % 2 == 0 ? 41 : 64) != 41) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i11 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 438;
                                char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4157);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                ((Class) ClassResolver.resolve(i11, c,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17))
                                        .getField("notify").set(null, checkResult);
                                // The result is stored first and the time second. Until both
                                // writes are done, a call on another thread may still read the
                                // previous pair.
                                Long now = SystemClock.elapsedRealtime();
                                ((Class) ClassResolver.resolve((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 437, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 4157),
                                        17 - MotionEvent.axisFromString(""))).getField("cancelAll").set(null, now);
                            } else {
                                int i11 = 437 - Color.alpha(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                ((Class) ClassResolver.resolve(i11,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4156),
                                        17 - TextUtils.lastIndexOf("", '0', 0))).getField("notify").set(null, checkResult);
                                Long now = SystemClock.elapsedRealtime();
                                ((Class) ClassResolver.resolve(437
                                        - TextUtils.getOffsetBefore("", 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 4157), TextUtils.indexOf("", '0') + 19))
                                        .getField("cancelAll").set(null, now);
                                try {
                                    int i12 = 79 / 0;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        }
                        int checkValue;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // checkValue comes from the result's no-argument cancel() method, and
                            // referenceValue from INotificationSideChannel$Default(). They are
                            // compared below.
                            checkValue = (Integer) ((Class) ClassResolver.resolve(2406
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 43)).getMethod("cancel", null)
                                    .invoke(checkResult, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        int referenceValue;
                        try {
                            int i6 = 2406 - Color.red(0);
                            char c = (char) Color.argb(0, 0, 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            referenceValue = (Integer) ((Class) ClassResolver.resolve(i6, c,
                                    43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("INotificationSideChannel$Default", null).invoke(checkResult, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        int i6 = branchState;
                        int i7 = i6 & 0x2b;
                        int i8 = i7 + (i6 ^ 0x2b | i7);
                        TransportManager.branchCounter = i8 % 128;
                        if ((i8 % 2 != 0 ? 75 : 83) != 83) {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                            // Equal values end the check, and the request is sent.
                            if (referenceValue == checkValue) {
                                break checkDone;
                            }
                        } else if (referenceValue == checkValue) {
                            break checkDone;
                        }
                        // A mismatch is reported as an emulator detection, then the call fails on purpose
                        List details = new ArrayList<>();
                        Object firstDetail;
                        try {
                            firstDetail = ((Class) ClassResolver.resolve(android.os.Process.getGidForName("")
                                    + 2407, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    43 - TextUtils.indexOf("", "", 0, 0))).getMethod("INotificationSideChannel", null)
                                    .invoke(checkResult, null);
                        } catch (Throwable e2) {
                            try {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            } catch (NumberFormatException e3) {
                                e = e3;
                                break handleError;
                            }
                        }
                        int i9;
                        try {
                            i9 = branchState;
                        } catch (ArrayStoreException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i10 = i9 & 0x39;
                        int i11 = i10 + (i9 ^ 0x39 | i10);
                        int i12 = i11 % 128;
                        try {
                            TransportManager.branchCounter = i12;
                        } catch (NullPointerException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i13 = i11 % 2;
                        details.add(firstDetail);
                        Object secondDetail;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            secondDetail = ((Class) ClassResolver.resolve(2406
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) View.MeasureSpec.getMode(0), Color.rgb(0, 0, 0) + 16777259))
                                    .getMethod("asBinder", null).invoke(checkResult, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        details.add(secondDetail);
                        // The report carries referenceValue, then checkValue, the emulator type
                        // and the two details, in that order.
                        DetectionEvent action = new DetectionEvent(referenceValue, checkValue, DetectionType.EMULATOR, details);
                        int counter = TransportManager.branchCounter;
                        int i14 = counter & 0x61;
                        int i15 = i14 + (counter ^ 0x61 | i14);
                        branchState = i15 % 128;
                        int i16 = i15 % 2;
                        // The detection is reported before anything else on the mismatch path.
                        BaseActivity.myCallback(action);
                        int[] failArray = new int[referenceValue];
                        int i17;
                        int i18;
                        try {
                            int counter1 = TransportManager.branchCounter;
                            i17 = ((counter1 ^ 9 | counter1 & 9) << 1) - ~-(~counter1 & 9 | counter1 & ~9) - 1;
                            i18 = i17 % 128;
                        } catch (NullPointerException e2) {
                            e = e2;
                            break handleError;
                        }
                        try {
                            try {
                                branchState = i18;
                            } catch (NullPointerException e2) {
                                e = e2;
                                break handleError;
                            }
                        } catch (UnsupportedOperationException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i19;
                        try {
                            i19 = i17 % 2 == 0 ? 47 : 20;
                        } catch (NullPointerException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i20;
                        if (i19 != 47) {
                            int i21 = ~referenceValue;
                            failArray[((referenceValue | 0xffffffff) << 1) - i21] = 1;
                            int i22 = (referenceValue & ~0 | i21) << 1;
                            int i23 = -(referenceValue & 0 | ~0 & ~referenceValue);
                            i20 = referenceValue * (((i22 | i23) << 1) - (i22 ^ i23));
                        } else {
                            int i21 = referenceValue & ~0;
                            int i22 = ~referenceValue | i21;
                            failArray[((i21 | i22) << 1) - (i21 ^ i22)] = 1;
                            int i23 = referenceValue ^ 0;
                            int i24 = -(-((referenceValue & 0) << 1));
                            int i25 = -((i23 ^ i24) + ((i23 & i24) << 1));
                            int i26 = -(~i25 & ~0 | i25 & 0);
                            int i27 = ((referenceValue | i26) << 1) - (i26 ^ referenceValue);
                            i20 = ((i27 & ~0) << 1) + ~i27;
                        }
                        int i21 = i20 % 2;
                        Toast.makeText(null, failArray[((i21 | 0xffffffff) << 1) - ~i21], 1).show();
                        try {
                            int i22 = branchState;
                            int i23 = i22 & 0x29;
                            int i24 = -(-(i22 | 0x29));
                            int i25 = ((i23 | i24) << 1) - (i24 ^ i23);
                            TransportManager.branchCounter = i25 % 128;
                            int i26 = i25 % 2;
                        } catch (ClassCastException e2) {
                            e1 = e2;
                            throw e1;
                        }
                    }
                    // The request data must be a DeviceDetails. It is cast only after the check,
                    // so a check that throws never reaches this cast.
                    DeviceDetails requestData = (DeviceDetails) request.getRequestData();
                    if (OliveUtils.isOnline(context)) {
                        // s is the first argument of getPendingTransactions. The callback is given
                        // this manager and the request.
                        Call<Result<List<PendingRequest>>> pendingTransactions = getIpnService()
                                .getPendingTransactions(s, requestData);
                        Callback<Result<List<PendingRequest>>> callback = new TransportManager$24(this, request);
                        int counter = TransportManager.branchCounter;
                        int i6 = counter ^ 0x51;
                        int i7 = ((counter & 0x51 | i6) << 1) - i6;
                        branchState = i7 % 128;
                        int i8 = i7 % 2;
                        pendingTransactions.enqueue(callback);
                        int counter1 = TransportManager.branchCounter;
                        int i9 = counter1 ^ 0x61;
                        int i10 = -(-((counter1 & 0x61) << 1));
                        int i11 = (i9 & i10) + (i10 | i9);
                        branchState = i11 % 128;
                        int i12 = i11 % 2;
                        return;
                    }
                    sendNoInternetResponse(request, context);
                    int i6 = branchState;
                    // (a & b) - ~(a | b) - 1 equals a + b, so branchCounter becomes (branchState +
                    // 113) % 128.
                    int i7 = (i6 & 0x71) - ~(i6 | 0x71) - 1;
                    TransportManager.branchCounter = i7 % 128;
                    if ((i7 % 2 != 0 ? 0 : i1) != 0) {
                        return;
                    }
                    try {
                        int i8 = 69 / 0;
                        return;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
            }
            // Reached only through the handleError and handleErrorEarly breaks, each of which
            // stores the caught exception in e first. Every other path returns or throws before
            // this line.
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public void saveIpa(final Context context, String request_meta_data, final OliveRequest oliveRequest) {
        int i = seed;
        // counter = (seed + 71) % 128. Starting from seed 1, that is 72, which is even, so the
        // branch is skipped.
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
            // (a ^ b) - ~((a & b) << 1) - 1 equals a + b, so seed = (counter + 37) % 128. Starting
            // from counter 72, that is 109, which is odd, and the method returns.
            int i5 = (((i3 ^ 37) - (~((i3 & 37) << 1)) - 1) + 0) % 128;
            seed = i5;
            if ((i5 % 2 != 0 ? (char) 30 : 'k') == 30) {
                return;
            }
            int i6 = 57 / 0;
            return;
        }
        int i7 = seed;
        // Online, counter = (seed + 99) % 128, which is 100 when starting from seed 1. The
        // BeneIpaRequest cast happens only on this path.
        int i8 = ((i7 ^ 99) + ((i7 & 99) << 1)) % 128;
        counter = i8;
        IpnService ipnService2 = getIpnService();
        BeneIpaRequest beneIpaRequest = (BeneIpaRequest) oliveRequest.getRequestData();
        if (i8 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        Call<Result<String>> call = ipnService2.saveIpa(request_meta_data, beneIpaRequest);
        Callback<Result<String>> callback = new TransportRequestCallback(this, oliveRequest);
        int i9 = seed;
        counter = ((i9 & 36) + (i9 | 36) - 1) % 128;
        call.enqueue(callback);
        int i4 = seed;
        // Simplifies to (seed + 91) % 128. Starting from seed 1, that is 92, which is even.
        int i10 = (((i4 & 91) - (~(i4 | 91)) - 1) + 0) % 128;
        counter = i10;
        if (i10 % 2 != 0) {
            Object obj3 = null;
            obj3.hashCode();
        }
    }

    public void getInboxList(Context context, String pin, OliveRequest request) {
        // Starting from INotificationSideChannel$Default 1, state is 50, which is even, so
        // cancelAll becomes 50 and the branch is skipped.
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

        // Request data must be a DeviceDetails. pin is passed first, and the callback receives the
        // inbox notifications.
        Call<Result<List<InboxNotifications>>> call = getIpnService().getInboxList(pin, (DeviceDetails) request.getRequestData());
        Callback<Result<List<InboxNotifications>>> callback =
                new TransportManager$38(this, request);
        // INotificationSideChannel$Default is written both before and after the enqueue. The
        // second write, (cancelAll + 7) % 128, is the value left behind.
        INotificationSideChannel$Default = (cancelAll + 91) % 128;
        call.enqueue(callback);
        INotificationSideChannel$Default = (cancelAll + 7) % 128;
    }

    private int super$hashCode() {
        // Returns Object's hashCode for this instance.
        return super.hashCode();
    }

    /** Throws any throwable from a method that declares none. */
    private static RuntimeException rethrow$(Throwable throwable) {
        TransportManager.<RuntimeException>throwUnchecked(throwable);
        // Never reached, because throwUnchecked throws in every case. The return type only lets
        // callers write throw rethrow$(...).
        return null;
    }

    /**
     * T is erased, so the cast does nothing at run time and the original throwable, checked or
     * not, propagates unchanged. Binding T to RuntimeException at the call site removes any need
     * for a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
