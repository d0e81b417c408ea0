/*
 * Sets up the application process: at startup it installs a font interceptor, obtains the
 * preference manager, stores the application context for static access, initialises the
 * authenticator and database, refreshes the storage key and configures a shared image loader.
 * Before that, attachBaseContext wraps the base context with the saved locale and installs
 * MultiDex, unless the process UID falls in the isolated range. Configuration changes and
 * setLocale reapply the locale. Every override here reads and rewrites the two static counters, so
 * the values they hold depend on the order in which the framework calls these methods.
 */
package com.calbedor.insta_pay;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.calbedor.insta_pay.utils.LocaleManager;
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator;
import com.calbedor.oliveipn.PrefManager;
import com.calbedor.oliveipn.database.DatabaseManager;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class EbcIpnApplication extends Application {
    PrefManager prefManager;
    /**
     * Filled in by onCreate and returned by getContext, so getContext yields null if it is called
     * before onCreate has run.
     */
    private static Context context;

    // Rolling counters whose parity selects between code paths; the alternate paths throw.
    private static int sCounter;
    private static int sState;
    static {
        EbcIpnApplication.sCounter = 1;
    }

    public EbcIpnApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ViewPump.Builder viewBuilder = ViewPump.builder();
        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
        CalligraphyConfig config = builder.build();
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(config);

        // sCounter starts at 1, so the first call gives next = 16 and sState = 16; 16 is even and
        // the else branch runs.
        int next = (EbcIpnApplication.sCounter + 15);
        EbcIpnApplication.sState = (next % 128);
        Context applicationContext;
        if ((next % 2) != 0) {
            ViewPump.init(viewBuilder.addInterceptor(calligraphyInterceptor).build());
            this.prefManager = PrefManager.getInstance(this);
            Context appContext = this.getApplicationContext();
            int failure = 61 / 0;
            applicationContext = appContext;
        } else {
            ViewPump.init(viewBuilder.addInterceptor(calligraphyInterceptor).build());
            this.prefManager = PrefManager.getInstance(this);
            applicationContext = this.getApplicationContext();
        }
        // Kept in a static field so that code without its own Context can reach it through
        // getContext.
        EbcIpnApplication.context = applicationContext;

        // A VM policy built with no detections enabled replaces any earlier VM policy, so no
        // VM-level StrictMode checks stay active.
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        // The storage key is refreshed only after both the authenticator and the database manager
        // have been initialised with this application.
        EbcAuthenticator authenticator = EbcAuthenticator.Companion.initialise(this);
        DatabaseManager.Companion.initialise(this);
        authenticator.updateStorageKey();

        DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
        DisplayImageOptions imgOptions = displayImageOptionsBuilder.cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();// display image with fade in animation
        // The disk cache holds 100 * 1024 * 1024 = 104,857,600 bytes; the weak memory cache lets
        // the garbage collector reclaim cached bitmaps.
        ImageLoaderConfiguration.Builder imageLoaderConfigurationBuilder = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).defaultDisplayImageOptions(imgOptions).memoryCache(new WeakMemoryCache()).diskCacheSize(100 * 1024 * 1024);
        ImageLoaderConfiguration config2 = imageLoaderConfigurationBuilder.build();
        int state = EbcIpnApplication.sState;
        // Because (a & b) + (a | b) equals a + b, step is sState + 71; with sState 16 this gives
        // 87, which is odd, so branch is 71 and the loader is initialised at the end.
        int step = (state & 71) + (state | 71);
        EbcIpnApplication.sCounter = (step % 128);

        int branch = (step % 2 == 0 ? 61 : 71);
        if (branch != 71) {
            ImageLoader.getInstance().init(config2);
            int failure = 35 / 0;
            return;
        }
        ImageLoader.getInstance().init(config2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int state = EbcIpnApplication.sState;
        // ((s | 3) << 1) - (s ^ 3) equals s + 3, so for example sState 16 gives step 19.
        int step = ((state | 3) << 1) - (state ^ 3);
        EbcIpnApplication.sCounter = (step % 128);

        if (step % 2 == 0) {
            super.onConfigurationChanged(newConfig);
            // The locale is applied after the superclass has handled the new configuration; the
            // context that setLocale returns is not used.
            LocaleManager.setLocale((Context) this);
            int length = (((Object[]) null)).length;
        } else {
            super.onConfigurationChanged(newConfig);
            LocaleManager.setLocale((Context) this);
        }
        int counter = EbcIpnApplication.sCounter;
        // (c ^ 103) + ((c & 103) << 1) equals c + 103.
        int next = (counter ^ 103) + ((counter & 103) << 1);
        EbcIpnApplication.sState = (next % 128);

        if (next % 2 != 0) {
            int failure = 23 / 0;
        }
    }

    /**
     * Applies the saved locale to the given context and discards the returned context, so any
     * effect must come from changes LocaleManager makes in place.
     */
    public void setLocale(Context context) {
        int state = EbcIpnApplication.sState;
        // (s | 82) + (s & 82) is s + 82, and adding -1 gives s + 81.
        int step = ((state | 82) + (state & 82)) + (0 | -1);
        EbcIpnApplication.sCounter = (step % 128);

        if (step % 2 == 0) {
            LocaleManager.setLocale(context);
            ((EbcIpnApplication) null).hashCode();
        } else {
            LocaleManager.setLocale(context);
        }
        int counter = EbcIpnApplication.sCounter;
        EbcIpnApplication.sState = ((((counter | 31) << 1) - (counter ^ 31)) % 128);
        return;
    }

    public static Context getContext() {
        int step = EbcIpnApplication.sState + 42 - 1;
        EbcIpnApplication.sCounter = (step % 128);
        Context appContext = EbcIpnApplication.context;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int state = EbcIpnApplication.sState;
        // Using (a | b) * 2 - (a ^ b) = a + b with b = -1, next is sState + 5.
        int next = (((state + 7 - 1) | -1) << 1) - ((state + 7 - 1) ^ -1);
        EbcIpnApplication.sCounter = next % 128;
        if (next % 2 == 0) {
            ((EbcIpnApplication) null).hashCode();
        }
        return appContext;
    }

    @Override
    public Context getApplicationContext() {
        // The XOR-plus-shifted-AND form adds 65 to sCounter; onCreate calls this method more than
        // once, and each call moves sState.
        int step = (EbcIpnApplication.sCounter ^ 65) + ((EbcIpnApplication.sCounter & 65) << 1);
        EbcIpnApplication.sState = (step % 128);
        Context applicationContext = super.getApplicationContext();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int counter = EbcIpnApplication.sCounter;
        int next = ((counter & 75) << 1) + (counter ^ 75);
        EbcIpnApplication.sState = next % 128;
        if (next % 2 != 0) {
            ((EbcIpnApplication) null).hashCode();
        }
        return applicationContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        int state = EbcIpnApplication.sState;
        // Equals sState + 75.
        int step = ((state & 75) << 1) + (state ^ 75);
        EbcIpnApplication.sCounter = (step % 128);
        boolean isolated = this.isIsolated();
        if (step % 2 == 0) {
            ((EbcIpnApplication) null).hashCode();
        }
        // Only a non-isolated process gets the locale-wrapped base context and MultiDex; an
        // isolated process attaches the base unchanged.
        if (!isolated) {
            super.attachBaseContext(LocaleManager.setLocale(base));
            MultiDex.install((Context) this);
            int state2 = EbcIpnApplication.sState;
            // Equals sState + 79, stored before returning.
            EbcIpnApplication.sCounter = ((((state2 & 79) << 1) + (state2 ^ 79)) % 128);
            return;

        }
        super.attachBaseContext(base);
        int state3 = EbcIpnApplication.sState;
        // Equals sState + 41.
        int next = ((state3 ^ 41) + ((state3 & 41) << 1));
        EbcIpnApplication.sCounter = (next % 128);
        if (next % 2 == 0) {
            int failure = 57 / 0;
        }
    }

    private boolean isIsolated() {
        int state = EbcIpnApplication.sState;
        int step = ((state ^ 125) + ((state & 125) << 1));
        EbcIpnApplication.sCounter = (step % 128);

        boolean isolated;
        // On the odd path, a UID whose value modulo 100000 is 99000 or more is in Android's
        // isolated-process UID range and produces 7; any other UID produces 65.
        int uidCheck = (step % 2 != 0)
                ? ((android.os.Process.myUid() % 100000) >= 99000 ? 7 : 65)
                : ((android.os.Process.myUid() * 100000) >= 99000 ? 37 : 48);
        // The results 7 and 37 mark the process as isolated; 48 and 65 mark it as not isolated.
        if (uidCheck != 7 && uidCheck != 37) {
            int state2 = EbcIpnApplication.sState;
            // Equals sState + 91; the isolated path below adds 81 instead.
            EbcIpnApplication.sCounter = (((state2 & 91) + (state2 | 91)) % 128);
            isolated = false;
        } else {
            int state2 = EbcIpnApplication.sState;
            EbcIpnApplication.sCounter = (((state2 ^ 81) + ((state2 & 81) << 1)) % 128);
            isolated = true;
        }
        int counter = EbcIpnApplication.sCounter;
        // Equals sCounter + 29.
        EbcIpnApplication.sState = (((counter ^ 29) + ((counter & 29) << 1)) % 128);
        return isolated;
    }

    /**
     * Returns the base context set in attachBaseContext, which outside isolated processes is the
     * locale-wrapped one.
     */
    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    /**
     * ContextWrapper takes these resources from the base context, so they follow the locale
     * applied when the base context was attached.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
