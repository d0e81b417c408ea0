/*
 * Stores and reads TranHistory rows in a Room-backed SQLite table, binding and reading every one
 * of the sixteen columns as a String. The constructor builds four reusable statement holders over
 * the shared RoomDatabase: two insert adapters, one update adapter that finds rows by txnId, and
 * one shared DELETE statement. Each write method wraps its statement in a transaction that commits
 * only when setTransactionSuccessful runs before endTransaction, so an exception rolls the work
 * back. Each read method borrows a pooled RoomSQLiteQuery, runs it through DBUtil.query, and
 * closes the cursor and releases the query in a finally block.
 */
package com.calbedor.oliveipn.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TranHistoryDao_Impl implements TranHistoryDao {
  // Database handle shared by all adapters and statements; every public method first checks that
  // it is not being called inside a suspending transaction before using it.
  private final RoomDatabase __db;

  // Insert adapter used only by insert, for single rows.
  private final EntityInsertionAdapter<TranHistory> __insertionAdapterOfTranHistory;

  // Second insert adapter with the same SQL and bindings, used only by insertAll for batches.
  private final EntityInsertionAdapter<TranHistory> __insertionAdapterOfTranHistory_1;

  // Update adapter used only by update; it selects the target row by txnId.
  private final EntityDeletionOrUpdateAdapter<TranHistory> __updateAdapterOfTranHistory;

  // Shared DELETE statement; each acquire must be paired with a release so the compiled statement
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and the shared statement; no SQL runs here, and each query string is
  // requested only when its statement is later used.
  public TranHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranHistory = new EntityInsertionAdapter<TranHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a row that breaks a constraint, such as a duplicate key, makes the
        // statement fail with an exception; the transaction in insert is then never marked
        // successful and is rolled back.
        return "INSERT OR ABORT INTO `TranHistory` (`txnId`,`txnType`,`txnSubType`,`paymentAction`,`custRef`,`txnDate`,`payerIpa`,`payeeIpa`,`payerName`,`payeeName`,`payerAccountNo`,`payeeAccountNo`,`payerBankName`,`payeeBankName`,`status`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 16 follow the column list in the SQL above; each null field is bound with
      // bindNull instead of bindString, so a missing value is stored as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranHistory entity) {
        if (entity.txnId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.txnId);
        }
        if (entity.txnType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.txnType);
        }
        if (entity.txnSubType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.txnSubType);
        }
        if (entity.paymentAction == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.paymentAction);
        }
        if (entity.custRef == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.custRef);
        }
        if (entity.txnDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.txnDate);
        }
        if (entity.payerIpa == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.payerIpa);
        }
        if (entity.payeeIpa == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.payeeIpa);
        }
        if (entity.payerName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.payerName);
        }
        if (entity.payeeName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.payeeName);
        }
        if (entity.payerAccountNo == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.payerAccountNo);
        }
        if (entity.payeeAccountNo == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.payeeAccountNo);
        }
        if (entity.payerBankName == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.payerBankName);
        }
        if (entity.payeeBankName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.payeeBankName);
        }
        if (entity.status == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.status);
        }
        if (entity.remarks == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.remarks);
        }
      }
    };
    // Same SQL and same bind order as the first adapter; a change to the column list has to be
    // made in both, or insert and insertAll would store different columns.
    this.__insertionAdapterOfTranHistory_1 = new EntityInsertionAdapter<TranHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TranHistory` (`txnId`,`txnType`,`txnSubType`,`paymentAction`,`custRef`,`txnDate`,`payerIpa`,`payeeIpa`,`payerName`,`payeeName`,`payerAccountNo`,`payeeAccountNo`,`payerBankName`,`payeeBankName`,`status`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranHistory entity) {
        if (entity.txnId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.txnId);
        }
        if (entity.txnType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.txnType);
        }
        if (entity.txnSubType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.txnSubType);
        }
        if (entity.paymentAction == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.paymentAction);
        }
        if (entity.custRef == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.custRef);
        }
        if (entity.txnDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.txnDate);
        }
        if (entity.payerIpa == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.payerIpa);
        }
        if (entity.payeeIpa == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.payeeIpa);
        }
        if (entity.payerName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.payerName);
        }
        if (entity.payeeName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.payeeName);
        }
        if (entity.payerAccountNo == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.payerAccountNo);
        }
        if (entity.payeeAccountNo == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.payeeAccountNo);
        }
        if (entity.payerBankName == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.payerBankName);
        }
        if (entity.payeeBankName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.payeeBankName);
        }
        if (entity.status == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.status);
        }
        if (entity.remarks == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.remarks);
        }
      }
    };
    this.__updateAdapterOfTranHistory = new EntityDeletionOrUpdateAdapter<TranHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites all sixteen columns, txnId included, and the WHERE clause picks
        // the row by its current txnId.
        return "UPDATE OR ABORT `TranHistory` SET `txnId` = ?,`txnType` = ?,`txnSubType` = ?,`paymentAction` = ?,`custRef` = ?,`txnDate` = ?,`payerIpa` = ?,`payeeIpa` = ?,`payerName` = ?,`payeeName` = ?,`payerAccountNo` = ?,`payeeAccountNo` = ?,`payerBankName` = ?,`payeeBankName` = ?,`status` = ?,`remarks` = ? WHERE `txnId` = ?";
      }

      // Binds the sixteen SET values in column order, then binds txnId a second time at position
      // 17 for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranHistory entity) {
        if (entity.txnId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.txnId);
        }
        if (entity.txnType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.txnType);
        }
        if (entity.txnSubType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.txnSubType);
        }
        if (entity.paymentAction == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.paymentAction);
        }
        if (entity.custRef == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.custRef);
        }
        if (entity.txnDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.txnDate);
        }
        if (entity.payerIpa == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.payerIpa);
        }
        if (entity.payeeIpa == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.payeeIpa);
        }
        if (entity.payerName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.payerName);
        }
        if (entity.payeeName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.payeeName);
        }
        if (entity.payerAccountNo == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.payerAccountNo);
        }
        if (entity.payeeAccountNo == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.payeeAccountNo);
        }
        if (entity.payerBankName == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.payerBankName);
        }
        if (entity.payeeBankName == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.payeeBankName);
        }
        if (entity.status == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.status);
        }
        if (entity.remarks == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.remarks);
        }
        // For example, an entity with txnId "T1" binds "T1" at both 1 and 17, rewriting that row
        // in place; a null txnId binds NULL here, and because NULL = NULL is not true in SQL, no
        // row matches and update returns 0.
        if (entity.txnId == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.txnId);
        }
      }
    };
    // Has no parameters, so one compiled statement can serve every deleteAll call unchanged.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lower-case name reaches the
        // same TranHistory table as the other queries; with no WHERE clause every row is removed.
        final String _query = "DELETE FROM tranhistory";
        return _query;
      }
    };
  }

  @Override
  public final long insert(final TranHistory tranHistory) {
    // Fails fast when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the newly inserted row.
      final long _result = __insertionAdapterOfTranHistory.insertAndReturnId(tranHistory);
      // Reached only if the insert did not throw; without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing or rolling back depending on whether the transaction was
      // marked successful.
      __db.endTransaction();
    }
  }

  // Inserts all entities in one transaction, so a single constraint failure aborts the whole batch
  // instead of leaving part of it stored.
  @Override
  public final long[] insertAll(final TranHistory... tranHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per input, in input order: three entities give an array of length three, and an
      // empty varargs call gives an empty array.
      final long[] _result = __insertionAdapterOfTranHistory_1.insertAndReturnIdsArray(tranHistorys);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the entity's txnId.
  @Override
  public final int update(final TranHistory tranHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the adapter above, runs the UPDATE, and returns the count
      // of affected rows.
      final int _total = __updateAdapterOfTranHistory.handle(tranHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row and returns how many were deleted, which is 0 on an empty table.
  @Override
  public final int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, so the statement is
    // never handed back while it is still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Sits in finally so the statement is returned for reuse even when executeUpdateDelete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Counts all rows with a plain read, without opening a transaction of its own.
  @Override
  public final int count() {
    final String _sql = "SELECT COUNT(*) FROM TranHistory";
    // Pooled query with zero bind arguments; the release in finally hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and the null cancellation signal means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch is only a fallback; on an empty
      // table that row holds 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row into memory at once; with no ORDER BY, the list order is whatever SQLite
  // returns.
  @Override
  public final List<TranHistory> selectAll() {
    final String _sql = "SELECT * FROM TranHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before the loop; a missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "txnId");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "txnType");
      final int _cursorIndexOfTxnSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "txnSubType");
      final int _cursorIndexOfPaymentAction = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAction");
      final int _cursorIndexOfCustRef = CursorUtil.getColumnIndexOrThrow(_cursor, "custRef");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "txnDate");
      final int _cursorIndexOfPayerIpa = CursorUtil.getColumnIndexOrThrow(_cursor, "payerIpa");
      final int _cursorIndexOfPayeeIpa = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeIpa");
      final int _cursorIndexOfPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerName");
      final int _cursorIndexOfPayeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeName");
      final int _cursorIndexOfPayerAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payerAccountNo");
      final int _cursorIndexOfPayeeAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeAccountNo");
      final int _cursorIndexOfPayerBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "payerBankName");
      final int _cursorIndexOfPayeeBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "payeeBankName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      // Sized to the cursor's row count so the list does not grow while filling; an empty table
      // gives an empty list, not null.
      final List<TranHistory> _result = new ArrayList<TranHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranHistory _item;
        final String _tmpTxnId;
        // Every column is tested with isNull first, so a stored NULL becomes a null field rather
        // than depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfTxnId)) {
          _tmpTxnId = null;
        } else {
          _tmpTxnId = _cursor.getString(_cursorIndexOfTxnId);
        }
        final String _tmpTxnType;
        if (_cursor.isNull(_cursorIndexOfTxnType)) {
          _tmpTxnType = null;
        } else {
          _tmpTxnType = _cursor.getString(_cursorIndexOfTxnType);
        }
        final String _tmpTxnSubType;
        if (_cursor.isNull(_cursorIndexOfTxnSubType)) {
          _tmpTxnSubType = null;
        } else {
          _tmpTxnSubType = _cursor.getString(_cursorIndexOfTxnSubType);
        }
        final String _tmpPaymentAction;
        if (_cursor.isNull(_cursorIndexOfPaymentAction)) {
          _tmpPaymentAction = null;
        } else {
          _tmpPaymentAction = _cursor.getString(_cursorIndexOfPaymentAction);
        }
        final String _tmpCustRef;
        if (_cursor.isNull(_cursorIndexOfCustRef)) {
          _tmpCustRef = null;
        } else {
          _tmpCustRef = _cursor.getString(_cursorIndexOfCustRef);
        }
        final String _tmpTxnDate;
        if (_cursor.isNull(_cursorIndexOfTxnDate)) {
          _tmpTxnDate = null;
        } else {
          _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        }
        final String _tmpPayerIpa;
        if (_cursor.isNull(_cursorIndexOfPayerIpa)) {
          _tmpPayerIpa = null;
        } else {
          _tmpPayerIpa = _cursor.getString(_cursorIndexOfPayerIpa);
        }
        final String _tmpPayeeIpa;
        if (_cursor.isNull(_cursorIndexOfPayeeIpa)) {
          _tmpPayeeIpa = null;
        } else {
          _tmpPayeeIpa = _cursor.getString(_cursorIndexOfPayeeIpa);
        }
        final String _tmpPayerName;
        if (_cursor.isNull(_cursorIndexOfPayerName)) {
          _tmpPayerName = null;
        } else {
          _tmpPayerName = _cursor.getString(_cursorIndexOfPayerName);
        }
        final String _tmpPayeeName;
        if (_cursor.isNull(_cursorIndexOfPayeeName)) {
          _tmpPayeeName = null;
        } else {
          _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName);
        }
        final String _tmpPayerAccountNo;
        if (_cursor.isNull(_cursorIndexOfPayerAccountNo)) {
          _tmpPayerAccountNo = null;
        } else {
          _tmpPayerAccountNo = _cursor.getString(_cursorIndexOfPayerAccountNo);
        }
        final String _tmpPayeeAccountNo;
        if (_cursor.isNull(_cursorIndexOfPayeeAccountNo)) {
          _tmpPayeeAccountNo = null;
        } else {
          _tmpPayeeAccountNo = _cursor.getString(_cursorIndexOfPayeeAccountNo);
        }
        final String _tmpPayerBankName;
        if (_cursor.isNull(_cursorIndexOfPayerBankName)) {
          _tmpPayerBankName = null;
        } else {
          _tmpPayerBankName = _cursor.getString(_cursorIndexOfPayerBankName);
        }
        final String _tmpPayeeBankName;
        if (_cursor.isNull(_cursorIndexOfPayeeBankName)) {
          _tmpPayeeBankName = null;
        } else {
          _tmpPayeeBankName = _cursor.getString(_cursorIndexOfPayeeBankName);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        // Arguments are passed in the same column order used by the insert bindings; since every
        // parameter is a String, reordering TranHistory's constructor parameters would swap fields
        // without any compile error.
        _item = new TranHistory(_tmpTxnId,_tmpTxnType,_tmpTxnSubType,_tmpPaymentAction,_tmpCustRef,_tmpTxnDate,_tmpPayerIpa,_tmpPayeeIpa,_tmpPayerName,_tmpPayeeName,_tmpPayerAccountNo,_tmpPayeeAccountNo,_tmpPayerBankName,_tmpPayeeBankName,_tmpStatus,_tmpRemarks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field is read and written as a String, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
