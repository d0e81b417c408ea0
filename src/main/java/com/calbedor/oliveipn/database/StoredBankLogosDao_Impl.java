/*
 * Reads and writes rows of the BankLogo table through Room, mapping each row to a StoredBankLogos
 * with bankId, hash and imageData strings. The constructor builds one insertion adapter and three
 * reusable statements, all bound to the same database. Every write method wraps its statement in a
 * transaction that commits only when setTransactionSuccessful is reached before endTransaction.
 * The statement-based writes acquire a shared statement, bind parameters, execute it, then release
 * it in the finally block so later calls can reuse it. The two queries read through a cursor
 * without a transaction and close both the cursor and the query when done.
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

public final class StoredBankLogosDao_Impl implements StoredBankLogosDao {
    private final RoomDatabase __db;
    
    private final EntityInsertionAdapter<StoredBankLogos> __insertionAdapterOfStoredBankLogos;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    
    private final SharedSQLiteStatement __preparedStmtOfUpdate;
    
    /**
     * Each helper is created once per DAO and shares this database, so every call reuses the same
     * prepared SQL instead of building it again.
     */
    public StoredBankLogosDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredBankLogos = new StoredBankLogosInsertionAdapter(__db);
        this.__preparedStmtOfDeleteAll = new StoredBankLogosDeleteAllStatement(__db);
        this.__preparedStmtOfDelete = new StoredBankLogosDeleteStatement(__db);
        this.__preparedStmtOfUpdate = new StoredBankLogosUpdateStatement(__db);
    }
    
    @java.lang.Override()
    public final void insert(StoredBankLogos logos) {
        // This Room check rejects a blocking call made from inside a suspending transaction.
        // insertAll, deleteAll, delete, update and both queries make the same check first.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStoredBankLogos.insert(logos);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws; without the success flag the transaction is rolled
            // back, so nothing is written.
            this.__db.endTransaction();
        }
    }

    @java.lang.Override()
    public final void insertAll(ArrayList<StoredBankLogos> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element leaves none of
            // them stored.
            this.__insertionAdapterOfStoredBankLogos.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @java.lang.Override()
    public final int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, in the
        // finally block, so it is returned even if execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            // Number of rows removed, for example 0 when the table was already empty.
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @java.lang.Override()
    public final void delete(String bankId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        // A null bankId binds SQL NULL, and since "bankId = NULL" is never true in SQL, no row is
        // deleted.
        if (bankId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, bankId);
        }
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell whether a row existed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @java.lang.Override()
    public final void update(String bankId, String hash, String imageData) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdate.acquire();
        // Parameters bind in the order of the UPDATE placeholders: hash, imageData, then bankId
        // for the WHERE clause. Swapping them would write the id into a data column.
        if (hash == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, hash);
        }
        if (imageData == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, imageData);
        }
        if (bankId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, bankId);
        }
        this.__db.beginTransaction();
        try {
            // If no row has this bankId, nothing changes and no row is inserted.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate.release(_stmt);
        }
    }

    @java.lang.Override()
    public final List<StoredBankLogos> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BankLogo", 0);
        this.__db.assertNotSuspendingTransaction();
        // Reads outside any transaction; the query handle is released in finally after the cursor
        // is closed.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are looked up once by name and throw if the result lacks a column, rather
            // than reading the wrong field.
            final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imageData");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<StoredBankLogos> _result = new ArrayList<StoredBankLogos>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoredBankLogos _item = new StoredBankLogos();
                final String tmpBankId;
                // Each nullable column is checked before reading, so a stored NULL becomes a null
                // field.
                if (_cursor.isNull(_cursorIndexOfBankId)) {
                    tmpBankId = null;
                } else {
                    tmpBankId = _cursor.getString(_cursorIndexOfBankId);
                }
                _item.setBankId(tmpBankId);
                final String tmpHash;
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    tmpHash = null;
                } else {
                    tmpHash = _cursor.getString(_cursorIndexOfHash);
                }
                _item.setHash(tmpHash);
                final String tmpImageData;
                if (_cursor.isNull(_cursorIndexOfImageData)) {
                    tmpImageData = null;
                } else {
                    tmpImageData = _cursor.getString(_cursorIndexOfImageData);
                }
                _item.setImageData(tmpImageData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @java.lang.Override()
    public final StoredBankLogos get(String bankId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BankLogo WHERE bankId = ?", 1);
        // A null bankId never matches under "=", so the method then returns null.
        if (bankId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bankId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imageData");
            final StoredBankLogos _result;
            // Only the first row is mapped; when the cursor is empty the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new StoredBankLogos();
                final String tmpBankId;
                if (_cursor.isNull(_cursorIndexOfBankId)) {
                    tmpBankId = null;
                } else {
                    tmpBankId = _cursor.getString(_cursorIndexOfBankId);
                }
                _result.setBankId(tmpBankId);
                final String tmpHash;
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    tmpHash = null;
                } else {
                    tmpHash = _cursor.getString(_cursorIndexOfHash);
                }
                _result.setHash(tmpHash);
                final String tmpImageData;
                if (_cursor.isNull(_cursorIndexOfImageData)) {
                    tmpImageData = null;
                } else {
                    tmpImageData = _cursor.getString(_cursorIndexOfImageData);
                }
                _result.setImageData(tmpImageData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because all three columns are mapped as plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
