/*
 * Drives two bottom sheets through a full round trip with StubServer. Setup registers and logs in
 * a customer; each test then shows a sheet, clicks its button and waits for the sheet's callback.
 * Setup sends its requests one at a time through ServiceUpdateListener, and send does not return
 * until the screen listener's success flag is set, so each request meets the server state the
 * previous one left. Both sheets report through record, which appends ids to results and keeps the
 * payload of every id except 911 in reply for the failure messages.
 */
package com.calbedor.insta_pay.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.Authenticate;
import com.calbedor.oliveipn.transport.model.RegistrationReq;
import com.calbedor.oliveipn.transport.model.TransactionData;
import com.calbedor.testsupport.SingletonReset;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The delete-account and add-favourite sheets against the stub server, after registration and login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerSheetsTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * Ids passed to record, in arrival order; awaitResult stops polling as soon as this list holds
     * at least one id.
     */
    private final List<Integer> results = new ArrayList<>();
    /**
     * Last payload whose id was not 911; failure() turns it into the assertion message when it is
     * a Result.
     */
    private Object reply;
    /**
     * Set only by the screen listener's onSuccessResponse; send clears it before each request and
     * polls on it.
     */
    private boolean answered;
    private AppCompatActivity activity;
    /**
     * Kept in a field so the delete test can set it on ServiceUpdateListener again before its
     * follow-up send, whose wait ends only through this listener.
     */
    private ServiceUpdateListener.ServiceUpdateNotification screen;

    @Before
    public void registerAndLogIn() {
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        DatabaseManager db = DatabaseManager.Companion.initialise(app);
        db.setValueForKey("appId", "com.calbedor.ebc");
        db.setValueForKey("deviceId", "device-43");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, because AppCompatActivity refuses to
        // build its views without an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        screen = new ServiceUpdateListener.ServiceUpdateNotification() {
            @Override
            public void onSuccessResponse(OliveRequest request, Result result) {
                answered = true;
            }

            @Override
            public void onFailureResponse(OliveRequest request, Result result) {
                // A failed response fails the test at once, with request type, code and message,
                // instead of leaving send to wait out its 20 seconds.
                throw new AssertionError(request.getRequestType() + ": " + result.getCode() + " " + result.getResult());
            }

            @Override
            public void onCommonLibResponse(int code, Object object) {
            }
        };
        ServiceUpdateListener.getInstance(activity).setListener(screen);
        // The gateway is given the SMS before the request carrying the same 471143 is sent, so the
        // server already has it when that request arrives.
        StubServer.gateway().receiveSms("01000000043", "IPN 471143");
        send(new OliveRequest(1, 101, "471143"));
        db.setValueForKey("mobile_number", "01000000043");
        RegistrationReq registration = new RegistrationReq();
        registration.setName("Salma Adel");
        registration.setRegType("MIGRATE");
        registration.setExistingIPA("salma@instapay");
        registration.setRandomSMSText("471143");
        // The PIN is the login hash of 123456; the authenticate request below hashes the same
        // passcode, so the two values must match for login to pass.
        registration.setAppPin(OliveUtils.getLoginHash(app, "123456"));
        registration.setDeviceDetails(OliveUtils.getDeviceDetails(app));
        send(new OliveRequest(1, 102, registration));
        send(new OliveRequest(4, 5, new Authenticate(OliveUtils.getLoginHash(app, "123456"))));
        // Sent last so IPNCache holds the account that the delete test looks up by its IPA; the
        // delete test sends it again to see the account gone.
        send(new OliveRequest(26, 13, null));
    }

    @Test
    public void deletingTheAccountReportsSuccessAndClosesItsScreen() {
        Account account = IPNCache.getInstance().findAccount("salma@instapay");

        DeleteBottomSheet sheet = DeleteBottomSheet.newInstance(account, this::record);
        sheet.show(activity.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();
        // requireView works only because the idle above let the transaction from show run and the
        // sheet create its view.
        sheet.requireView().findViewById(R.id.btn_delete).performClick();
        awaitResult();

        // One click must report two ids, 101 then 911; record keeps reply from 101 only, so a
        // mismatch prints the server's code and message.
        assertEquals(failure(), List.of(101, 911), results);
        assertEquals("00000", ((Result) reply).getCode());
        // Set again before send, because send's wait ends only when this listener sets answered.
        ServiceUpdateListener.getInstance().setListener(screen);
        send(new OliveRequest(26, 13, null));
        assertTrue(IPNCache.getInstance().findAccount("salma@instapay") == null);
    }

    @Test
    public void savingThePayeeAsFavouriteReportsItAdded() {
        TransactionData payment = new TransactionData();
        payment.setPayeeIPA("hospital@instapay");
        payment.setPayeeName("Children's Hospital Fund");
        AddFavouriteBottomSheet sheet = AddFavouriteBottomSheet.newInstance(payment, this::record);
        sheet.show(activity.getSupportFragmentManager(), "favourite");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        awaitResult();

        // Saving the favourite must report exactly one id, 10.
        assertEquals(failure(), List.of(10), results);
        assertEquals("hospital@instapay", IPNCache.getInstance().findIpa("hospital@instapay"));
    }

    /**
     * Callback handed to both sheets; 911 is recorded in results but does not overwrite reply, so
     * the Result from 101 survives the later 911.
     */
    private void record(int id, Object data, Object request) {
        results.add(id);
        if (id != 911) {
            reply = data;
        }
    }

    /**
     * Assertion message: the code and text of a Result reply, or an empty string when no Result
     * has arrived.
     */
    private String failure() {
        return reply instanceof Result ? ((Result) reply).getCode() + " " + ((Result) reply).getResult() : "";
    }

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 20 ms per round, until the
     * first id arrives; on timeout it returns quietly and the list assertion fails instead.
     */
    private void awaitResult() {
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /**
     * Sends one request and waits up to 20 seconds for success; under Robolectric, work posted to
     * the main looper runs only when the loop idles it, so the callback cannot arrive without that
     * idle.
     */
    private void send(OliveRequest request) {
        answered = false;
        ServiceUpdateListener.getInstance().passData(request);
        long end = System.currentTimeMillis() + 20000;
        while (!answered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue("no answer to " + request.getRequestType(), answered);
    }

    /**
     * An interrupted sleep becomes a test failure rather than being swallowed.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
