/*
 * Wraps one app-wide SharedPreferences file named by PREF_NAME. It offers typed getters with fixed
 * defaults and setters that commit each change at once. Callers reach it through getInstance,
 * which builds one shared instance holding the preferences handle and a single editor that every
 * write reuses. The key constants name the entries that callers read and write.
 */
package com.calbedor.oliveipn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefManager {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public static final String PREF_NAME = "OliveCrypto";

    // All Shared Preferences Keys
    public static final String KEY_IS_REGISTERED = "isRegistered";

    /**
     * Holds the same string as KEY_GCMID, so both constants address one stored entry, the one
     * clearSession keeps.
     */
    public static final String KEY_GCM_TOKEN = "gcmId";
    public static final String KEY_PERMISSION_DENIED = "permissionDenied";
    public static final String KEY_DEVICE_UPDATE = "deviceupdate";
    public static final String KEY_STORAGE_TYPE = "storage_type";
    public static final String KEY_TOKEN_REG_TIME = "tokenRegTime";
    public static final String KEY_TOKEN_EXP = "tokenExp";
    public static final String KEY_NOTIFICATION_COUNTER = "notificationCounter";
    public static final String KEY_LAUNCH_STATE = "launchState";
    public static final String KEY_PROFILE_IMAGE = "profileImage";

    public static final String KEY_DEVICEID="deviceId";
    public static final String KEY_SUBSCRIBER_ID= "subscriberId";
    public static final String KEY_NAME = "firstName";
    public static final String KEY_LAST_NAME = "lastName";
    public static final String KEY_APPVERSION = "appVersion";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE_NUMBER = "mobile_number";
    public static final String KEY_PUB_KEY = "appPubKey";
    public static final String KEY_APPID = "appId";

    public static final String KEY_SSL_PIN_HASH = "hash256";
    public static final String KEY_LAST_BACKGROUND_TIME = "lastBackground";
    public static final String KEY_GCMID  = "gcmId";
    public static final String KEY_COMMONLIBREGISTERED = "slRegistered";

    public static final String KEY_ACCOUNT_REG_TYPE= "accountregtype";

    public static final String KEY_COMMONLIBTOKEN = "commonlibToken";

    public static final String KEY_COMMONLIBTOKEN_TEMP = "tempToken";
    public static final String KEY_IS_FROM_REGISTRATION = "isFromRegistration";

    public static final String KEY_THROUGH_NOTIFICATION = "isThroughNotification";

    public static final String KEY_TXN_HIGH_LIGHT = "txnIdforTxnHighlight";

    public static final String KEY_PROFILE_VPA = "profileVPA";

    public static final String KEY_PASSCODE_RETRY = "passCounter";

    public static final String KEY_INTENT_DATA = "upiIntentData";

    public static final String KEY_LAST_CRASH_TIME = "last_crash_time";

    public static final String LOCALE_KEYVALUE = "Saved Locale";

    public static final String STORED_VPA = "QRVpas";


    /**
     * Created on the first getInstance call and reused afterwards, so the Context from that first
     * call is the one kept and later context arguments are ignored.
     */
    static private PrefManager prefManager;


    public PrefManager(Context context) {
        this._context = context;
        // A mode of 0 equals Context.MODE_PRIVATE, so only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every setter; each setter calls commit, which
        // writes to disk synchronously before returning.
        editor = pref.edit();
    }


    public static PrefManager getInstance(Context context){
        if (prefManager == null) {
            prefManager = new PrefManager(context);
        }
        return prefManager;
    }

    /**
     * Clear session details, keeping the stored GCM id
     * */
    public void clearSession(){
        // The id must be read before clear, since clear erases it; if none was stored, an empty
        // string is written back, so the key then exists with "".
        String stringValue = getStringValue(KEY_GCMID);
        // Within a single commit the clear is applied before the put, so the restored id survives.
        editor.clear();
        editor.putString(KEY_GCMID, stringValue);
        editor.commit();
    }

    /**
     * store and get Language Preference
     * */

    public void setLanguage(String language){
        editor.putString(LOCALE_KEYVALUE, language);
        editor.commit();
    }

    public String getLanguage(){
        // Falls back to "en" when no language was saved.
        return pref.getString(LOCALE_KEYVALUE, "en");
    }
    public Map<String , ?> getAllKeyValuePairs(){
        return pref.getAll();
    }

    public int getIntValue(String key){
        // Returns 0 for a missing key; like the other getters, a value stored under a different
        // type makes the read throw ClassCastException.
        return pref.getInt(key,0);
    }


    public String getStringValue(String key) {
        return pref.getString(key, "");
    }

    public boolean getBoolValue(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBoolValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Removing a key that is absent leaves the stored entries unchanged, though the commit still
     * runs.
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
}
