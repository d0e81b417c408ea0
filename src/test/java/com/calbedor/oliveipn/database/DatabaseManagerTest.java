/*
 * Checks DatabaseManager's behaviour under Robolectric with a plain Application. Each test gets
 * the singleton through Companion.initialise and covers one behaviour: writing and overwriting a
 * key; an instance taken before initialise staying the same object; values encrypted at rest once
 * an auth key is set, with clearDataByKeeping sparing the named key; migration of the OliveCrypto
 * shared preferences; and the transaction history table.
 */
package com.calbedor.oliveipn.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calbedor.oliveipn.PrefManager;
import com.calbedor.oliveipn.transport.model.TranHistory;
import com.calbedor.testsupport.SingletonReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {
    @Rule
    public SingletonReset reset = new SingletonReset();

    /**
     * initialise returns the shared instance, which the early-instance test asserts is the very
     * object getInstance handed out before it.
     */
    private DatabaseManager manager() {
        return DatabaseManager.Companion.initialise(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsAndOverwritesAKey() {
        DatabaseManager db = manager();
        // A key never written reads back as an empty string, the same value a cleared key gives
        // further down.
        assertEquals("", db.getStringForKey("isRegistered"));
        db.setValueForKey("isRegistered", true);
        assertEquals(true, db.getBoolForKey("isRegistered"));
        db.setValueForKey("isRegistered", false);
        assertEquals(false, db.getBoolForKey("isRegistered"));
    }

    @Test
    public void anInstanceMadeBeforeTheStartGetsItsDatabase() {
        DatabaseManager early = DatabaseManager.Companion.getInstance();
        DatabaseManager db = manager();
        assertSame(early, db);
        db.setValueForKey("appId", "com.calbedor.ebc");
        assertEquals("com.calbedor.ebc", early.getStringForKey("appId"));
    }

    @Test
    public void encryptsWithTheAuthKeyAndKeepsOtherKeysOnClear() {
        DatabaseManager db = manager();
        db.setAuthKey("009e604a6e419cd6a010ed980eea3d8a");
        db.setValueForKey("mobile_number", "01000000001");
        db.setValueForKey("gcmId", "token-1", false);
        // The DAO returns the raw row without decryption, so its value must differ from the plain
        // number, while getStringForKey still decrypts it back.
        ConfigItem stored = db.databaseInstance.storedItemDao().getConfigFromKey("mobile_number");
        assertNotEquals("01000000001", stored.getValue());
        assertEquals("01000000001", db.getStringForKey("mobile_number"));

        // Only gcmId survives the clear, so mobile_number then reads as empty.
        db.clearDataByKeeping("gcmId");
        assertEquals("", db.getStringForKey("mobile_number"));
        assertEquals("token-1", db.getStringForKey("gcmId"));
    }

    @Test
    public void migrationMovesThePreferencesIntoTheDatabase() throws Exception {
        DatabaseManager db = manager();
        db.setAuthKey("009e604a6e419cd6a010ed980eea3d8a");
        // commit writes the preferences synchronously, before migration starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("OliveCrypto", Context.MODE_PRIVATE)
                .edit().putString("mobile_number", "01000000007").putBoolean("isRegistered", true).commit();
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the lambda record the state; the value -1 would show the
        // listener never ran.
        int[] state = {-1};
        db.updateMigrationListener(s -> {
            state[0] = s;
            done.countDown();
        });
        db.migrateData(RuntimeEnvironment.getApplication());
        // The listener may be called after migrateData returns, so the test waits on the latch for
        // up to 10 s and then asserts that the state it passed is 1.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, state[0]);
        assertEquals("01000000007", db.getStringForKey("mobile_number"));
        assertTrue(db.getBoolForKey("isRegistered"));
        // After migration the key reads back as empty through PrefManager.
        assertEquals("", PrefManager.getInstance(RuntimeEnvironment.getApplication()).getStringValue("mobile_number"));
    }

    @Test
    public void historyRoundTripsThroughItsTable() {
        DatabaseManager db = manager();
        // The transport model TranHistory is stored, and the rows come back as the database
        // package's TranHistory, hence the qualified name below.
        TranHistory sent = new TranHistory();
        sent.setTxnId("T1");
        sent.setPayerIpa("a@instapay");
        sent.setPayeeIpa("b@instapay");
        sent.setStatus("SUCCESS");
        ArrayList<TranHistory> list = new ArrayList<>();
        list.add(sent);
        db.storeTxnHistory(list);

        List<com.calbedor.oliveipn.database.TranHistory> rows = db.listStoreTxnHistory();
        assertEquals(1, rows.size());
        assertEquals("T1", rows.get(0).txnId);
        assertEquals("b@instapay", rows.get(0).payeeIpa);
        assertEquals("SUCCESS", rows.get(0).status);
        db.clearHistory();
        assertEquals(0, db.listStoreTxnHistory().size());
    }
}
