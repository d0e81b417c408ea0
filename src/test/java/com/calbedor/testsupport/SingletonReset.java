package com.calbedor.testsupport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule ({@code @Rule public SingletonReset reset = new SingletonReset();}) that nulls the
 * app's static singletons after each test (Robolectric creates the next test's application, which
 * sets them up again, before any rule runs), so no test sees another's instance (Robolectric
 * deletes the data directory and closes SQLite between tests). Add a class/field pair to FIELDS
 * when you bring in another singleton; classes not in the build are skipped.
 */
public class SingletonReset extends ExternalResource {
    private static final String[][] FIELDS = {
            {"com.calbedor.oliveipn.database.AppDatabase", "instance"},
            {"com.calbedor.oliveipn.database.DatabaseManager", "instance"},
            {"com.calbedor.oliveipn.PrefManager", "prefManager"},
            {"com.calbedor.insta_pay.cache.IPNCache", "instance"},
            {"com.calbedor.insta_pay.cache.RegistrationCache", "instance"},
            {"com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator", "instance"},
            {"com.calbedor.oliveipn.transport.TransportManager", "manager"},
            {"com.calbedor.oliveipn.transport.TransportManager", "ipnService"},
            {"com.calbedor.oliveipn.transport.TransportManager", "token"},
            {"com.calbedor.oliveipn.transport.OliveIpnManager", "instance"},
            {"com.calbedor.oliveipn.transport.service.CommonLibService", "instance"},
            {"com.calbedor.insta_pay.database.ServiceUpdateListener", "updateManager"},
            {"com.zalbetix.skb.SkbManager", "skbManager"},
            {"com.zalbetix.skb.SkbManager", "_SkbProvider"},
            {"com.zalbetix.meezapaysl.input.SecureLibrary", "skbManager"},
            {"com.zalbetix.meezapaysl.input.SecureLibrary", "mContext"},
            {"com.zalbetix.meezapaysl.input.SecureLibUI", "instance"},
            {"com.zalbetix.meezapaysl.input.SecureLibUI", "sqlHelper"},
            {"com.zalbetix.secureclient.CLServices", "clServices"},
            {"com.calbedor.oliveipn.transport.TransportConstants", "mClservices"},
            // A permission request a test left open (DexterActivity never answered) blocks every later one.
            {"com.karumi.dexter.Dexter", "instance"},
    };

    @Override
    protected void after() {
        // Replies still on their way from the stub server would otherwise reach the singletons
        // after the reset and leave half-made ones for the next test.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        reset();
        // Robolectric loads the stub server's classes anew for each sandbox, so a server started
        // in one would hold the port against the next: stop it with the test that started it.
        server.StubServer.stop();
    }

    public static void reset() {
        for (String[] f : FIELDS) {
            try {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object old = field.get(null);
                if (old != null && f[1].equals("instance") && f[0].endsWith("AppDatabase")) {
                    Method close = old.getClass().getMethod("close");
                    close.invoke(old);
                }
                field.set(null, null);
            } catch (ClassNotFoundException | NoSuchFieldException e) {
                // not in the build (yet)
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot reset " + f[0] + "." + f[1], e);
            }
        }
        // FileProvider keeps the roots it first read, in the directories of the test that read them.
        try {
            Field cache = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset FileProvider.sCache", e);
        }
    }
}
