package com.calbedor.oliveipn.transport;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TransportManager {

    private static final int CODE_UNAUTHORIZED = 401;
    private static int INotificationSideChannel$Default = 1;
    private static int cancelAll;
    private static TransportManager manager;
    private static IpnService safetyNetService;
    private static IpnService ipnService;
    private static IpnService ipnPaymentService;
    IpnConnectionListener listener;
    String token, checkSum;
    Interceptor interceptor;

    public TransportManager() {
        // The header value is built when each request is sent, so a token set after the client
        // exists still applies; a null token is sent as the text "Bearer null".
        interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // attach the bearer token to every outgoing request
                Request.Builder builder = chain.request().newBuilder();
                Request request = builder
                        .header("Authorization", "Bearer " + token)
                        .build();
                return chain.proceed(request);
            }
        };
    }

    public static TransportManager getInstance(IpnConnectionListener listener) {
        if (TransportManager.manager == null) {
            TransportManager.manager = new TransportManager();

        }
        // Each call replaces the listener on the shared instance, so the last caller receives all
        // callbacks.
        manager.setListener(listener);
        return TransportManager.manager;
    }


    public static TransportManager getInstance() {

        if (TransportManager.manager == null) {
            manager = new TransportManager();
        }

        return manager;
    }



    public void setListener(IpnConnectionListener listener) {
        this.listener = listener;
    }

    protected interface IpnConnectionListener {
        void onSuccessResponse(OliveRequest request, Result result);

        void onFailureResponse(OliveRequest request, Object result);
    }

    private OkHttpClient getHttpClient(boolean shouldLog) {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.interceptors().add(interceptor);

        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
        // With retries off, OkHttp makes no silent second attempt after a connection failure.
        if (!shouldLog) {
            httpClientBuilder.retryOnConnectionFailure(false);
        }

        // Cleartext is not listed, so plain http URLs fail; COMPATIBLE_TLS is tried only after
        // MODERN_TLS.
        httpClientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS));

        // Connections to the pinned host fail unless the certificate chain matches this hash.
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        CertificatePinner certificatePinner = certificatePinnerBuilder.add(TransportConstants.API_URL, TransportConstants.CERT_HASH_SHA256).build();
        httpClientBuilder.certificatePinner(certificatePinner);


        return httpClientBuilder.build();


    }

    public IpnService getIpnService() {


        // The service is cached in a static field, so its client keeps the interceptor of
        // whichever instance built it first, and the token must be set on that instance.
        if (ipnService == null) {

            // Lenient parsing accepts malformed JSON instead of failing.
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


    public IpnService getSafetyCheckerService() {
        if (safetyNetService == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            // This uses Retrofit's default client, so no bearer header or pinning is applied.
            Retrofit.Builder builder = new Retrofit.Builder();

            Retrofit retrofit = builder.baseUrl("https://www.googleapis.com/androidcheck/v1/attestations/verify?key=")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            safetyNetService = retrofit.create(IpnService.class);
        }
        return safetyNetService;
    }


}
