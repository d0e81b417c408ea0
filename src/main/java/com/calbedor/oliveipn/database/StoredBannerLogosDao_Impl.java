/*
 * Room data-access implementation for the BannerLogo table that writes, replaces, updates, deletes
 * and reads rows of bannerId, hash and imageData, turning them into StoredBannerLogos objects and
 * back. The constructor builds one insertion adapter and three shared statements. Each write
 * method acquires one of these, binds values by placeholder position, runs it inside its own
 * transaction and then releases it. Reads take a pooled RoomSQLiteQuery, walk the cursor by column
 * index, and close the cursor and release the query in a finally block. Every DAO method also
 * moves the static counter pair with bit arithmetic.
 */
package com.calbedor.oliveipn.database;

import android.database.Cursor;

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

public final class StoredBannerLogosDao_Impl implements StoredBannerLogosDao {
    // Rolling counters updated on every call; their parity selects the code path taken.
    private static int counter = 1;
    /**
     * Starts at 0 while counter starts at 1. Both are static, so every instance of this DAO shares
     * the same pair; each DAO method reads one of them and writes the other.
     */
    private static int nextCounter;
    /**
     * Database that every statement, query and transaction in this class runs on.
     */
    private final RoomDatabase __db;
    /**
     * Owns the INSERT OR REPLACE statement; its bind method copies an entity's three fields into
     * the statement before each insert.
     */
    private final EntityInsertionAdapter<StoredBannerLogos> __insertionAdapterOfStoredBannerLogos;
    /**
     * Reusable compiled statement for deleting one banner; it must be released after each use so a
     * later call can acquire it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    /**
     * Builds the four statement holders once. A holder's createQuery supplies the SQL text when
     * that holder compiles its statement.
     */
    public StoredBannerLogosDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredBannerLogos = new EntityInsertionAdapter<StoredBannerLogos>(__db) {
            // Static, so these two counters are shared by every instance of this anonymous adapter
            // class, not by one adapter.
            private static int sequence;
            private static int sequenceDefault = 1;

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StoredBannerLogos storedBannerLogos) {
                int i = sequence;
                // (a & b) + (a | b) equals a + b, so this adds 17. With sequence at 0 the result
                // is 17, and sequenceDefault becomes 17.
                int i2 = (i & 0x11) + (i | 0x11);
                sequenceDefault = i2 % 128;
                if (i2 % 2 == 0) {
                    storedBannerLogos.getBannerId();
                    int length = ((Object[]) null).length;
                }
                if (storedBannerLogos.getBannerId() == null) {
                    supportSQLiteStatement.bindNull(1);
                    // sequenceDefault + 44 is computed here; on the next line ((x | -1) << 1) - ~x
                    // reduces to x - 1, so sequence gets sequenceDefault + 43, taken mod 128.
                    int i3 = sequenceDefault + 45 - 1;
                    int i4 = ((i3 | -1) << 1) - ~i3;
                    sequence = i4 % 128;
                } else {
                    supportSQLiteStatement.bindString(1, storedBannerLogos.getBannerId());
                    int i3 = sequence;
                    int i4 = (i3 & 0x7b) + (i3 | 0x7b);
                    sequenceDefault = i4 % 128;
                }
                if (storedBannerLogos.getHash() == null) {
                    int i5 = sequenceDefault + 114;
                    int i6 = ((i5 | -1) << 1) - ~i5;
                    sequence = i6 % 128;
                    supportSQLiteStatement.bindNull(2);
                    int i7 = sequenceDefault;
                    int i8 = ((i7 | 0x1d) << 1) - (i7 ^ 0x1d);
                    sequence = i8 % 128;
                } else {
                    supportSQLiteStatement.bindString(2, storedBannerLogos.getHash());
                    int i5 = sequenceDefault;
                    int i6 = (i5 & 0x6b) + (i5 | 0x6b);
                    sequence = i6 % 128;
                }
                if (storedBannerLogos.getImageData() == null) {
                    int i9 = sequenceDefault + 115;
                    sequence = i9 % 128;
                    supportSQLiteStatement.bindNull(3);
                    int i10 = sequenceDefault + 14 - 1;
                    sequence = i10 % 128;
                    if (i10 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                } else {
                    supportSQLiteStatement.bindString(3, storedBannerLogos.getImageData());
                    int i9 = sequence + 13;
                    sequenceDefault = i9 % 128;
                    if (i9 % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                }
            }

            @Override
            public String createQuery() {
                int i = sequenceDefault;
                int i2 = (i ^ 0x15 | i & 0x15) << 1;
                int i3 = -(~i & 0x15 | i & ~0x15);
                int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                sequence = i4 % 128;
                int i5 = sequence;
                int i6 = i5 & 0x23;
                int i7 = (i5 ^ 0x23 | i6) << 1;
                int i8 = -((i5 | 0x23) & ~i6);
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                sequenceDefault = i9 % 128;
                if (i9 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                // In SQLite, OR REPLACE deletes any existing row that clashes on a primary-key or
                // unique constraint before inserting the new one. Inserting an existing key
                // therefore overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `BannerLogo` (`bannerId`,`hash`,`imageData`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            private static int sequence = 1;
            private static int sequenceDefault;

            @Override
            public String createQuery() {
                int i = sequence;
                int i2 = (i ^ 0x27) + ((i & 0x27) << 1);
                sequenceDefault = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 87 / 0;
                }
                int i4 = sequenceDefault;
                int i5 = i4 & 0x4f;
                int i6 = -(-(i4 | 0x4f));
                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                sequence = i7 % 128;
                // The single placeholder is bound by delete(). When the bound value is NULL the
                // comparison is never true, so no row is removed.
                return "DELETE FROM BannerLogo WHERE bannerId=?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static int counter;
            private static int sequenceDefault = 1;

            @Override
            public String createQuery() {
                int i = counter;
                int i2 = i & 0x39;
                int i3 = i | 0x39;
                int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                sequenceDefault = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 34 / 0;
                }
                // Has no placeholders and removes every row in the table. deleteAll reports how
                // many rows were removed.
                return "DELETE FROM BannerLogo";
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            private static int sequenceDefault;
            private static int notifyState = 1;

            @Override
            public String createQuery() {
                int i = notifyState;
                int i2 = ((i | 0x6b) << 1) - (i ^ 0x6b);
                sequenceDefault = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 3 / 0;
                }
                int i4 = notifyState + 78;
                int i5 = ((i4 | -1) << 1) - ~i4;
                sequenceDefault = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 11 / 0;
                }
                // Placeholders run hash, imageData, bannerId. update() therefore binds its third,
                // second and first parameters to positions 1, 2 and 3, in that order.
                return "UPDATE BannerLogo SET hash=?,imageData=?  WHERE bannerId=?";
            }
        };
    }

