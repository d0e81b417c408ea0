/*
 * Stores, updates, counts and reads `StoredVpa` rows in the `QRVpas` table through Room. Writes
 * run inside a transaction that is marked successful before `endTransaction` and closed in a
 * `finally` or catch path. Reads acquire a `RoomSQLiteQuery`, map cursor columns by name into
 * `StoredVpa` objects, then close the cursor and release the query. Every method also advances the
 * two static counters, which all instances share. Each step adds an odd constant to one counter
 * and stores the result modulo 128 in the other.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoredVpaDao_Impl implements StoredVpaDao {
  // Shared counters whose parity decides the guarded branches in every method below.
  private static int stateCounter = 1;

  // Starts at 0 by Java's default, so the first update from it can only yield values from 0 to
  // 127.
  private static int stateCounterDefault;

  // Runs every transaction and query; each method first asserts it is not inside a suspending
  // transaction.
  private final RoomDatabase __db;

  // Used only by `insert`, which needs the generated row id of a single entity.
  private final EntityInsertionAdapter<StoredVpa> __insertionAdapterOfStoredVpa;

  // Same SQL and binding as the first adapter, but used only by `insertAll`.
  private final EntityInsertionAdapter<StoredVpa> __insertionAdapterOfStoredVpa_1;

  // Used by `update`; its `handle` result is the number of rows changed.
  private final EntityDeletionOrUpdateAdapter<StoredVpa> __updateAdapterOfStoredVpa;

  // Shared DELETE statement; `deleteAll` acquires it each call and must release it on both the
  // success and failure paths.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoredVpaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoredVpa = new EntityInsertionAdapter<StoredVpa>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is replaced rather than making the
        // insert fail.
        return "INSERT OR REPLACE INTO `QRVpas` (`vpa`,`name`,`iin`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredVpa value) {
        // A null field is bound with `bindNull` and a present one with `bindString`; positions 1
        // to 3 follow the column list `vpa`, `name`, `iin`.
        if (value.getVpa() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getVpa());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getIin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIin());
        }
      }
    };
    // Same SQL as the first adapter, so single and batch inserts keep the same conflict rule.
    this.__insertionAdapterOfStoredVpa_1 = new EntityInsertionAdapter<StoredVpa>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `QRVpas` (`vpa`,`name`,`iin`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredVpa value) {
        if (value.getVpa() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getVpa());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getIin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIin());
        }
      }
    };
    this.__updateAdapterOfStoredVpa = new EntityDeletionOrUpdateAdapter<StoredVpa>(__db) {
      @Override
      protected String createQuery() {
        // The row is found by its current `vpa`, so an entity whose `vpa` matches no row changes 0
        // rows. OR ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `QRVpas` SET `vpa` = ?,`name` = ?,`iin` = ? WHERE `vpa` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredVpa value) {
        if (value.getVpa() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getVpa());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getIin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIin());
        }
        // Parameter 4 binds `vpa` again, this time as the key in the WHERE clause.
        if (value.getVpa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVpa());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table; `deleteAll` returns how many were removed.
        return "delete from QRVpas";
      }
    };
  }

  @Override
  public final long insert(final StoredVpa vpa) {
    // From the starting values (stateCounter 1, stateCounterDefault 0), this step makes
    // stateCounterDefault 32, and the step after it makes stateCounter 32 + 71 = 103.
    int i = stateCounter + 31;
    stateCounterDefault = i % 128;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    int i2 = stateCounterDefault + 71;
    stateCounter = i2 % 128;
    long insertAndReturnId;
    try {
      // Only rows written before `setTransactionSuccessful` are committed; if the adapter throws,
      // the `finally` ends the transaction unmarked, so it rolls back.
      insertAndReturnId = __insertionAdapterOfStoredVpa.insertAndReturnId(vpa);
      __db.setTransactionSuccessful();
      if (i2 % 2 == 0) {
        int i3 = 19 / 0;
      }
    } finally {
      __db.endTransaction();
    }
    int i4 = stateCounter + 1;
    stateCounterDefault = i4 % 128;
    return insertAndReturnId;
  }

  @Override
  public final long[] insertAll(final StoredVpa[] vpas) {
    int i = stateCounterDefault + 19;
    stateCounter = i % 128;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    long[] insertAndReturnIdsArray;
    try {
      if (i % 2 == 0) {
        ((Object) null).hashCode();
      }
      // Returns one row id per input entity, in input order, all written in one transaction.
      insertAndReturnIdsArray = __insertionAdapterOfStoredVpa_1.insertAndReturnIdsArray(vpas);
      __db.setTransactionSuccessful();
      int i2 = stateCounter + 3;
      stateCounterDefault = i2 % 128;
    } finally {
      __db.endTransaction();
    }
    int i3 = stateCounter + 81;
    stateCounterDefault = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
    }
    return insertAndReturnIdsArray;
  }

  @Override
  public final int update(final StoredVpa vpa) {
    int i = stateCounter + 29;
    stateCounterDefault = i % 128;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    int handle;
    try {
      int i2 = stateCounter + 107;
      stateCounterDefault = i2 % 128;
      // The count comes from the adapter and is kept only if the transaction is marked successful
      // afterwards.
      handle = __updateAdapterOfStoredVpa.handle(vpa);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    int i3 = stateCounterDefault + 59;
    stateCounter = i3 % 128;
    if (i3 % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int i4 = stateCounterDefault + 113;
    stateCounter = i4 % 128;
    return handle;
  }

  @Override
  public final int deleteAll() {
    int i = stateCounterDefault + 121;
    stateCounter = i % 128;
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, so both exits below must release
    // it.
    SupportSQLiteStatement acquire = __preparedStmtOfDeleteAll.acquire();
    if (i % 2 == 0) {
      ((Object) null).hashCode();
    }
    __db.beginTransaction();
    int executeUpdateDelete;
    int i2;
    try {
      // `executeUpdateDelete` yields the number of rows the DELETE removed.
      executeUpdateDelete = acquire.executeUpdateDelete();
      i2 = stateCounterDefault + 49;
      stateCounter = i2 % 128;
      __db.setTransactionSuccessful();
    } catch (Throwable th) {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(acquire);
      throw th;
    }
    __db.endTransaction();
    if (i2 % 2 == 0) {
      ((Object) null).hashCode();
    }
    int i3 = stateCounter + 33;
    stateCounterDefault = i3 % 128;
    // Releasing the statement on the normal path returns it to the shared holder for the next
    // `deleteAll`.
    __preparedStmtOfDeleteAll.release(acquire);
    if (i3 % 2 != 0) {
      int i4 = 86 / 0;
    }
    return executeUpdateDelete;
  }

  @Override
  public final int count() {
    int i = stateCounterDefault + 27;
    stateCounter = i % 128;
    final String _sql = "SELECT COUNT(*) FROM QRVpas";
    // Acquires a pooled query with zero bind arguments; `release` in the `finally` returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int i2 = stateCounter + 25;
    stateCounterDefault = i2 % 128;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, i2 % 2 != 0, null);
    int _result;
    try {
      // COUNT(*) always yields one row; the 0 fallback covers only a cursor with no first row.
      if (_cursor.moveToFirst()) {
        int i3 = stateCounter + 51;
        stateCounterDefault = i3 % 128;
        _result = _cursor.getInt(0);
        int i4 = stateCounterDefault + 101;
        stateCounter = i4 % 128;
      } else {
        _result = 0;
      }
    } finally {
      // The cursor is closed and the query released even if reading the value throws.
      _cursor.close();
      _statement.release();
    }
    int i5 = stateCounter + 111;
    stateCounterDefault = i5 % 128;
    if (i5 % 2 != 0) {
      int i6 = 85 / 0;
    }
    return _result;
  }

  @Override
  public final List<StoredVpa> selectAll() {
    int i = stateCounterDefault + 63;
    stateCounter = i % 128;
    // SELECT * has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM QRVpas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    int i2 = stateCounter + 39;
    stateCounterDefault = i2 % 128;
    final Cursor _cursor = DBUtil.query(__db, _statement, i2 % 2 != 0, null);
    final List<StoredVpa> _result;
    try {
      int i3 = stateCounterDefault + 103;
      stateCounter = i3 % 128;
      // Column indices are resolved once by name before the loop; a missing column throws instead
      // of reading the wrong slot.
      final int _cursorIndexOfVpa = CursorUtil.getColumnIndexOrThrow(_cursor, "vpa");
      final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "iin");
      if (i3 % 2 == 0) {
        ((Object) null).hashCode();
      }
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the cursor's row count, so the list does not grow while rows are added.
      _result = new ArrayList<>(_cursor.getCount());
      int i4 = stateCounterDefault + 51;
      stateCounter = i4 % 128;
      // The cursor starts before the first row, so `moveToNext` visits every row, and an empty
      // table leaves the list empty.
      while (_cursor.moveToNext()) {
        int i5 = stateCounter + 21;
        stateCounterDefault = i5 % 128;
        if (i5 % 2 != 0) {
          _cursor.isNull(_cursorIndexOfVpa);
          int length = ((Object[]) null).length;
        }
        final String _tmpVpa;
        // A SQL NULL column becomes a null Java field rather than a string.
        if (_cursor.isNull(_cursorIndexOfVpa)) {
          int i6 = stateCounter + 41;
          stateCounterDefault = i6 % 128;
          int i7 = stateCounter + 103;
          stateCounterDefault = i7 % 128;
          _tmpVpa = null;
        } else {
          _tmpVpa = _cursor.getString(_cursorIndexOfVpa);
          int i6 = stateCounter + 119;
          stateCounterDefault = i6 % 128;
        }
        final String _tmpIin;
        if (_cursor.isNull(_cursorIndexOfIin)) {
          int i8 = stateCounter + 55;
          stateCounterDefault = i8 % 128;
          if (i8 % 2 != 0) {
            int length = ((Object[]) null).length;
          }
          int i9 = stateCounterDefault + 37;
          stateCounter = i9 % 128;
          _tmpIin = null;
        } else {
          _tmpIin = _cursor.getString(_cursorIndexOfIin);
          int i8 = stateCounter + 123;
          stateCounterDefault = i8 % 128;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          int i10 = stateCounterDefault + 85;
          stateCounter = i10 % 128;
          if (i10 % 2 == 0) {
            int length = ((Object[]) null).length;
          }
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
          int i10 = stateCounter + 31;
          stateCounterDefault = i10 % 128;
        }
        // The constructor takes (vpa, iin, name) in that order, which differs from the insert
        // column order (vpa, name, iin).
        final StoredVpa _item = new StoredVpa(_tmpVpa, _tmpIin, _tmpName);
        int i11 = stateCounter + 113;
        stateCounterDefault = i11 % 128;
        _result.add(_item);
        if (i11 % 2 != 0) {
          int length = ((Object[]) null).length;
        }
        int i12 = stateCounter + 99;
        stateCounterDefault = i12 % 128;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    int i13 = stateCounter + 9;
    stateCounterDefault = i13 % 128;
    return _result;
  }

  @Override
  public final StoredVpa getVpaFromName(final String name) {
    int i = stateCounter + 89;
    stateCounterDefault = i % 128;
    final String _sql = "SELECT * FROM QRVpas WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // For a null name the parameter is bound as NULL. Since `name = NULL` is never true in SQL,
    // that query finds no row and the method returns null.
    if (name == null) {
      int i2 = stateCounterDefault + 119;
      stateCounter = i2 % 128;
      if (i2 % 2 != 0) {
        _statement.bindNull(1);
      } else {
        _statement.bindNull(0);
      }
      int i3 = stateCounter + 101;
      stateCounterDefault = i3 % 128;
    } else {
      // Parameter index 1 is the single `?` in the WHERE clause.
      _statement.bindString(1, name);
      int i3 = stateCounter + 125;
      stateCounterDefault = i3 % 128;
    }
    __db.assertNotSuspendingTransaction();
    int i4 = stateCounterDefault + 9;
    stateCounter = i4 % 128;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    StoredVpa _result = null;
    try {
      final int _cursorIndexOfVpa = CursorUtil.getColumnIndexOrThrow(_cursor, "vpa");
      int i5 = stateCounterDefault + 67;
      stateCounter = i5 % 128;
      final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "iin");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      if (i5 % 2 == 0) {
        ((Object) null).hashCode();
      }
      // Only the first matching row is read; any further rows with the same name are ignored.
      if (_cursor.moveToFirst()) {
        int i6 = stateCounterDefault + 117;
        stateCounter = i6 % 128;
        if (i6 % 2 == 0) {
          _cursor.isNull(_cursorIndexOfVpa);
          ((Object) null).hashCode();
        }
        final String _tmpVpa;
        if (_cursor.isNull(_cursorIndexOfVpa)) {
          int i7 = stateCounter + 89;
          stateCounterDefault = i7 % 128;
          if (i7 % 2 != 0) {
            ((Object) null).hashCode();
          }
          _tmpVpa = null;
        } else {
          _tmpVpa = _cursor.getString(_cursorIndexOfVpa);
          int i7 = stateCounterDefault + 71;
          stateCounter = i7 % 128;
        }
        final String _tmpIin;
        if (_cursor.isNull(_cursorIndexOfIin)) {
          int i8 = stateCounterDefault + 35;
          stateCounter = i8 % 128;
          int i9 = stateCounter + 99;
          stateCounterDefault = i9 % 128;
          _tmpIin = null;
        } else {
          _tmpIin = _cursor.getString(_cursorIndexOfIin);
          int i8 = stateCounter + 105;
          stateCounterDefault = i8 % 128;
        }
        final String _tmpName;
        // As in `selectAll`, each nullable column is checked with `isNull` before `getString`, so
        // a NULL becomes a null field.
        if (_cursor.isNull(_cursorIndexOfName)) {
          int i10 = stateCounterDefault + 3;
          stateCounter = i10 % 128;
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
          int i10 = stateCounter + 15;
          stateCounterDefault = i10 % 128;
        }
        _result = new StoredVpa(_tmpVpa, _tmpIin, _tmpName);
        int i11 = stateCounterDefault + 7;
        stateCounter = i11 % 128;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    int i12 = stateCounterDefault + 43;
    stateCounter = i12 % 128;
    if (i12 % 2 == 0) {
      int i13 = 24 / 0;
    }
    return _result;
  }

  // Returns an empty list because this DAO maps its columns without type converters.
  public static List<Class<?>> getRequiredConverters() {
    int i = stateCounter + 65;
    stateCounterDefault = i % 128;
    final List<Class<?>> list = Collections.emptyList();
    int i2 = stateCounter + 105;
    stateCounterDefault = i2 % 128;
    return list;
  }
}
