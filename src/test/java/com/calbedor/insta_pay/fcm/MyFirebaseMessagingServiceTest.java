/*
 * Feeds hand-built FCM data messages to the messaging service and checks the notification it
 * posts, the counter it stores and the intent a tap on the notification would send. push puts
 * title, body and notificationType in a bundle, calls onMessageReceived directly and returns the
 * first notification held by Robolectric's NotificationManager shadow, so each test pushes only
 * once. The notificationType decides which screen id the content intent carries in its fragment
 * extra. The pending-request test also launches MainActivity with that intent, so it needs the
 * stub server and a session token as well.
 */
package com.calbedor.insta_pay.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.activity.MainActivity;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.fragments.PendingTabFragment;
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.TransportManager;
import com.calbedor.testsupport.SingletonReset;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    private Application app;
    private MyFirebaseMessagingService service;

    @Before
    public void startService() {
        app = RuntimeEnvironment.getApplication();
        // Both singletons are initialised before the service's create() runs; the tests later read
        // DatabaseManager back through getInstance.
        EbcAuthenticator.Companion.initialise(app);
        DatabaseManager.Companion.initialise(app);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Returns get(0), the first notification posted; with one push per test, that is the one just
     * raised.
     */
    private Notification push(String type, String body) {
        Bundle data = new Bundle();
        data.putString("title", "Payments");
        data.putString("body", body);
        data.putString("notificationType", type);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aPushMessageRaisesTheCounterAndShowsItsNotification() {
        Notification notification = push("CREDIT", "You received 100 EGP");

        // One push gives a counter of 1.
        assertEquals(1, DatabaseManager.Companion.getInstance().getIntForKey("notificationCounter"));
        assertEquals("You received 100 EGP", notification.extras.getString(Notification.EXTRA_TEXT));
        // A CREDIT push's tap intent carries fragment 8; getIntExtra's default of 0 would show a
        // missing extra.
        assertEquals(8, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("fragment", 0));
    }

    @Test
    public void aPendingRequestPushWithoutItsFieldsOpensThePendingList() {
        // Only this test resets the server and sets a token, because MainActivity, opened with
        // this intent, has to fill IPNCache's pending request.
        StubServer.reset();
        TransportManager.getInstance().setToken("session");
        // A COLLECT push with only a body, and none of a request's fields, still routes to
        // fragment 16.
        Notification notification = push("COLLECT", "Salma requests 50 EGP");

        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(16, opened.getIntExtra("fragment", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // Idling lets the activity's posted work run, including the answer that fills the pending
        // request.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DatabaseManager.Companion.getInstance().getBoolForKey("isThroughNotification"));
        assertNotNull(IPNCache.getInstance().getPendingRequest());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof PendingTabFragment);
    }

    @Test
    public void aLinkPushOpensTheWebViewOnTheUrlItCaches() {
        // The address travels inside the type after its url: prefix; it ends up both in the
        // intent's message extra and in IPNCache, and the fragment extra is 32.
        Notification notification = push("url:https://example.com/offers", "New offers");

        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(32, opened.getIntExtra("fragment", 0));
        assertEquals("https://example.com/offers", opened.getStringExtra("message"));
        assertEquals("https://example.com/offers", IPNCache.getInstance().getUrl());
    }
}
