package com.calbedor.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.zalbetix.meezapaysl.input.CLRemoteServiceImpl;

import org.robolectric.Robolectric;

/**
 * Robolectric binds no real service on its own: this makes bindService to the secure library's
 * CLRemoteServiceImpl (what CLServices.initService does) connect to a created instance of it.
 */
public final class SecureLibraryBinding {
    private SecureLibraryBinding() {
    }

    public static void register(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CLRemoteServiceImpl.class),
                Robolectric.setupService(CLRemoteServiceImpl.class).onBind(null));
    }
}
