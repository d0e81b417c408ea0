/*
 * Static helpers that gather device and network facts, generate random identifiers and codes, hash
 * login data and unpack compressed server text. getDeviceDetails is the main aggregator: it mixes
 * fixed defaults, values stored under string keys in the DatabaseManager singleton, build
 * properties, a GPS fix and getIPAddress into one DeviceDetails. getLoginHash and resetTokenParams
 * also work through that key store, so the store must be reachable before they are called. No
 * state is shared between calls apart from the Random field.
 */
package com.calbedor.oliveipn;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.GPSTracker;
import com.calbedor.oliveipn.transport.TransportConstants;
import com.calbedor.oliveipn.transport.model.Amount;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.service.CryptLibOne;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

@SuppressLint("DefaultLocale")
public class OliveUtils {

    private static final String TAG = "OliveUtils";
    private static final String SPECIAL_CHARS = "";

    private static final Random random = new Random();

    /**
     * Returns the standard 36-character dashed UUID form, unlike getRandomNo, which strips the
     * dashes.
     */
    public static String getTranid() {
        UUID uuid = UUID.randomUUID();
        String tranid = uuid.toString();

        return tranid;
    }

    /**
     * True for any connected or connecting active network, whatever its type; a null context gives
     * false rather than an exception.
     */
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static String getDeviceId(Context context) {
        ContentResolver cr = context.getContentResolver();
        String deviceId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        // The fallback is a fresh random 32-character hex string that is not stored, so each call
        // on a device without an ANDROID_ID yields a different id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            deviceId = deviceId.replace("-", "");
        }
        return deviceId;
    }

    /**
     * UUID text minus its four dashes, so always 32 hex characters.
     */
    public static String getRandomNo() {
        UUID uuid = UUID.randomUUID();
        String random = uuid.toString();
        return random.replaceAll("-", "");
    }

    private static char getRandomSpecialChar() {
        int index = random.nextInt(SPECIAL_CHARS.length());
        return SPECIAL_CHARS.charAt(index);
    }

    /**
     * Starts from fixed location, app name and geo code defaults, then overwrites or adds fields
     * from the key store, the build and live sensors. Keys missing from the store pass through as
     * whatever getStringForKey returns; only gcmId is replaced by "NA" when empty.
     */
    public static DeviceDetails getDeviceDetails(Context context) {
        DeviceDetails deviceDetails = new DeviceDetails();
        DatabaseManager manager = DatabaseManager.Companion.getInstance();
        deviceDetails.setAppId(manager.getStringForKey("appId"));
        deviceDetails.setLocation("Cairo");
        deviceDetails.setAppName("EBCPSP");
        deviceDetails.setGeoCode("26.8206,30.8025");
        deviceDetails.setLanguage(DatabaseManager.Companion.getInstance().getStringForKey("Saved Locale"));
        deviceDetails.setDeviceId(DatabaseManager.Companion.getInstance().getStringForKey("deviceId"));
        String gcmId = DatabaseManager.Companion.getInstance().getStringForKey("gcmId");
        if (TextUtils.isEmpty(gcmId)) {
            gcmId = "NA";
        }
        deviceDetails.setGcmId(gcmId);
        String android = Build.VERSION.RELEASE;
        deviceDetails.setOs("Android" + android);

        // The GPS reading happens on every call, so this method can be slow or see a different fix
        // each time.
        GPSTracker gps = new GPSTracker(context);
        if(gps.canGetLocation()){

            double latitude = gps.getLatitude(); // returns latitude
            double longitude = gps.getLongitude(); // returns longitude

            // Order is latitude then longitude, as in the fixed default; this replaces it only
            // when a location is available.
            deviceDetails.setGeoCode(String.valueOf(latitude) + "," + String.valueOf(longitude));
        }

        // Passing true asks for the first non-loopback IPv4 address; an empty string is stored
        // when there is none.
        deviceDetails.setIp(OliveUtils.getIPAddress(true));
        deviceDetails.setMobileNumber(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));

        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        // Keeps the type short: a 7-character manufacturer, a space and a 9-character model give
        // 17 characters, over 14, so only the model is kept.
        if (deviceName.length() > 14) {
            deviceName = Build.MODEL;
        }
        deviceDetails.setType(deviceName);
        deviceDetails.setAppVersion(DatabaseManager.Companion.getInstance().getStringForKey("appVersion"));
        return deviceDetails;
    }

    /**
     * Get IP address from first non-localhost interface
     *
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return address or empty string
     */
    @SuppressLint("DefaultLocale")
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Walks interfaces and their addresses in enumeration order and returns on the first
            // match; any exception, such as a null enumeration, ends in the empty result.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // A colon appears only in IPv6 text, so its absence marks IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // Strips the scope suffix, so "fe80::1%wlan0" becomes "FE80::1".
                                int delim = sAddr.indexOf('%');
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getLoginHash(Context context, String tranid){
        CryptLibOne cryptLibOne = new CryptLibOne();
        // The hash input is the stored mobile number directly followed by the transaction id, so
        // the same pair always yields the same digest.
        String hashString = DatabaseManager.Companion.getInstance().getStringForKey("mobile_number") + "" + tranid;
        byte[] marchent_sha256 = null;
        try {
            marchent_sha256 = cryptLibOne.SHA256(hashString);
        } catch (Exception e) {
            e.getMessage();
        }
        // Base64.DEFAULT wraps lines and ends the output with a newline, which the receiver must
        // accept or trim.
        return Base64.encodeToString(marchent_sha256, Base64.DEFAULT);
    }

    /**
     * Marks the app as not registered and blanks the stored token, so later code reading these
     * keys sees no valid session.
     */
    public static void resetTokenParams() {
        DatabaseManager.Companion.getInstance().setValueForKey("slRegistered", false);
        DatabaseManager.Companion.getInstance().setValueForKey("commonlibToken", "");
    }

    private boolean isValidVpa(String billerId) {

        if (TextUtils.isEmpty(billerId)) {
            return false;
        }

        return billerId.contains("@");
    }

    /**
     * Stores the text as given, without parsing or validating it, and pairs it with the fixed
     * currency constant.
     */
    public static Amount getAmount(String amount) {

        Amount txnAmount = new Amount();
        txnAmount.setOrgValue(amount);
        txnAmount.setOrgCurr(TransportConstants.CURRENCY);

        return txnAmount;
    }

    public static String createPasscode(String mobileNumber) {
        final int maxPairIndex = 899999, midIndex = 100001;
        int max = maxPairIndex;
        Random rdm = new SecureRandom();
        // nextInt(899999) gives 0 to 899998; adding 100000 yields 100000 to 999998, so the code
        // always has six digits, e.g. 0 gives 100000.
        int rdmNum = rdm.nextInt(max);
        int Passcode = rdmNum + midIndex - 1;
        StringBuffer str = new StringBuffer(String.valueOf(Passcode));

        while (str.length() < 6) {
            str.append("1");
        }
        return str.toString();
    }

    /**
     * Unlike isOnline, this checks the cellular network specifically, even when another network
     * such as Wi-Fi is the active one.
     */
    public static boolean isMobileOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a mobile radio report no network info
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /** Base64 of GZIP-compressed UTF-8 text back to the text; null when it is not that. */
    public static String decompress(String compressed) {
        // Try-with-resources closes both streams on every path; invalid Base64 or a missing GZIP
        // header throws here and falls to the null return.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(compressed, Base64.DEFAULT)));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 at end of data, which stops the loop; bytes accumulate in memory, so
            // very large payloads are held whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
