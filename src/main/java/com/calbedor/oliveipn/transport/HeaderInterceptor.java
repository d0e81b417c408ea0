/*
 * Stamps every outgoing OkHttp request with identifying headers before it continues down the
 * chain. The token and checksum come from the shared TransportManager, the app id from the
 * DatabaseManager singleton, and the timestamp from the clock at send time.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.database.DatabaseManager;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the auth token, checksum, timestamp and app id headers to each request.
 */
class HeaderInterceptor implements Interceptor {

    final TransportManager transportManager;

    HeaderInterceptor(TransportManager transportManager) {
        this.transportManager = transportManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        Request.Builder builder;
        request = chain.request();
        builder = request.newBuilder();
        if (transportManager.token != null) {
            // header() replaces any X-Auth-Token already on the request instead of adding a second
            // one.
            builder.header("X-Auth-Token", this.transportManager.getToken());
        }
        // X-Check is sent only when TransportConstants.sk and the manager's current checksum are
        // both non-null.
        if (TransportConstants.sk != null) {
            if (transportManager.getCheckSum() != null) {
                builder.header("X-Check", this.transportManager.getCheckSum());
            }
        }
        Date date = new Date();
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared across concurrent requests. The time uses the default zone.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        builder.header("X-TimeStamp", simpleDateFormat.format(date));

        DatabaseManager databaseManager = DatabaseManager.Companion.getInstance();
        builder.header("X-AppId", databaseManager.getStringForKey("appId"));
        // Reapplies the original method and body, so only the headers differ in the rebuilt
        // request.
        builder.method(request.method(), request.body());
        // The checksum is cleared after every request, whether it was sent or not.
        transportManager.setCheckSum(null);
        Request request1 = builder.build();
        return chain.proceed(request1);
    }
}
