/*
 * Sends OliveRequests through ServiceUpdateListener.passData to the stub server and checks what
 * reaches the listener. setUp resets the server, stores the appId, and registers a shared Recorder
 * on a listener created with a real activity. Each test then calls passData and blocks in
 * Recorder.await until a callback arrives. login chains binding SMS, registration and
 * authentication through send, which asserts success at each step. The session tests build on it,
 * and the last test checks the device geocode without sending any request.
 */
package com.calbedor.oliveipn.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.model.Authenticate;
import com.calbedor.oliveipn.transport.model.HealthCheckReq;
import com.calbedor.oliveipn.transport.model.HealthCheckResp;
import com.calbedor.oliveipn.transport.model.Registration;
import com.calbedor.oliveipn.transport.model.RegistrationReq;
import com.calbedor.testsupport.SecureLibraryBinding;
import com.calbedor.testsupport.Recorder;
import com.calbedor.testsupport.SingletonReset;
import com.zalbetix.meezapaysl.vo.CredMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.StubServer;

/** Requests from ServiceUpdateListener.passData through OliveIpnManager and TransportManager to the stub server and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OliveIpnManagerTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * One recorder serves the whole test, and each callback overwrites its fields, so outcome is
     * cleared before each request that must wait for a new reply.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        DatabaseManager.Companion.initialise(app).setValueForKey("appId", "com.calbedor.ebc");
        // The screen's activity, as the progress dialog of the token exchange needs one.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceUpdateListener.getInstance(screen).setListener(recorder);
    }

    @Test
    public void healthCheckReachesTheServerAndComesBack() {
        ServiceUpdateListener.getInstance().passData(new OliveRequest(1, 1, new HealthCheckReq()));
        recorder.await();
        assertEquals("success", recorder.outcome);
        assertEquals(1, recorder.request.getRequestType());
        assertEquals("00000", recorder.result.getCode());
        assertNotNull(((HealthCheckResp) recorder.result.getData()).getMinVersion());
    }

    @Test
    public void aFailureCodeOfTheServerReachesOnFailureResponse() {
        DatabaseManager.Companion.getInstance().setValueForKey("mobile_number", "01000000099");
        // No binding or registration comes before this login, and the server's code 02 must arrive
        // through onFailureResponse with its result attached.
        ServiceUpdateListener.getInstance().passData(new OliveRequest(4, 5, new Authenticate("cGFzcw==\n")));
        recorder.await();
        assertEquals("failure", recorder.outcome);
        assertEquals("02", recorder.result.getCode());
    }

    @Test
    public void aRefusedSessionBecomesCode401() {
        // Sent without any login first; the refusal must arrive as a failure with code 401, and
        // the server's result text serves as the assertion message.
        ServiceUpdateListener.getInstance().passData(new OliveRequest(10, 13, null));
        recorder.await();
        assertEquals("failure", recorder.outcome);
        assertEquals(recorder.result.getResult(), "401", recorder.result.getCode());
    }

    @Test
    public void loginThenAllAccountsWithTheChecksumTheServerRecomputes() {
        login();
        // The same request refused in the test above must succeed once login has run, or send
        // fails the test.
        send(new OliveRequest(10, 13, null));
        assertEquals(13, recorder.request.getRequestType());
    }

    @Test
    public void listKeysStartsTheTokenExchangeOfTheSecureLibrary() {
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication());
        login();
        // Clearing outcome and successes after login makes the count cover only the list-keys
        // request.
        recorder.outcome = null;
        recorder.successes = 0;
        ServiceUpdateListener.getInstance().passData(new OliveRequest(2, 18, null));
        recorder.await();
        assertEquals("success", recorder.outcome);
        // Exactly one success arrives, and its request type is 17 although type 18 was sent. Its
        // CredMessage carries the CLTOKEN that the database also keeps under commonlibToken.
        assertEquals(1, recorder.successes);
        assertEquals(17, recorder.request.getRequestType());
        assertEquals("CLTOKEN", ((CredMessage) recorder.result.getData()).getSubType());
        assertEquals(((CredMessage) recorder.result.getData()).getData().getEncryptedBase64String(),
                DatabaseManager.Companion.getInstance().getStringForKey("commonlibToken"));
    }

    @Test
    public void theDeviceDetailsGiveALocationLatitudeFirstAsTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("26.8206,30.8025", OliveUtils.getDeviceDetails(app).getGeoCode());
        // Once fine location is granted and a GPS fix is simulated, the geocode becomes that fix's
        // latitude and longitude, in that order.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location cairo = new Location(LocationManager.GPS_PROVIDER);
        cairo.setLatitude(30.0444);
        cairo.setLongitude(31.2357);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(cairo);
        assertEquals("30.0444,31.2357", OliveUtils.getDeviceDetails(app).getGeoCode());
    }

    /** Binding, registration and login, each through passData. */
    private void login() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseManager db = DatabaseManager.Companion.getInstance();
        db.setValueForKey("deviceId", "device-42");
        StubServer.gateway().receiveSms("01000000042", "IPN 471142");
        // The SMS received by the gateway carries the same random value this binding request
        // sends, and the reply's Registration must name the mobile that sent it.
        send(new OliveRequest(1, 101, "471142"));
        assertEquals("01000000042", ((Registration) recorder.result.getData()).getMobileNumber());
        // Stored after binding and before registration, in the same order as ScreenSession.login.
        db.setValueForKey("mobile_number", "01000000042");

        RegistrationReq registration = new RegistrationReq();
        registration.setName("Customer 42");
        registration.setRegType("NEW");
        registration.setRandomSMSText("471142");
        // Registration and login hash the same PIN through getLoginHash.
        registration.setAppPin(OliveUtils.getLoginHash(app, "123456"));
        registration.setDeviceDetails(OliveUtils.getDeviceDetails(app));
        send(new OliveRequest(1, 102, registration));
        send(new OliveRequest(4, 5, new Authenticate(OliveUtils.getLoginHash(app, "123456"))));
        // A session token on the listener and the registered name in the database show that the
        // login took effect.
        assertNotNull(ServiceUpdateListener.getInstance().getToken());
        assertEquals("Customer 42", db.getStringForKey("firstName"));
    }

    /** Sends and waits; the reply must be a success. */
    private void send(OliveRequest request) {
        // Clearing outcome first makes await wait for this reply instead of returning at once on
        // the previous one.
        recorder.outcome = null;
        ServiceUpdateListener.getInstance().passData(request);
        recorder.await();
        // The assertion message shows the code and result text of a reply that was not a success,
        // or null when no result was recorded.
        assertEquals(recorder.result == null ? null : recorder.result.getCode() + " " + recorder.result.getResult(), "success", recorder.outcome);
    }
}
