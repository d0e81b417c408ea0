/*
 * Stores and reads string values in an app-private SharedPreferences file named
 * "SecurePreferences"; getStringData returns the given default when the key is absent.
 */
package com.zalbetix.meezapaysl.input;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Secure preferences manager class.
 */
public class SecurePreferencesManager {

    private final SharedPreferences preferences;


    /**
     * Constructor for the class
     */
    public SecurePreferencesManager(Context context) {
        preferences = context.getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE);
    }

    public void setStringData(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is on disk when this method returns.
        editor.commit();
    }

    public String getStringData(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
