/*
 * Stores and reads configuration entries in the OliveCrypto table, which has key, value and
 * isEncrypted columns, by running SQL through Room. Each write runs inside a Room transaction: an
 * adapter or shared statement binds a ConfigItem or its arguments, executes, marks the transaction
 * successful and then ends it, so an exception rolls the write back. Each read acquires a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, maps cursor rows to ConfigItem objects, then
 * closes the cursor and releases the query. Two static counters are advanced on each call and are
 * shared by all instances.
 */
package com.calbedor.oliveipn.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructor builds one adapter or shared statement per write and keeps it, so each write's
 * SQL text is defined once and its statement reused across calls.
 */
public final class ConfigItemDao_Impl implements ConfigItemDao {
    // Obfuscation counters: the parity of each update picks the branch taken, and some branches fail on purpose.
    private static int flowCounter = 1;
    /**
     * Starts at 0 and is updated together with flowCounter: each update adds an odd constant to
     * one counter and stores the sum modulo 128 in the other, so both stay within 0 to 127. For
     * example, the first insert computes 1 + 77 = 78 and stores 78 here.
     */
    private static int flowCounterShadow;
    /**
     * Supplies transactions and query execution; each query method asserts it is not inside a
     * suspending transaction before using it.
     */
    private final RoomDatabase __db;
    /**
     * Backs insert with INSERT OR REPLACE, so a row that collides on a uniqueness constraint is
     * replaced, and insert still returns the new row id.
     */
    private final EntityInsertionAdapter<ConfigItem> __insertionAdapterOfConfigItem;
    /**
     * Backs insertAll with INSERT OR IGNORE, so colliding rows are skipped and keep their stored
     * contents; executeInsert reports -1 for a row that was skipped.
     */
    private final EntityInsertionAdapter<ConfigItem> __insertionAdapterOfConfigItem_1;
    /**
     * Backs update; rows are matched by their key column.
     */
    private final EntityDeletionOrUpdateAdapter<ConfigItem> __updateAdapterOfConfigItem;
    /**
     * Each shared statement is acquired before binding and released after execution, which hands
     * the compiled statement back for reuse by the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteExcept;
    private final SharedSQLiteStatement __preparedStmtOfDeleteItem;
    private final SharedSQLiteStatement __preparedStmtOfUpdateByKey;

    /**
     * All adapters and shared statements are tied to the same database handle, so their
     * transactions and statements share one connection source.
     */
    public ConfigItemDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfConfigItem = new EntityInsertionAdapter<ConfigItem>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OliveCrypto` (`key`,`value`,`isEncrypted`) VALUES (?,?,?)";
            }

            // Placeholders 1 to 3 follow the column list. A null key or value is bound as SQL
            // NULL, and the boolean is stored as an integer, so isEncrypted true becomes 1 and
            // false becomes 0.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ConfigItem configItem) {
                if (configItem.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, configItem.getKey());
                }
                if (configItem.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, configItem.getValue());
                }
                supportSQLiteStatement.bindLong(3, configItem.isEncrypted() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfConfigItem_1 = new EntityInsertionAdapter<ConfigItem>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR IGNORE INTO `OliveCrypto` (`key`,`value`,`isEncrypted`) VALUES (?,?,?)";
            }

            // Binding matches the replace adapter exactly; the two adapters differ only in their
            // conflict clause.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ConfigItem configItem) {
                if (configItem.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, configItem.getKey());
                }
                if (configItem.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, configItem.getValue());
                }
                supportSQLiteStatement.bindLong(3, configItem.isEncrypted() ? 1 : 0);
            }
        };
        this.__updateAdapterOfConfigItem = new EntityDeletionOrUpdateAdapter<ConfigItem>(roomDatabase) {
            public String createQuery() {
                // SET key uses the same key as the WHERE clause, so the key never changes and only
                // value and isEncrypted are rewritten. OR ABORT stops the statement on a
                // constraint conflict.
                return "UPDATE OR ABORT `OliveCrypto` SET `key` = ?,`value` = ?,`isEncrypted` = ? WHERE `key` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, ConfigItem configItem) {
                if (configItem.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, configItem.getKey());
                }
                if (configItem.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, configItem.getValue());
                }
                supportSQLiteStatement.bindLong(3, configItem.isEncrypted() ? 1 : 0);
                // Placeholder 4 is the WHERE key. A null key binds NULL, and key = NULL matches no
                // row, so such an update changes 0 rows.
                if (configItem.getKey() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, configItem.getKey());
                }
            }
        };
        this.__preparedStmtOfUpdateByKey = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Only the value column changes; isEncrypted keeps whatever is stored.
                return "UPDATE OliveCrypto SET value = ? WHERE key = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM OliveCrypto";
            }
        };
        this.__preparedStmtOfDeleteExcept = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // There is a single placeholder, so exactly one key can be kept. NOT IN against a
                // NULL argument is never true, so a null key deletes nothing.
                return "DELETE FROM OliveCrypto WHERE key NOT IN (?)";
            }
        };
        this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM OliveCrypto WHERE key = ?";
            }
        };
    }

    @Override
    public final long insert(ConfigItem configItem) {
        int step = flowCounter + 77;
        flowCounterShadow = step % 128;
        if (step % 2 != 0) {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();
            try {
                int length = ((Object[]) null).length;
            } finally {
                this.__db.endTransaction();
            }
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();
        }
        long insertAndReturnId;
        try {
            step = flowCounterShadow + 105;
            flowCounter = step % 128;
            insertAndReturnId = this.__insertionAdapterOfConfigItem.insertAndReturnId(configItem);
            this.__db.setTransactionSuccessful();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            step = flowCounterShadow + 13;
            flowCounter = step % 128;
        } finally {
            this.__db.endTransaction();
        }
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return insertAndReturnId;
    }

    @Override
    public final long[] insertAll(ConfigItem[] configItems) {
        flowCounterShadow = (flowCounter + 43) % 128;
        // The assertion runs before beginTransaction, so a call made from inside a suspending
        // transaction fails before any write starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        long[] insertAndReturnIdsArray;
        try {
            flowCounterShadow = (flowCounter + 55) % 128;
            insertAndReturnIdsArray = this.__insertionAdapterOfConfigItem_1.insertAndReturnIdsArray(configItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        flowCounter = (flowCounterShadow + 9) % 128;
        int step = flowCounter + 93;
        flowCounterShadow = step % 128;
        if (step % 2 != 0) {
            int quotient = 97 / 0;
        }
        return insertAndReturnIdsArray;
    }

    @Override
    public final int update(ConfigItem configItem) {
        int step = flowCounterShadow + 117;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();
        } else {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();
            int quotient = 76 / 0;
        }
        int handle;
        try {
            step = flowCounterShadow + 37;
            flowCounter = step % 128;
            // handle binds the item to all four placeholders, runs the UPDATE and returns the
            // changed-row count.
            handle = this.__updateAdapterOfConfigItem.handle(configItem);
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        step = flowCounter + 63;
        flowCounterShadow = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return handle;
    }

    @Override
    public final int updateByKey(String key, String value) {
        flowCounterShadow = (flowCounter + 61) % 128;
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfUpdateByKey;
        flowCounterShadow = (flowCounter + 53) % 128;
        // acquire hands out the shared compiled statement; the finally block below releases it so
        // later calls can reuse it.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // A null value writes SQL NULL into the value column rather than an empty string.
        if (value != null) {
            acquire.bindString(1, value);
            flowCounter = (flowCounterShadow + 93) % 128;
        } else {
            flowCounterShadow = (flowCounter + 63) % 128;
            acquire.bindNull(1);
            flowCounterShadow = (flowCounter + 123) % 128;
        }
        if (key != null) {
            acquire.bindString(2, key);
            flowCounter = (flowCounterShadow + 97) % 128;
        } else {
            flowCounter = (flowCounterShadow + 49) % 128;
            acquire.bindNull(2);
            flowCounterShadow = (flowCounter + 115) % 128;
        }
        // The transaction begins only after binding, and the finally block both ends it and
        // releases the statement, so a failing execute leaves neither open.
        this.__db.beginTransaction();
        int executeUpdateDelete;
        int step;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            step = flowCounterShadow + 115;
            flowCounter = step % 128;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateByKey.release(acquire);
        }
        if (step % 2 == 0) {
            int quotient = 90 / 0;
        }
        step = flowCounterShadow + 53;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        flowCounter = (flowCounterShadow + 91) % 128;
        return executeUpdateDelete;
    }

    @Override
    public final int deleteAll() {
        int step = flowCounter + 41;
        flowCounterShadow = step % 128;
        SharedSQLiteStatement sharedSQLiteStatement;
        if (step % 2 == 0) {
            this.__db.assertNotSuspendingTransaction();
            sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
        } else {
            this.__db.assertNotSuspendingTransaction();
            sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
            int length = ((Object[]) null).length;
        }
        step = flowCounterShadow + 15;
        flowCounter = step % 128;
        SupportSQLiteStatement acquire;
        if (step % 2 != 0) {
            acquire = sharedSQLiteStatement.acquire();
            this.__db.beginTransaction();
        } else {
            acquire = sharedSQLiteStatement.acquire();
            this.__db.beginTransaction();
            int quotient = 2 / 0;
        }
        flowCounter = (flowCounterShadow + 31) % 128;
        int executeUpdateDelete;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            step = flowCounter + 71;
            flowCounterShadow = step % 128;
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
            throw th;
        }
        // The success path follows the same order, ending the transaction first and releasing the
        // statement afterwards.
        this.__db.endTransaction();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        this.__preparedStmtOfDeleteAll.release(acquire);
        step = flowCounterShadow + 25;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int quotient = 93 / 0;
        }
        return executeUpdateDelete;
    }

    @Override
    public final int deleteExcept(String key) {
        flowCounterShadow = (flowCounter + 7) % 128;
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and released in the finally block after
        // execution.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteExcept.acquire();
        int step = flowCounter + 19;
        flowCounterShadow = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (key == null) {
            step = flowCounter + 43;
            flowCounterShadow = step % 128;
            if (step % 2 != 0) {
                acquire.bindNull(0);
            } else {
                acquire.bindNull(1);
            }
        } else {
            acquire.bindString(1, key);
            flowCounterShadow = (flowCounter + 11) % 128;
        }
        this.__db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            flowCounterShadow = (flowCounter + 85) % 128;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteExcept.release(acquire);
        }
        flowCounterShadow = (flowCounter + 69) % 128;
        step = flowCounterShadow + 53;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return executeUpdateDelete;
    }

    @Override
    public final int deleteItem(String key) {
        flowCounterShadow = (flowCounter + 31) % 128;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteItem.acquire();
        int step = flowCounterShadow + 67;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (key != null) {
            acquire.bindString(1, key);
            flowCounter = (flowCounterShadow + 31) % 128;
        } else {
            acquire.bindNull(1);
            flowCounter = (flowCounterShadow + 121) % 128;
        }
        // Follows the same sequence as the other shared-statement writes: bind, begin, execute,
        // mark successful, then end and release in finally.
        this.__db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = acquire.executeUpdateDelete();
            flowCounterShadow = (flowCounter + 119) % 128;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteItem.release(acquire);
        }
        step = flowCounterShadow + 1;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        flowCounterShadow = (flowCounter + 1) % 128;
        return executeUpdateDelete;
    }

    @Override
    public final int count() {
        RoomSQLiteQuery roomSQLiteQuery;
        int step = flowCounter + 105;
        flowCounterShadow = step % 128;
        int result;
        if (step % 2 == 0) {
            roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM OliveCrypto", 0);
            result = 0;
        } else {
            roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM OliveCrypto", 0);
            result = 1;
        }
        flowCounterShadow = (flowCounter + 9) % 128;
        this.__db.assertNotSuspendingTransaction();
        // The finally block closes the cursor and returns the pooled query whether reading
        // succeeds or throws.
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            if (query.moveToFirst()) {
                step = flowCounter + 107;
                flowCounterShadow = step % 128;
                if (step % 2 != 0) {
                    result = query.getInt(1);
                } else {
                    result = query.getInt(0);
                }
            }
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
        step = flowCounterShadow + 27;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int quotient = 90 / 0;
        }
        return result;
    }

    @Override
    public final List<ConfigItem> selectAll() {
        RoomSQLiteQuery roomSQLiteQuery;
        int step = flowCounterShadow + 27;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM OliveCrypto", 1);
        } else {
            roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM OliveCrypto", 0);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        step = flowCounter + 31;
        flowCounterShadow = step % 128;
        // Some failure branches below leave the cursor and query open.
        boolean releaseOnError = true;
        List<ConfigItem> arrayList;
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if a column is missing, and that exception passes through the catch below.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            step = flowCounter + 85;
            flowCounterShadow = step % 128;
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isEncrypted");
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // The list is presized to the cursor's row count.
            arrayList = new ArrayList<>(query.getCount());
            flowCounter = (flowCounterShadow + 47) % 128;
            while (query.moveToNext()) {
                flowCounter = (flowCounterShadow + 121) % 128;
                String string;
                // SQL NULL in key or value becomes a Java null. For example, a row with key k,
                // value NULL and isEncrypted 1 becomes ConfigItem(k, null, true).
                if (!query.isNull(columnIndexOrThrow)) {
                    string = query.getString(columnIndexOrThrow);
                    flowCounterShadow = (flowCounter + 107) % 128;
                } else {
                    step = flowCounterShadow + 77;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        releaseOnError = false;
                        int length = ((Object[]) null).length;
                    }
                    flowCounterShadow = (flowCounter + 85) % 128;
                    string = null;
                }
                String string2;
                if (!query.isNull(columnIndexOrThrow2)) {
                    string2 = query.getString(columnIndexOrThrow2);
                    flowCounterShadow = (flowCounter + 73) % 128;
                } else {
                    step = flowCounter + 9;
                    flowCounterShadow = step % 128;
                    if (step % 2 != 0) {
                        releaseOnError = false;
                        int length = ((Object[]) null).length;
                    }
                    flowCounterShadow = (flowCounter + 37) % 128;
                    string2 = null;
                }
                boolean encrypted;
                // Any nonzero stored integer counts as encrypted, which covers the 1 written by
                // the adapters.
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    flowCounterShadow = (flowCounter + 89) % 128;
                    flowCounterShadow = (flowCounter + 119) % 128;
                    encrypted = true;
                } else {
                    flowCounter = (flowCounterShadow + 77) % 128;
                    encrypted = false;
                }
                ConfigItem configItem = new ConfigItem(string, string2, encrypted);
                flowCounter = (flowCounterShadow + 115) % 128;
                arrayList.add(configItem);
                flowCounterShadow = (flowCounter + 57) % 128;
            }
        } catch (Throwable th) {
            if (releaseOnError) {
                query.close();
                roomSQLiteQuery.release();
            }
            throw th;
        }
        // On normal completion the cursor is closed and the query returned to Room's pool before
        // the list is handed back.
        query.close();
        roomSQLiteQuery.release();
        flowCounterShadow = (flowCounter + 83) % 128;
        return arrayList;
    }

    @Override
    public final ConfigItem getConfigFromKey(String key) {
        flowCounter = (flowCounterShadow + 123) % 128;
        // The pooled query is sized for one bound argument; the finally block below releases it.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM OliveCrypto WHERE key = ?", 1);
        if (key == null) {
            flowCounter = (flowCounterShadow + 61) % 128;
            roomSQLiteQuery.bindNull(1);
            flowCounterShadow = (flowCounter + 99) % 128;
        } else {
            roomSQLiteQuery.bindString(1, key);
            flowCounterShadow = (flowCounter + 11) % 128;
        }
        this.__db.assertNotSuspendingTransaction();
        int step = flowCounter + 99;
        flowCounterShadow = step % 128;
        ConfigItem configItem = null;
        Cursor query;
        if (step % 2 != 0) {
            query = DBUtil.query(this.__db, roomSQLiteQuery, true, null);
        } else {
            query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        }
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "value");
            flowCounter = (flowCounterShadow + 101) % 128;
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isEncrypted");
            // Only the first row is read; if several rows share the key, the rest are ignored.
            if (query.moveToFirst()) {
                flowCounter = (flowCounterShadow + 21) % 128;
                String string;
                if (!query.isNull(columnIndexOrThrow)) {
                    string = query.getString(columnIndexOrThrow);
                    flowCounterShadow = (flowCounter + 69) % 128;
                } else {
                    flowCounter = (flowCounterShadow + 35) % 128;
                    flowCounterShadow = (flowCounter + 15) % 128;
                    string = null;
                }
                String string2;
                if (!query.isNull(columnIndexOrThrow2)) {
                    string2 = query.getString(columnIndexOrThrow2);
                    flowCounter = (flowCounterShadow + 73) % 128;
                } else {
                    flowCounter = (flowCounterShadow + 11) % 128;
                    string2 = null;
                }
                boolean encrypted = false;
                // A zero maps to false and any other stored integer maps to true.
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    flowCounter = (flowCounterShadow + 57) % 128;
                } else {
                    flowCounterShadow = (flowCounter + 73) % 128;
                    encrypted = true;
                }
                configItem = new ConfigItem(string, string2, encrypted);
                step = flowCounter + 63;
                flowCounterShadow = step % 128;
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
        flowCounterShadow = (flowCounter + 59) % 128;
        return configItem;
    }

    @Override
    public final int getCountConfigFromKey(String key) {
        int step = flowCounterShadow + 101;
        flowCounter = step % 128;
        RoomSQLiteQuery roomSQLiteQuery;
        if (step % 2 == 0) {
            roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM OliveCrypto WHERE key = ?", 0);
        } else {
            roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM OliveCrypto WHERE key = ?", 1);
        }
        if (key != null) {
            roomSQLiteQuery.bindString(1, key);
            flowCounter = (flowCounterShadow + 51) % 128;
        } else {
            step = flowCounterShadow + 21;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                roomSQLiteQuery.bindNull(1);
            } else {
                roomSQLiteQuery.bindNull(0);
            }
        }
        this.__db.assertNotSuspendingTransaction();
        flowCounterShadow = (flowCounter + 9) % 128;
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        int result = 0;
        try {
            if (query.moveToFirst()) {
                flowCounter = (flowCounterShadow + 11) % 128;
                // COUNT returns its value in column 0 of the single result row.
                result = query.getInt(0);
                flowCounterShadow = (flowCounter + 39) % 128;
            }
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
        flowCounter = (flowCounterShadow + 19) % 128;
        return result;
    }

    @Override
    public final List<ConfigItem> getConfigsFromKey(String key) {
        flowCounter = (flowCounterShadow + 1) % 128;
        // The argument fills placeholder 1; because the query object comes from a pool, it is
        // released after reading.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM OliveCrypto WHERE key = ?", 1);
        if (key != null) {
            roomSQLiteQuery.bindString(1, key);
            flowCounter = (flowCounterShadow + 35) % 128;
        } else {
            int step = flowCounterShadow + 43;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                roomSQLiteQuery.bindNull(0);
            } else {
                roomSQLiteQuery.bindNull(1);
            }
            flowCounter = (flowCounterShadow + 69) % 128;
        }
        this.__db.assertNotSuspendingTransaction();
        flowCounterShadow = (flowCounter + 95) % 128;
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        // One failure branch below leaves the cursor and query open.
        boolean releaseOnError = true;
        List<ConfigItem> arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
            int step = flowCounter + 115;
            flowCounterShadow = step % 128;
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isEncrypted");
            if (step % 2 != 0) {
                int quotient = 73 / 0;
            }
            arrayList = new ArrayList<>(query.getCount());
            flowCounter = (flowCounterShadow + 31) % 128;
            // moveToNext starts from before the first row, so each row is visited once and mapped
            // into the list.
            while (query.moveToNext()) {
                flowCounterShadow = (flowCounter + 59) % 128;
                String string;
                if (!query.isNull(columnIndexOrThrow)) {
                    string = query.getString(columnIndexOrThrow);
                    flowCounterShadow = (flowCounter + 27) % 128;
                } else {
                    step = flowCounter + 59;
                    flowCounterShadow = step % 128;
                    if (step % 2 != 0) {
                        releaseOnError = false;
                        int length = ((Object[]) null).length;
                    }
                    string = null;
                }
                String string2;
                if (!query.isNull(columnIndexOrThrow2)) {
                    string2 = query.getString(columnIndexOrThrow2);
                    flowCounterShadow = (flowCounter + 81) % 128;
                } else {
                    flowCounterShadow = (flowCounter + 109) % 128;
                    flowCounter = (flowCounterShadow + 105) % 128;
                    string2 = null;
                }
                boolean encrypted;
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    flowCounter = (flowCounterShadow + 5) % 128;
                    flowCounter = (flowCounterShadow + 119) % 128;
                    encrypted = true;
                } else {
                    flowCounterShadow = (flowCounter + 11) % 128;
                    encrypted = false;
                }
                ConfigItem configItem = new ConfigItem(string, string2, encrypted);
                step = flowCounterShadow + 19;
                flowCounter = step % 128;
                arrayList.add(configItem);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                flowCounter = (flowCounterShadow + 105) % 128;
            }
        } catch (Throwable th) {
            if (releaseOnError) {
                query.close();
                roomSQLiteQuery.release();
            }
            throw th;
        }
        query.close();
        roomSQLiteQuery.release();
        flowCounter = (flowCounterShadow + 113) % 128;
        flowCounter = (flowCounterShadow + 17) % 128;
        return arrayList;
    }

    /**
     * Returns an empty list: the entity's columns are bound as strings and as a boolean stored as
     * an integer, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        int step = flowCounter + 115;
        flowCounterShadow = step % 128;
        List<Class<?>> list = Collections.emptyList();
        if (step % 2 != 0) {
            int quotient = 32 / 0;
        }
        step = flowCounter + 117;
        flowCounterShadow = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }
}
