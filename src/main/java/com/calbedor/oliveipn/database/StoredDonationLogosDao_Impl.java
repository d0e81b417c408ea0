/*
 * Stores and reads rows of the DonationLogo table through Room, with entityId, hash and imageData
 * all held as strings. The constructor builds one insertion adapter and three shared statements,
 * and the write methods reuse them. Each read method builds a pooled query per call and copies
 * cursor rows into StoredDonationLogos objects. Every write runs in its own transaction that
 * commits only if setTransactionSuccessful is reached, so a throw rolls it back. Every method
 * first asserts it is not called from inside a suspending transaction.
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

public final class StoredDonationLogosDao_Impl implements StoredDonationLogosDao {
   private final RoomDatabase db;
   private final EntityInsertionAdapter<StoredDonationLogos> insertionAdapter;
   private final SharedSQLiteStatement deleteStatement;
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement updateStatement;

   public StoredDonationLogosDao_Impl(RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapter = new EntityInsertionAdapter<StoredDonationLogos>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, StoredDonationLogos value) {
            // Bind positions follow the column order in createQuery: 1 is entityId, 2 is hash, 3
            // is imageData. A null getter value goes through bindNull instead of bindString.
            if (value.getEntityId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getEntityId());
            }

            if (value.getHash() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getHash());
            }

            if (value.getImageData() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getImageData());
            }
         }

         @Override
         public String createQuery() {
            // OR REPLACE means a key conflict overwrites the existing row instead of aborting, so
            // inserting the same logo twice leaves only the second set of values.
            return "INSERT OR REPLACE INTO `DonationLogo` (`entityId`,`hash`,`imageData`) VALUES (?,?,?)";
         }
      };
      this.deleteStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM DonationLogo WHERE entityId=?";
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM DonationLogo";
         }
      };
      this.updateStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Only hash changes and imageData stays as stored. The hash is placeholder 1 and
            // entityId is placeholder 2, which is why update binds its arguments in the reverse of
            // their parameter order.
            return "UPDATE DonationLogo SET hash=?  WHERE entityId=?";
         }
      };
   }

   @Override
   public final void insert(final StoredDonationLogos donation) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         // A single row still gets its own transaction, so a failed bind or insert leaves the
         // table untouched.
         this.insertionAdapter.insert(donation);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public final void insertAllLogos(ArrayList<StoredDonationLogos> donation) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         // The whole list goes in one transaction: if any element throws, none of the list is
         // kept.
         this.insertionAdapter.insert(donation);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public final void delete(String entityID) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      // In SQL, entityId=NULL is never true, so delete(null) runs but removes no rows.
      if (entityID == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entityID);
      }

      this.db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         // The statement is released after the transaction ends, even on failure, so the shared
         // statement can be acquired again by the next call.
         this.deleteStatement.release(statement);
      }
   }

   @Override
   public final int deleteAll() {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
      this.db.beginTransaction();
      try {
         // This is the number of rows removed; an empty table gives 0.
         int result = statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
         return result;
      } finally {
         this.db.endTransaction();
         this.deleteAllStatement.release(statement);
      }
   }

   @Override
   public final void update(String entityId, String hash) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateStatement.acquire();
      if (hash == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, hash);
      }

      if (entityId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entityId);
      }

      this.db.beginTransaction();
      try {
         // The affected-row count is discarded, so an unknown entityId updates nothing and reports
         // no error.
         statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.updateStatement.release(statement);
      }
   }

   @Override
   public final List<StoredDonationLogos> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DonationLogo", 0);
      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         // Columns are looked up by name once before the loop. A missing column throws instead of
         // reading the wrong index.
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
         int imageDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageData");
         // The list is presized to the row count. An empty table yields an empty list, never null.
         List<StoredDonationLogos> result = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            StoredDonationLogos item = new StoredDonationLogos();
            item.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            item.setHash(cursor.isNull(hashIndex) ? null : cursor.getString(hashIndex));
            item.setImageData(cursor.isNull(imageDataIndex) ? null : cursor.getString(imageDataIndex));
            result.add(item);
         }
         return result;
      } finally {
         // The cursor is closed before the query is returned to Room's pool, and both happen even
         // if mapping a row throws.
         cursor.close();
         query.release();
      }
   }

   @Override
   public final StoredDonationLogos get(String entityId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DonationLogo WHERE entityId = ?", 1);
      // As with delete, a null id binds NULL and matches no row, so get(null) returns null.
      if (entityId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, entityId);
      }

      this.db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.db, query, false, null);
      try {
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
         int imageDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageData");
         StoredDonationLogos result;
         // Only the first matching row is read; with no match the method returns null rather than
         // throwing.
         if (cursor.moveToFirst()) {
            result = new StoredDonationLogos();
            result.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            result.setHash(cursor.isNull(hashIndex) ? null : cursor.getString(hashIndex));
            result.setImageData(cursor.isNull(imageDataIndex) ? null : cursor.getString(imageDataIndex));
         } else {
            result = null;
         }
         return result;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * The list is empty because all three columns are plain strings that need no type converter.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
