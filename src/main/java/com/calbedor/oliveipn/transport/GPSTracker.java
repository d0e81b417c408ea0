/*
 * canGetLocation, the getters and the settings prompt all work from the one Location that
 * getLocation stores during construction. No updates follow, so a fresher fix needs a new
 * GPSTracker. showSettingsAlert builds its buttons from GPSTracker$1 and GPSTracker$2, which both
 * receive this tracker, and accessContext hands the context to other code in the package.
 */
package com.calbedor.oliveipn.transport;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Last known location of the device, read once when built; canGetLocation() is false when the
 * app has no location permission or no provider is on.
 */
public class GPSTracker {
    private final Context context;
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    static Context accessContext(GPSTracker tracker) {
        return tracker.context;
    }

    private void getLocation() {
        // Either fine or coarse permission is enough; with neither, location stays null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // GPS is tried first. The network provider is read only when GPS is off or returned no
        // last fix, and a disabled provider is skipped.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // Returns 0 when there is no location, which is also a real coordinate, so check
        // canGetLocation first.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /** Asks the user to turn location on: Settings opens the location settings, Cancel closes. */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new GPSTracker$1(this))
                .setNegativeButton("Cancel", new GPSTracker$2(this))
                .show();
    }
}