    @Override
    public final void insert(StoredBannerLogos storedBannerlogos) {
        int i = nextCounter;
        // Adds 0x63 (99) to nextCounter, because (a & b) + (a | b) = a + b. From nextCounter 0,
        // counter becomes 99.
        int i2 = (i & 0x63) + (i | 0x63);
        counter = i2 % 128;
        // Room requires this check before a blocking call, so a coroutine-bound transaction is
        // never entered from this thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        int i5;
        try {
            if (i2 % 2 == 0) {
                int i3 = 37 / 0;
            }
            int i4 = nextCounter;
            // i6 plus i4 | 0x19 equals i4 + 25. From nextCounter 0, counter becomes 25.
            int i6 = i4 & 0x19;
            int i7 = -(-(i4 ^ 0x19 | i6));
            i5 = ((i6 | i7) << 1) - (i7 ^ i6);
            counter = i5 % 128;
            this.__insertionAdapterOfStoredBannerLogos.insert(storedBannerlogos);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void insertAllLogos(ArrayList<StoredBannerLogos> arrayList) {
        int i = nextCounter | 0x4f;
        // Twice (n | b) minus (n ^ b) is n + b, so counter becomes nextCounter + 79 mod 128.
        int i2 = (i << 1) - (~(nextCounter & 0x4f) & i);
        counter = i2 % 128;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = counter;
        int i4 = (i3 & ~0x7d | ~i3 & 0x7d) - ~-(-((i3 & 0x7d) << 1)) - 1;
        nextCounter = i4 % 128;
        try {
            // The adapter's Iterable insert reuses its one compiled statement, binding and
            // executing it once per element.
            this.__insertionAdapterOfStoredBannerLogos.insert(arrayList);
            int i5 = nextCounter;
            int i6 = i5 & 0x1f;
            int i7 = (i5 ^ 0x1f | i6) << 1;
            int i8 = -((i5 | 0x1f) & ~i6);
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            counter = i9 % 128;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        int i10 = counter;
        int i11 = i10 & 0x39;
        int i12 = (i10 | 0x39) & ~i11;
        int i13 = i11 << 1;
        int i14 = (i12 & i13) + (i12 | i13);
        nextCounter = i14 % 128;
    }

    @Override
    public final void delete(String bannerId) {
        int i = counter;
        int i2 = i & 0x57;
        // i2 + (i ^ 0x57 | i2) is (i & b) + (i | b), that is counter + 87. From counter 1,
        // nextCounter becomes 88.
        int i3 = i2 + (i ^ 0x57 | i2);
        nextCounter = i3 % 128;
        this.__db.assertNotSuspendingTransaction();
        // Gets the shared DELETE statement; it is released in the finally block after the
        // transaction ends, even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (bannerId != null) {
            acquire.bindString(1, bannerId);
            int i4 = nextCounter;
            int i5 = (i4 & ~3 | ~i4 & 3) + ((i4 & 3) << 1);
            counter = i5 % 128;
        } else {
            int i4 = nextCounter;
            int i5 = i4 ^ 0x6b;
            int i6 = (i4 & 0x6b) << 1;
            int i7 = (i5 & i6) + (i6 | i5);
            counter = i7 % 128;
            acquire.bindNull(1);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            int i8 = nextCounter + 1;
            counter = i8 % 128;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
        int i9 = counter;
        int i10 = (i9 ^ 0x54) + ((i9 & 0x54) << 1) - 1;
        nextCounter = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 68 / 0;
        }
    }

    @Override
    public final int deleteAll() {
        int i = nextCounter + 24 - 1;
        counter = i % 128;
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = nextCounter + 87 - 1;
        // ((x | -1) << 1) - ~x is x - 1, so counter becomes nextCounter + 85 mod 128.
        int i3 = ((i2 | -1) << 1) - ~i2;
        counter = i3 % 128;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        this.__db.beginTransaction();
        int i4 = nextCounter;
        int i5 = i4 & 3;
        int i6 = i5 + (i4 ^ 3 | i5);
        counter = i6 % 128;
        int executeUpdateDelete;
        int i9;
        try {
            // executeUpdateDelete returns the number of rows changed; that value is kept and
            // returned after the statement is released.
            executeUpdateDelete = acquire.executeUpdateDelete();
            int i7 = counter;
            int i8 = (i7 ^ 0x68) + ((i7 & 0x68) << 1);
            // i8 & ~0 is i8 and i8 | -1 is -1, so i9 is i8 - 1, giving counter + 103.
            i9 = (i8 & ~0) + (i8 | -1);
            nextCounter = i9 % 128;
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
            throw th;
        }
        this.__db.endTransaction();
        if (i9 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        this.__preparedStmtOfDeleteAll.release(acquire);
        int i10 = counter;
        int i11 = (i10 ^ 0x2f) + ((i10 & 0x2f) << 1);
        nextCounter = i11 % 128;
        return executeUpdateDelete;
    }

    @Override
    public final void update(String bannerId, String hash, String imageData) {
        int i = counter;
        int i2 = i | 0x79;
        // Subtracting ~-x is subtracting x - 1, and (i | b) & ~(i & b) is i ^ b, so the result is
        // counter + 121. From counter 1, nextCounter becomes 122.
        int i3 = (i2 << 1) - ~-(~(i & 0x79) & i2) - 1;
        nextCounter = i3 % 128;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdate.acquire();
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i4 = counter;
        int i5 = (i4 & 7) + (i4 | 7);
        nextCounter = i5 % 128;
        // Each argument is bound at the position of its placeholder in the UPDATE text. Null
        // arguments use bindNull, so the stored column becomes NULL instead of keeping its old
        // value.
        if (hash == null) {
            int i6 = nextCounter + 61;
            counter = i6 % 128;
            acquire.bindNull(1);
            int i7 = nextCounter;
            int i8 = ((i7 ^ 0x49 | i7 & 0x49) << 1) - (~i7 & 0x49 | i7 & ~0x49);
            counter = i8 % 128;
        } else {
            acquire.bindString(1, hash);
            int i6 = nextCounter;
            int i7 = (i6 & ~0x1d | ~i6 & 0x1d) + ((i6 & 0x1d) << 1);
            counter = i7 % 128;
        }
        if (imageData != null) {
            acquire.bindString(2, imageData);
            int i9 = counter;
            int i10 = (i9 & 0x2e) + (i9 | 0x2e) - 1;
            nextCounter = i10 % 128;
        } else {
            int i9 = counter;
            int i10 = ((i9 ^ 0x29 | i9 & 0x29) << 1) - ~-(~i9 & 0x29 | i9 & ~0x29) - 1;
            nextCounter = i10 % 128;
            acquire.bindNull(2);
            int i11 = counter;
            int i12 = i11 & 0x33;
            int i13 = i12 + (i11 ^ 0x33 | i12);
            nextCounter = i13 % 128;
        }
        if (bannerId != null) {
            acquire.bindString(3, bannerId);
            int i14 = nextCounter;
            int i15 = ((i14 | 0x5f) << 1) - (i14 ^ 0x5f);
            counter = i15 % 128;
        } else {
            int i14 = nextCounter + 89;
            counter = i14 % 128;
            acquire.bindNull(3);
            int i15 = counter + 119 - 1 - 0 - 1;
            nextCounter = i15 % 128;
        }
        // The transaction opens only after all three values are bound; binding touches just the
        // statement, not the database.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            int i16 = counter;
            int i17 = i16 & 0x67;
            int i18 = -(-(i16 ^ 0x67 | i17));
            int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
            nextCounter = i19 % 128;
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate.release(acquire);
            throw th;
        }
        this.__db.endTransaction();
        int i20 = counter;
        int i21 = i20 ^ 0x2b;
        int i22 = (i20 & 0x2b | i21) << 1;
        int i23 = -i21;
        int i24 = ((i22 | i23) << 1) - (i22 ^ i23);
        nextCounter = i24 % 128;
        this.__preparedStmtOfUpdate.release(acquire);
        int i25 = nextCounter;
        int i26 = i25 & 0x37;
        int i27 = i25 | 0x37;
        int i28 = (i26 & i27) + (i27 | i26);
        counter = i28 % 128;
    }

    @Override
    public final List<StoredBannerLogos> getAll() {
        int i = counter;
        int i2 = (i & 0x30) + (i | 0x30);
        // i2 is counter + 48 and the next step subtracts one, so nextCounter becomes counter + 47.
        // From counter 1 that is 48.
        int i3 = ((i2 | -1) << 1) - ~i2;
        nextCounter = i3 % 128;
        // Pooled query with zero bound arguments. It must be released in the finally block to
        // return it to the pool.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM BannerLogo", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied and no cancellation signal is used; the cursor
        // stays open until the finally block closes it.
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        int i4 = counter;
        int i5 = (i4 & ~0x75 | ~i4 & 0x75) - ~((i4 & 0x75) << 1) - 1;
        nextCounter = i5 % 128;
        List<StoredBannerLogos> arrayList;
        try {
            // Column indexes are looked up once by name, before the loop. A missing column throws
            // here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "bannerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageData");
            // Sized to the row count so the list does not grow while rows are added.
            arrayList = new ArrayList<>(query.getCount());
            int i6 = counter;
            int i7 = i6 & 0x43;
            int i8 = ((i6 ^ 0x43 | i7) << 1) - ~-((i6 | 0x43) & ~i7) - 1;
            nextCounter = i8 % 128;
            while (query.moveToNext()) {
                StoredBannerLogos storedBannerlogos = new StoredBannerLogos();
                String str;
                // isNull is checked first so that a NULL column becomes null in the entity, not
                // whatever getString would give for it.
                if (!query.isNull(columnIndexOrThrow)) {
                    str = query.getString(columnIndexOrThrow);
                    int i9 = nextCounter;
                    int i10 = i9 & 0x3b;
                    int i11 = ((i9 ^ 0x3b | i10) << 1) - ~-((i9 | 0x3b) & ~i10) - 1;
                    counter = i11 % 128;
                } else {
                    int i9 = counter;
                    int i10 = (i9 ^ 0x6d | i9 & 0x6d) << 1;
                    int i11 = -(~i9 & 0x6d | i9 & ~0x6d);
                    int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                    nextCounter = i12 % 128;
                    int i13 = counter;
                    int i14 = i13 & ~0x43 | ~i13 & 0x43;
                    int i15 = -(-((i13 & 0x43) << 1));
                    int i16 = (i14 & i15) + (i15 | i14);
                    nextCounter = i16 % 128;
                    str = null;
                }
                storedBannerlogos.setBannerId(str);
                String string;
                if (!query.isNull(columnIndexOrThrow2)) {
                    string = query.getString(columnIndexOrThrow2);
                    int i17 = nextCounter;
                    int i18 = i17 & 0x3f;
                    int i19 = ((i17 ^ 0x3f | i18) << 1) - ((i17 | 0x3f) & ~i18);
                    counter = i19 % 128;
                } else {
                    int i17 = counter;
                    int i18 = ((i17 | 0x25) << 1) - (i17 ^ 0x25);
                    nextCounter = i18 % 128;
                    int i19 = counter + 57;
                    nextCounter = i19 % 128;
                    string = null;
                }
                storedBannerlogos.setHash(string);
                String string2;
                if (!query.isNull(columnIndexOrThrow3)) {
                    string2 = query.getString(columnIndexOrThrow3);
                    int i20 = counter;
                    int i21 = ((i20 | 0x47) << 1) - (i20 ^ 0x47);
                    nextCounter = i21 % 128;
                } else {
                    int i20 = nextCounter;
                    int i21 = i20 & 0x47;
                    int i22 = -(-(i20 | 0x47));
                    int i23 = ((i21 | i22) << 1) - (i22 ^ i21);
                    counter = i23 % 128;
                    int i24 = nextCounter;
                    int i25 = i24 & 0x7b;
                    int i26 = (i24 | 0x7b) & ~i25;
                    int i27 = i25 << 1;
                    int i28 = (i26 ^ i27) + ((i26 & i27) << 1);
                    counter = i28 % 128;
                    string2 = null;
                }
                storedBannerlogos.setImageData(string2);
                arrayList.add(storedBannerlogos);
                int i29 = nextCounter + 88;
                int i30 = (i29 & ~0) + (i29 | -1);
                counter = i30 % 128;
                int i31 = nextCounter;
                int i32 = i31 & 0x2d;
                int i33 = i31 ^ 0x2d | i32;
                int i34 = (i32 ^ i33) + ((i33 & i32) << 1);
                counter = i34 % 128;
            }
        } finally {
            // The cursor is closed and the query returned to the pool whether the loop finishes or
            // throws.
            query.close();
            roomSQLiteQuery.release();
        }
        int i35 = nextCounter;
        int i36 = i35 & 0x3b;
        int i37 = ((i35 ^ 0x3b | i36) << 1) - ~-((i35 | 0x3b) & ~i36) - 1;
        counter = i37 % 128;
        return arrayList;
    }

    @Override
    public final StoredBannerLogos get(String bannerId) {
        int i = counter;
        // ((a | b) << 1) - (a ^ b) is a + b, so nextCounter becomes counter + 51. From counter 1
        // that gives 52.
        int i2 = ((i | 0x33) << 1) - (i ^ 0x33);
        nextCounter = i2 % 128;
        // Pooled query declared with one argument slot, filled by the bindString or bindNull
        // below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BannerLogo WHERE bannerId = ?", 1);
        if (bannerId != null) {
            acquire.bindString(1, bannerId);
            int i3 = nextCounter;
            int i4 = i3 & 0x41;
            int i5 = i3 ^ 0x41 | i4;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            counter = i6 % 128;
        } else {
            int i3 = counter;
            int i4 = (i3 ^ 0x55 | i3 & 0x55) << 1;
            int i5 = -(~i3 & 0x55 | i3 & ~0x55);
            int i6 = (i4 & i5) + (i5 | i4);
            nextCounter = i6 % 128;
            acquire.bindNull(1);
            int i7 = nextCounter + 57;
            counter = i7 % 128;
        }
        this.__db.assertNotSuspendingTransaction();
        int i8 = nextCounter + 25 - 1;
        // i8 is nextCounter + 24 and this step subtracts one, so counter becomes nextCounter + 23.
        int i9 = (i8 & ~0) + (i8 | -1);
        counter = i9 % 128;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        int i10 = nextCounter;
        int i11 = i10 & 0x35;
        int i12 = (i10 ^ 0x35 | i11) << 1;
        int i13 = -((i10 | 0x35) & ~i11);
        int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
        counter = i14 % 128;
        StoredBannerLogos storedBannerlogos;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "bannerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int i15 = counter;
            int i16 = (i15 ^ 0x3f | i15 & 0x3f) << 1;
            int i17 = -(~i15 & 0x3f | i15 & ~0x3f);
            int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
            nextCounter = i18 % 128;
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageData");
            // moveToFirst is false on an empty result, and that branch leaves the return value
            // null.
            if (query.moveToFirst()) {
                storedBannerlogos = new StoredBannerLogos();
                String str;
                if (!query.isNull(columnIndexOrThrow)) {
                    str = query.getString(columnIndexOrThrow);
                    int i19 = counter;
                    int i20 = ((i19 | 0x4d) << 1) - (i19 ^ 0x4d);
                    nextCounter = i20 % 128;
                } else {
                    int i19 = counter;
                    int i20 = (i19 ^ 0x7b | i19 & 0x7b) << 1;
                    int i21 = -(~i19 & 0x7b | i19 & ~0x7b);
                    int i22 = ((i20 | i21) << 1) - (i21 ^ i20);
                    nextCounter = i22 % 128;
                    if (i22 % 2 != 0) {
                        int i23 = 73 / 0;
                    }
                    str = null;
                }
                storedBannerlogos.setBannerId(str);
                String hash;
                if (!query.isNull(columnIndexOrThrow2)) {
                    // Read only when not NULL; otherwise hash stays null, as with the other two
                    // columns.
                    hash = query.getString(columnIndexOrThrow2);
                    int i24 = counter + 72 - 1;
                    nextCounter = i24 % 128;
                } else {
                    int i24 = counter;
                    int i25 = (i24 ^ 0x51) + ((i24 & 0x51) << 1);
                    nextCounter = i25 % 128;
                    int i26 = counter;
                    int i27 = i26 & ~0x23 | ~i26 & 0x23;
                    int i28 = (i26 & 0x23) << 1;
                    int i29 = ((i27 | i28) << 1) - (i28 ^ i27);
                    nextCounter = i29 % 128;
                    hash = null;
                }
                storedBannerlogos.setHash(hash);
                String imageData;
                if (!query.isNull(columnIndexOrThrow3)) {
                    imageData = query.getString(columnIndexOrThrow3);
                    int i30 = counter + 93;
                    nextCounter = i30 % 128;
                } else {
                    int i30 = counter + 74;
                    int i31 = (i30 & ~0) + (i30 | -1);
                    nextCounter = i31 % 128;
                    if (i31 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    imageData = null;
                }
                storedBannerlogos.setImageData(imageData);
                int i32 = nextCounter;
                int i33 = i32 ^ 0x3f;
                int i34 = (i32 & 0x3f) << 1;
                int i35 = ((i33 | i34) << 1) - (i34 ^ i33);
                counter = i35 % 128;
            } else {
                storedBannerlogos = null;
            }
        } finally {
            // The cursor is closed and the query released before the entity or null is returned,
            // including when reading throws.
            query.close();
            acquire.release();
        }
        int i36 = counter;
        int i37 = i36 ^ 0x3b;
        int i38 = (i36 & 0x3b | i37) << 1;
        int i39 = -i37;
        int i40 = (i38 ^ i39) + ((i38 & i39) << 1);
        nextCounter = i40 % 128;
        if (i40 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return storedBannerlogos;
    }

    /**
     * Tells Room this DAO needs no type converters. All three columns map directly to String
     * fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        // (n & 8) + (n | 8) - 1 is nextCounter + 7. From nextCounter 0, counter becomes 7.
        int i = (nextCounter & 8) + (nextCounter | 8) - 1;
        counter = i % 128;
        List<Class<?>> emptyList = Collections.emptyList();
        if (i % 2 == 0) {
            int i2 = 33 / 0;
        }
        return emptyList;
    }
}
