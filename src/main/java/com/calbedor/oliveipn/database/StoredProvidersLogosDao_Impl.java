/*
 * Reads and writes ProviderLogo rows for Room, turning each row's six text columns into a
 * StoredProvidersLogos object. Writes share one pattern: assert no suspending transaction is open,
 * begin a transaction, run the insertion adapter or an acquired shared delete statement, mark the
 * transaction successful, then end it, so a throw part way leaves nothing committed. Reads acquire
 * a RoomSQLiteQuery, run it through DBUtil.query and map columns found by name, closing the cursor
 * and releasing the query in a finally block. The two static counters are shared by every instance
 * and advanced as each method runs.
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

public final class StoredProvidersLogosDao_Impl implements StoredProvidersLogosDao {
    // Counters advanced on every call; their parity picks which of two equivalent paths is taken.
    private static int lastIndex = 0;
    /**
     * Like lastIndex this is static, so every DAO instance reads and overwrites the same value,
     * and each update keeps only the remainder modulo 128.
     */
    private static int rollingIndex = 1;
    /**
     * Database that frames every write in a transaction and runs every read; each query method
     * first asserts it is not inside a suspending transaction.
     */
    private final RoomDatabase __db;
    /**
     * Shared statement for deleting one provider's rows; delete acquires it, binds index 1, and
     * both catch blocks and the normal path hand it back with release so Room can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * Shared statement that clears the table; deleteAll releases it after the transaction ends,
     * whether the delete succeeded or threw.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Writes entities for insert (one entity) and insertAll (a list), in each case inside a
     * transaction that the calling method opens and ends.
     */
    private final EntityInsertionAdapter<StoredProvidersLogos> __insertionAdapterOfStoredProvidersLogos;

    /**
     * Builds the adapter and both shared statements once per DAO, all tied to the same database,
     * so later calls reuse them rather than preparing SQL again.
     */
    public StoredProvidersLogosDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredProvidersLogos = new StoredProvidersLogosDao_Impl$1(this, __db);
        this.__preparedStmtOfDeleteAll = new StoredProvidersLogosDao_Impl$2(this, __db);
        this.__preparedStmtOfDelete = new StoredProvidersLogosDao_Impl$3(this, __db);
    }

    /**
     * Stores one entity in its own transaction; if the adapter throws, the transaction ends
     * without being marked successful, Room rolls it back and the exception reaches the caller.
     */
    @Override // com.calbedor.oliveipn.database.StoredProvidersLogosDao
    public final void insert(StoredProvidersLogos logos) {
        int i = rollingIndex;
        // The bit expression equals rollingIndex + 5; from the starting value 1 it gives 6, which
        // lands in lastIndex and, being even, selects the first branch.
        int i2 = ((i ^ 5 | i & 5) << 1) - ~-(~i & 5 | i & ~5) - 1;
        lastIndex = i2 % 128;
        RoomDatabase database;
        if (i2 % 2 == 0) {
            this.__db.assertNotSuspendingTransaction();
            database = this.__db;
        } else {
            this.__db.assertNotSuspendingTransaction();
            database = this.__db;
            int i3 = 68 / 0;
        }
        // rollingIndex + 39 goes straight into lastIndex, replacing the value stored a few lines
        // above.
        int i4 = rollingIndex + 40 - 1;
        lastIndex = i4 % 128;
        int i5 = i4 % 2;
        // Begun only after the assertion, so if the assertion throws, no transaction is left open.
        database.beginTransaction();
        try {
            this.__insertionAdapterOfStoredProvidersLogos.insert(logos);
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
        int i6 = rollingIndex + 40;
        // Works out to i6 - 1, that is rollingIndex + 39: i6 | -1 is -1, shifted to -2, and
        // subtracting ~i6 adds i6 + 1.
        int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
        lastIndex = i7 % 128;
        try {
            // Marking success is what makes the endTransaction below commit; if this call throws,
            // the transaction is still ended and the exception rethrown.
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
        RoomDatabase database2 = this.__db;
        if (i7 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i8 = rollingIndex;
        int i9 = ((i8 | 0x74) << 1) - (i8 ^ 0x74);
        int i10 = (i9 & ~0) + (i9 | 0xffffffff);
        lastIndex = i10 % 128;
        int i11 = i10 % 2;
        // Ending after success commits the inserted row.
        database2.endTransaction();
        int i12 = lastIndex;
        int i13 = i12 & 0x41;
        // Another sum in bit form: the result is lastIndex + 0x41, so a lastIndex of 40 would
        // leave 105 in rollingIndex.
        int i14 = ((i12 ^ 0x41 | i13) << 1) - ((i12 | 0x41) & ~i13);
        rollingIndex = i14 % 128;
        int i15 = i14 % 2;
    }

    /**
     * Stores the whole list in one transaction, so a throw on any element leaves none of them
     * committed.
     */
    @Override // com.calbedor.oliveipn.database.StoredProvidersLogosDao
    public final void insertAll(ArrayList<StoredProvidersLogos> logos) {
        int i = rollingIndex;
        int i2 = i ^ 0x21;
        int i3 = (i & 0x21 | i2) << 1;
        int i4 = -i2;
        // i3 is twice (i | 0x21) and i4 is -(i ^ 0x21); their sum, formed here, is rollingIndex +
        // 33, for example 34 from the starting value 1.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        lastIndex = i5 % 128;
        int i6 = i5 % 2;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        int i7 = rollingIndex + 107;
        lastIndex = i7 % 128;
        try {
            if (i7 % 2 != 0) {
                this.__insertionAdapterOfStoredProvidersLogos.insert(logos);
                int i8 = 36 / 0;
            } else {
                this.__insertionAdapterOfStoredProvidersLogos.insert(logos);
            }
            // Reached only when the adapter returned normally, so success is marked only after
            // every element was written.
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
        // Commits the batch on the normal path; on failure the catch block above has already ended
        // the transaction.
        this.__db.endTransaction();
        int i9 = rollingIndex;
        int i10 = (i9 ^ 0x7b | i9 & 0x7b) << 1;
        int i11 = -(~i9 & 0x7b | i9 & ~0x7b);
        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
        lastIndex = i12 % 128;
        int i13 = i12 % 2;
    }

    /**
     * Clears ProviderLogo and returns how many rows were removed, for example 3 for a table of
     * three rows and 0 for an empty table.
     */
    @Override // com.calbedor.oliveipn.database.StoredProvidersLogosDao
    public final int deleteAll() {
        int i = lastIndex;
        int i2 = i & ~0x6b | ~i & 0x6b;
        int i3 = (i & 0x6b) << 1;
        // i2 is i ^ 0x6b and i3 holds the carry bits shifted left, so their sum is lastIndex +
        // 107.
        int i4 = (i2 & i3) + (i3 | i2);
        rollingIndex = i4 % 128;
        int i5 = i4 % 2;
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts; both catch blocks below and the
        // normal path each release it exactly once.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        int i6 = rollingIndex;
        int i7 = (i6 & ~0x71 | ~i6 & 0x71) + ((i6 & 0x71) << 1);
        lastIndex = i7 % 128;
        int i8 = i7 % 2;
        this.__db.beginTransaction();
        int executeUpdateDelete;
        try {
            // The count of changed rows is captured here but returned only after the transaction
            // has ended and the statement is released.
            executeUpdateDelete = acquire.executeUpdateDelete();
        } catch (Throwable th) {
            this.__db.endTransaction();
            // In both catch blocks, release follows endTransaction, so the shared statement
            // returns for reuse even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(acquire);
            throw th;
        }
        int i9 = lastIndex;
        int i10 = i9 ^ 0x6b;
        int i11 = (0x6b & i9) << 1;
        int i12 = (i10 & i11) + (i11 | i10);
        rollingIndex = i12 % 128;
        int i13 = i12 % 2;
        try {
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
            throw th;
        }
        int i14 = lastIndex;
        int i15 = (i14 ^ 0x4f) + ((i14 & 0x4f) << 1);
        rollingIndex = i15 % 128;
        int i16 = i15 % 2;
        // Normal exit: end the marked transaction to commit, then hand the statement back.
        this.__db.endTransaction();
        this.__preparedStmtOfDeleteAll.release(acquire);
        int i17 = lastIndex;
        int i18 = (i17 ^ 0x54) + ((i17 & 0x54) << 1) + 0 - 1;
        rollingIndex = i18 % 128;
        int i19 = i18 % 2;
        return executeUpdateDelete;
    }

    /**
     * Deletes the rows whose providerId equals the argument; the count from executeUpdateDelete is
     * discarded.
     */
    @Override // com.calbedor.oliveipn.database.StoredProvidersLogosDao
    public final void delete(String providerId) {
        int i = lastIndex;
        int i2 = i & 0x21;
        int i3 = i ^ 0x21 | i2;
        // i2 holds the shared bits and i3 equals i | 0x21, so their sum is lastIndex + 33; with
        // lastIndex 0 that gives 33.
        int i4 = (i2 & i3) + (i3 | i2);
        rollingIndex = i4 % 128;
        int i5 = i4 % 2;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        int i6 = rollingIndex;
        int i7 = i6 ^ 0x5d;
        int i8 = (i6 & 0x5d | i7) << 1;
        int i9 = -i7;
        // Sums to rollingIndex + 93, because i8 is twice (i6 | 0x5d) and i9 is -(i6 ^ 0x5d).
        int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
        lastIndex = i10 % 128;
        int i11 = i10 % 2;
        // A null id is bound as SQL NULL, and because providerId = NULL is never true in SQL, that
        // call deletes nothing.
        if (providerId == null) {
            int i12 = lastIndex;
            int i13 = i12 & 0x6f;
            int i14 = -(-(i12 ^ 0x6f | i13));
            // Adds 0x6f to lastIndex; for example 20 becomes 131, and 131 % 128 stores 3.
            int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
            rollingIndex = i15 % 128;
            int i16 = i15 % 2;
            acquire.bindNull(1);
            int i17 = rollingIndex + 42;
            int i18 = ((i17 | 0xffffffff) << 1) - ~i17;
            lastIndex = i18 % 128;
            int i19 = i18 % 2;
        } else {
            // Index 1 is the single ? placeholder; binding replaces any value the shared statement
            // held from an earlier call.
            acquire.bindString(1, providerId);
            int i12 = lastIndex;
            int i13 = ((i12 | 0x4b) << 1) - (i12 ^ 0x4b);
            rollingIndex = i13 % 128;
            int i14 = i13 % 2;
        }
        // Binding happens before the transaction begins; if execution throws, the catch block ends
        // the transaction and releases the statement before rethrowing.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
            throw th;
        }
        int i20 = rollingIndex;
        int i21 = i20 | 0x37;
        int i22 = i21 << 1;
        int i23 = -(~(i20 & 0x37) & i21);
        // i22 is twice (i20 | 0x37) and i23 is -(i20 ^ 0x37), so the sum is rollingIndex + 55.
        int i24 = (i22 & i23) + (i23 | i22);
        lastIndex = i24 % 128;
        int i25 = i24 % 2;
        try {
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
            throw th;
        }
        // On success, the commit comes before release, in the same order as the failure paths.
        this.__db.endTransaction();
        int i26 = rollingIndex;
        int i27 = ((i26 | 0x68) << 1) - (i26 ^ 0x68);
        int i28 = (i27 & ~0) + (i27 | 0xffffffff);
        lastIndex = i28 % 128;
        this.__preparedStmtOfDelete.release(acquire);
        if (i28 % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i29 = rollingIndex + 75;
        lastIndex = i29 % 128;
        if (i29 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns every ProviderLogo row in a new list; an empty table gives an empty list, not null.
     */
    @Override // com.calbedor.oliveipn.database.StoredProvidersLogosDao
    public final List<StoredProvidersLogos> getAll() {
        int i = rollingIndex;
        int i2 = i & 0x39;
        int i3 = (i ^ 0x39 | i2) << 1;
        int i4 = -((i | 0x39) & ~i2);
        int i5 = (i3 & i4) + (i4 | i3);
        lastIndex = i5 % 128;
        int i6 = i5 % 2;
        // The query has no arguments to bind; it is released in the finally block after the cursor
        // is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProviderLogo", 0);
        this.__db.assertNotSuspendingTransaction();
        int i7 = lastIndex;
        int i8 = i7 & 0x75;
        int i9 = i7 ^ 0x75 | i8;
        int i10 = (i8 & i9) + (i9 | i8);
        rollingIndex = i10 % 128;
        int i11 = i10 % 2;
        // Once the cursor exists, the finally block closes it and releases the query, even if a
        // column lookup or getString throws.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        int i12 = lastIndex;
        // Adds 0x1d to lastIndex: the shifted OR minus the XOR forms the sum, and the trailing -
        // ~-x - 1 reduces to -x.
        int i13 = ((i12 ^ 0x1d | i12 & 0x1d) << 1) - ~-(~i12 & 0x1d | i12 & ~0x1d) - 1;
        rollingIndex = i13 % 128;
        int i14 = i13 % 2;
        List<StoredProvidersLogos> arrayList;
        try {
            // Each column index is found by name once, before the loop; if a column is missing,
            // getColumnIndexOrThrow throws and the finally block still cleans up.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "providerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "en_hash");
            int i15 = lastIndex;
            int i16 = i15 ^ 0x5d;
            int i17 = (i15 & 0x5d) << 1;
            // i18 is i16 + i17, which is lastIndex + 0x5d.
            int i18 = ((i16 | i17) << 1) - (i17 ^ i16);
            rollingIndex = i18 % 128;
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ar_hash");
            if (i18 % 2 == 0) {
                ((Object) null).hashCode();
            }
            int i19 = rollingIndex;
            int i20 = (i19 ^ 0x19 | i19 & 0x19) << 1;
            int i21 = -(~i19 & 0x19 | i19 & ~0x19);
            int i22 = (i20 ^ i21) + ((i21 & i20) << 1);
            lastIndex = i22 % 128;
            int i23 = i22 % 2;
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cat_version");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "en_logo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ar_logo");
            // Sized from the row count, so for 5 rows the list is allocated once with room for 5.
            arrayList = new ArrayList<>(query.getCount());
            int i24 = rollingIndex;
            int i25 = i24 | 0x4d;
            int i26 = (i25 << 1) - ~-(~(i24 & 0x4d) & i25) - 1;
            lastIndex = i26 % 128;
            int i27 = i26 % 2;
            // Each pass reads one row into a fresh entity, copying the columns in the order
            // providerId, en_hash, ar_hash, cat_version, en_logo, ar_logo.
            while (query.moveToNext()) {
                StoredProvidersLogos storedProvidersLogos = new StoredProvidersLogos();
                String string;
                // isNull is checked before getString, so a NULL column becomes a null field in the
                // entity.
                if (query.isNull(columnIndexOrThrow)) {
                    int j = lastIndex;
                    int j2 = j ^ 0x13;
                    int j3 = (j & 0x13 | j2) << 1;
                    int j4 = -j2;
                    int j5 = ((j3 | j4) << 1) - (j3 ^ j4);
                    rollingIndex = j5 % 128;
                    int j6 = j5 % 2;
                    int j7 = lastIndex;
                    int j8 = j7 & 0x37;
                    int j9 = j8 - ~-(-(j7 ^ 0x37 | j8)) - 1;
                    rollingIndex = j9 % 128;
                    int j10 = j9 % 2;
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow);
                    int j = lastIndex;
                    int j2 = (j ^ 0x2f) + ((j & 0x2f) << 1);
                    rollingIndex = j2 % 128;
                    int j3 = j2 % 2;
                }
                storedProvidersLogos.setProviderId(string);
                String string2;
                if (query.isNull(columnIndexOrThrow2)) {
                    int j = lastIndex;
                    int j2 = j & 3;
                    int j3 = j2 + (j ^ 3 | j2);
                    rollingIndex = j3 % 128;
                    int j4 = j3 % 2;
                    int j5 = lastIndex;
                    int j6 = ((j5 | 0x7d) << 1) - (j5 ^ 0x7d);
                    rollingIndex = j6 % 128;
                    int j7 = j6 % 2;
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow2);
                    int j = lastIndex;
                    int j2 = j & 0x2d;
                    int j3 = j2 + (j ^ 0x2d | j2);
                    rollingIndex = j3 % 128;
                    int j4 = j3 % 2;
                }
                storedProvidersLogos.setEnLogoHash(string2);
                String string3;
                if (query.isNull(columnIndexOrThrow3)) {
                    int j = rollingIndex;
                    int j2 = (j ^ 0x2e) + ((j & 0x2e) << 1) - 1;
                    lastIndex = j2 % 128;
                    int j3 = j2 % 2;
                    int j4 = rollingIndex + 37 - 1;
                    int j5 = ~j4 + ((j4 & ~0) << 1);
                    lastIndex = j5 % 128;
                    int j6 = j5 % 2;
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow3);
                    int j = rollingIndex;
                    int j2 = (j ^ 0x7d | j & 0x7d) << 1;
                    int j3 = -(j & ~0x7d | 0x7d & ~j);
                    int j4 = (j2 & j3) + (j3 | j2);
                    lastIndex = j4 % 128;
                    int j5 = j4 % 2;
                }
                storedProvidersLogos.setArLogoHash(string3);
                String string4;
                if (query.isNull(columnIndexOrThrow4)) {
                    int j = lastIndex;
                    int j2 = ((j | 0x37) << 1) - (0x37 ^ j);
                    rollingIndex = j2 % 128;
                    int j3 = j2 % 2;
                    int j4 = lastIndex;
                    int j5 = j4 & 0x33;
                    int j6 = j5 - ~-(-(j4 ^ 0x33 | j5)) - 1;
                    rollingIndex = j6 % 128;
                    int j7 = j6 % 2;
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow4);
                    int j = rollingIndex;
                    int j2 = (j ^ 0x79) + ((j & 0x79) << 1);
                    lastIndex = j2 % 128;
                    int j3 = j2 % 2;
                }
                storedProvidersLogos.setCatalogueVersion(string4);
                String string5;
                if (query.isNull(columnIndexOrThrow5)) {
                    int j = lastIndex + 86 - 1;
                    rollingIndex = j % 128;
                    int j2 = j % 2;
                    int j3 = lastIndex;
                    int j4 = j3 & 0x5b;
                    int j5 = j4 + (j3 ^ 0x5b | j4);
                    rollingIndex = j5 % 128;
                    int j6 = j5 % 2;
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow5);
                    int j = rollingIndex;
                    int j2 = ((j | 0x79) << 1) - (j ^ 0x79);
                    lastIndex = j2 % 128;
                    int j3 = j2 % 2;
                }
                storedProvidersLogos.setEnLogo(string5);
                int k = rollingIndex + 70;
                // ~k + 2k is k - 1, so lastIndex becomes rollingIndex + 69 modulo 128.
                int k2 = ~k + ((k & ~0) << 1);
                lastIndex = k2 % 128;
                // The ar_logo null test is taken here and kept in a local for the choice a few
                // lines below.
                boolean arLogoIsNull = query.isNull(columnIndexOrThrow6);
                if (k2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                String string6;
                if (arLogoIsNull) {
                    int j = rollingIndex;
                    int j2 = j & 0x3d;
                    int j3 = (j | 0x3d) & ~j2;
                    int j4 = -(-(j2 << 1));
                    int j5 = (j3 & j4) + (j3 | j4);
                    lastIndex = j5 % 128;
                    int j6 = j5 % 2;
                    int j7 = rollingIndex + 15;
                    lastIndex = j7 % 128;
                    int j8 = j7 % 2;
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow6);
                    int j = lastIndex;
                    int j2 = j & ~0x59 | ~j & 0x59;
                    int j3 = -(-((j & 0x59) << 1));
                    int j4 = (j2 & j3) + (j3 | j2);
                    rollingIndex = j4 % 128;
                    int j5 = j4 % 2;
                }
                storedProvidersLogos.setArLogo(string6);
                // The entity is added only after all six setters have run, so each element of the
                // list is fully filled.
                arrayList.add(storedProvidersLogos);
                int k3 = lastIndex;
                int k4 = (k3 ^ 0x2c) + ((k3 & 0x2c) << 1) - 1;
                rollingIndex = k4 % 128;
                int k5 = k4 % 2;
                int k6 = rollingIndex;
                int k7 = (k6 & 0x22) + (k6 | 0x22);
                // k7 is k6 + 0x22 and this step subtracts one, giving rollingIndex + 33.
                int k8 = ((k7 | 0xffffffff) << 1) - ~k7;
                lastIndex = k8 % 128;
                int k9 = k8 % 2;
            }
        } finally {
            // Runs whether the loop finished or threw: the cursor is closed first, then the query
            // goes back to Room's pool.
            query.close();
            acquire.release();
        }
        int i28 = rollingIndex;
        int i29 = (i28 ^ 0x6b | i28 & 0x6b) << 1;
        int i30 = -(~i28 & 0x6b | i28 & ~0x6b);
        int i31 = (i29 ^ i30) + ((i30 & i29) << 1);
        lastIndex = i31 % 128;
        int i32 = i31 % 2;
        int i33 = lastIndex + 52;
        // Equals lastIndex + 51, since ~x + 2x is x - 1.
        int i34 = ~i33 + ((i33 & ~0) << 1);
        rollingIndex = i34 % 128;
        if (i34 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return arrayList;
    }

    /**
     * Looks up one provider's row; returns null when the cursor has no first row, and reads only
     * the first row when several match.
     */
    @Override // com.calbedor.oliveipn.database.StoredProvidersLogosDao
    public final StoredProvidersLogos get(String providerId) {
        int i = rollingIndex;
        // (i & 9) + (i | 9) equals i + 9, so the starting rollingIndex of 1 stores 10 in
        // lastIndex.
        int i2 = (i & 9) + (i | 9);
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProviderLogo WHERE providerId = ?", 1);
        if (providerId == null) {
            int i4 = rollingIndex;
            int i5 = i4 & 0xf;
            int i6 = -(-(i4 ^ 0xf | i5));
            int i7 = (i5 & i6) + (i6 | i5);
            lastIndex = i7 % 128;
            if (i7 % 2 == 0) {
                // With NULL bound, the condition becomes providerId = NULL, which never holds, so
                // no row can be found.
                acquire.bindNull(1);
            } else {
                acquire.bindNull(0);
            }
            int i8 = rollingIndex;
            int i9 = i8 & 0x7d;
            int i10 = (i8 | 0x7d) & ~i9;
            int i11 = -(-(i9 << 1));
            int i12 = (i10 & i11) + (i10 | i11);
            lastIndex = i12 % 128;
            int i13 = i12 % 2;
        } else {
            acquire.bindString(1, providerId);
            int i4 = rollingIndex;
            int i5 = (i4 ^ 0x2b) + ((i4 & 0x2b) << 1);
            lastIndex = i5 % 128;
            int i6 = i5 % 2;
        }
        this.__db.assertNotSuspendingTransaction();
        int i14 = lastIndex + 41;
        rollingIndex = i14 % 128;
        int i15 = i14 % 2;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        // Stays null unless moveToFirst finds a row, which is how a missing provider reaches the
        // caller.
        StoredProvidersLogos storedProvidersLogos = null;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "providerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "en_hash");
            int i16 = lastIndex;
            int i17 = i16 & 0x4b;
            int i18 = i17 + (i16 ^ 0x4b | i17);
            rollingIndex = i18 % 128;
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ar_hash");
            if (i18 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cat_version");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "en_logo");
            int i19 = lastIndex;
            int i20 = i19 & 0x45;
            int i21 = i19 | 0x45;
            int i22 = ((i20 | i21) << 1) - (i21 ^ i20);
            rollingIndex = i22 % 128;
            int i23 = i22 % 2;
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ar_logo");
            // moveToFirst returns false on an empty result, and then the whole mapping block is
            // skipped.
            if (query.moveToFirst()) {
                storedProvidersLogos = new StoredProvidersLogos();
                int i24 = lastIndex + 32;
                int i25 = ~i24 + ((i24 & ~0) << 1);
                rollingIndex = i25 % 128;
                int i26 = i25 % 2;
                String string;
                // Uses the same NULL-to-null mapping as getAll, applied to the single row.
                if (query.isNull(columnIndexOrThrow)) {
                    int j = rollingIndex;
                    int j2 = j | 0x21;
                    int j3 = (j2 << 1) - (~(j & 0x21) & j2);
                    lastIndex = j3 % 128;
                    int j4 = j3 % 2;
                    int j5 = lastIndex;
                    int j6 = j5 ^ 0x2d;
                    int j7 = ((j5 & 0x2d | j6) << 1) - j6;
                    rollingIndex = j7 % 128;
                    int j8 = j7 % 2;
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow);
                    int j = rollingIndex;
                    int j2 = j & 0x4f;
                    int j3 = j2 - ~(j ^ 0x4f | j2) - 1;
                    lastIndex = j3 % 128;
                    int j4 = j3 % 2;
                }
                storedProvidersLogos.setProviderId(string);
                String string2;
                if (query.isNull(columnIndexOrThrow2)) {
                    int j = rollingIndex;
                    int j2 = ((j | 0x35) << 1) - (j ^ 0x35);
                    lastIndex = j2 % 128;
                    if (j2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow2);
                    int j = lastIndex;
                    int j2 = (j ^ 0xf) - ~-(-((j & 0xf) << 1)) - 1;
                    rollingIndex = j2 % 128;
                    int j3 = j2 % 2;
                }
                storedProvidersLogos.setEnLogoHash(string2);
                String string3;
                if (query.isNull(columnIndexOrThrow3)) {
                    int j = rollingIndex + 122;
                    int j2 = ~j + ((j & ~0) << 1);
                    lastIndex = j2 % 128;
                    int j3 = j2 % 2;
                    int j4 = rollingIndex;
                    int j5 = j4 & 0x31;
                    int j6 = j5 + (j4 ^ 0x31 | j5);
                    lastIndex = j6 % 128;
                    int j7 = j6 % 2;
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow3);
                    int j = rollingIndex;
                    int j2 = j & 0x65;
                    int j3 = ((j | 0x65) & ~j2) + (j2 << 1);
                    lastIndex = j3 % 128;
                    int j4 = j3 % 2;
                }
                storedProvidersLogos.setArLogoHash(string3);
                String string4;
                if (query.isNull(columnIndexOrThrow4)) {
                    int j = lastIndex;
                    int j2 = (j & 0x29) + (j | 0x29);
                    rollingIndex = j2 % 128;
                    int j3 = j2 % 2;
                    int j4 = lastIndex;
                    int j5 = j4 ^ 0x3d;
                    int j6 = ((j4 & 0x3d | j5) << 1) - ~-j5 - 1;
                    rollingIndex = j6 % 128;
                    int j7 = j6 % 2;
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow4);
                    int j = rollingIndex;
                    int j2 = j ^ 0x7b;
                    int j3 = -(-((j & 0x7b) << 1));
                    int j4 = (j2 & j3) + (j3 | j2);
                    lastIndex = j4 % 128;
                    int j5 = j4 % 2;
                }
                storedProvidersLogos.setCatalogueVersion(string4);
                String string5;
                if (query.isNull(columnIndexOrThrow5)) {
                    int j = rollingIndex;
                    int j2 = j & 0x47;
                    int j3 = j ^ 0x47 | j2;
                    int j4 = (j2 & j3) + (j3 | j2);
                    lastIndex = j4 % 128;
                    if (j4 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    int j5 = rollingIndex;
                    int j6 = j5 & 0x25;
                    int j7 = ((j5 | 0x25) & ~j6) + (j6 << 1);
                    lastIndex = j7 % 128;
                    int j8 = j7 % 2;
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow5);
                    int j = lastIndex;
                    int j2 = (j & 0x4a) + (j | 0x4a);
                    int j3 = (j2 & ~0) + (j2 | 0xffffffff);
                    rollingIndex = j3 % 128;
                    int j4 = j3 % 2;
                }
                storedProvidersLogos.setEnLogo(string5);
                String string6;
                if (query.isNull(columnIndexOrThrow6)) {
                    int j = rollingIndex;
                    int j2 = (j & 0x14) + (j | 0x14);
                    int j3 = ~j2 + ((j2 & ~0) << 1);
                    lastIndex = j3 % 128;
                    if (j3 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow6);
                    int j = lastIndex + 37;
                    rollingIndex = j % 128;
                    int j2 = j % 2;
                }
                storedProvidersLogos.setArLogo(string6);
                int i27 = rollingIndex + 89 - 1;
                // i27 is rollingIndex + 88, and this step subtracts one, leaving rollingIndex +
                // 87.
                int i28 = ((i27 | 0xffffffff) << 1) - ~i27;
                lastIndex = i28 % 128;
                int i29 = i28 % 2;
            }
        } finally {
            // Closes the cursor and releases the query whether a row was read, none was found, or
            // a lookup threw.
            query.close();
            acquire.release();
        }
        int i30 = lastIndex;
        int i31 = i30 ^ 0x31;
        int i32 = (i30 & 0x31 | i31) << 1;
        int i33 = -i31;
        // i32 is twice (i30 | 0x31) and i33 is -(i30 ^ 0x31), so the sum is lastIndex + 0x31.
        int i34 = (i32 & i33) + (i32 | i33);
        rollingIndex = i34 % 128;
        int i35 = i34 % 2;
        // Either the filled entity or null when no row matched.
        return storedProvidersLogos;
    }

    /**
     * Room asks a generated DAO which type converter classes it needs; every column here is read
     * with getString, so an immutable empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = rollingIndex;
        int i2 = i & 0x49;
        // ((i | 0x49) & ~i2) is i ^ 0x49 and i2 << 1 holds the carries, so the sum is rollingIndex
        // + 73.
        int i3 = ((i | 0x49) & ~i2) + (i2 << 1);
        lastIndex = i3 % 128;
        List<Class<?>> emptyList;
        if (i3 % 2 != 0) {
            emptyList = Collections.emptyList();
            int i4 = 69 / 0;
        } else {
            emptyList = Collections.emptyList();
        }
        int i5 = rollingIndex;
        int i6 = (i5 ^ 0x50) + ((i5 & 0x50) << 1);
        // i6 is rollingIndex + 0x50, and adding (i6 | -1), which is -1, leaves rollingIndex + 79.
        int i7 = (i6 & ~0) + (i6 | 0xffffffff);
        lastIndex = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return emptyList;
    }
}
