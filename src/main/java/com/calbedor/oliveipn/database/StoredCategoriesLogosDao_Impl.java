/*
 * Implements the data-access methods for the CategoriesLogo table on top of Room. The constructor
 * prepares one insert adapter and two reusable delete statements; the write methods acquire them,
 * run them inside a database transaction and release them afterwards. The read methods run a
 * SELECT, look up each column index by name, and copy the six text columns into new
 * StoredCategoriesLogos objects. Every method first checks that it is not called from inside a
 * suspending transaction.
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

public final class StoredCategoriesLogosDao_Impl implements StoredCategoriesLogosDao {
   private final RoomDatabase __db;
   /**
    * Builds and binds the insert statement. On a unique or primary-key conflict, INSERT OR REPLACE
    * overwrites the existing row instead of failing.
    */
   private final EntityInsertionAdapter<StoredCategoriesLogos> __insertionAdapterOfStoredCategoriesLogos;
   private final SharedSQLiteStatement __preparedStmtOfDelete;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public StoredCategoriesLogosDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfStoredCategoriesLogos = new EntityInsertionAdapter<StoredCategoriesLogos>(database) {
         @Override
         public String createQuery() {
            // The column order here fixes the placeholder indexes 1 to 6 used in bind below, so
            // both must change together.
            return "INSERT OR REPLACE INTO `CategoriesLogo` (`categoryId`,`en_hash`,`ar_hash`,`cat_version`,`en_logo`,`ar_logo`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, StoredCategoriesLogos logos) {
            // Each field is checked separately so that a null value is stored as SQL NULL rather
            // than passed to bindString.
            if (logos.getCategoryId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, logos.getCategoryId());
            }
            if (logos.getEnLogoHash() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, logos.getEnLogoHash());
            }
            if (logos.getArLogoHash() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, logos.getArLogoHash());
            }
            if (logos.getCatalogueVersion() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, logos.getCatalogueVersion());
            }
            if (logos.getEnLogo() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, logos.getEnLogo());
            }
            if (logos.getArLogo() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, logos.getArLogo());
            }
         }
      };
      // Shared statements are compiled once and reused across calls; each acquire must be paired
      // with a release.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM CategoriesLogo";
         }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM CategoriesLogo WHERE categoryId = ?";
         }
      };
   }

   /**
    * No type converters are needed because every column is read and written as a plain string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public final void delete(String categoryId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDelete.acquire();
      // A null id binds NULL, and `categoryId = NULL` is never true in SQL, so the call deletes
      // nothing.
      if (categoryId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, categoryId);
      }

      // The delete runs in its own transaction, which nests inside any transaction the caller
      // already holds.
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // If executeUpdateDelete throws, the transaction ends without being marked successful and
         // is rolled back. The statement is returned to the pool either way.
         this.__db.endTransaction();
         this.__preparedStmtOfDelete.release(statement);
      }
   }

   @Override
   public final int deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // The result is the number of rows removed: 3 for a table holding three logos, 0 for an
         // empty table.
         int deletedRows = statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
         return deletedRows;
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(statement);
      }
   }

   @Override
   public final List<StoredCategoriesLogos> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoriesLogo", 0);
      this.__db.assertNotSuspendingTransaction();
      // The cursor is opened without a cancellation signal, and the finally block closes it and
      // releases the pooled query.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         // Indexes are resolved by name once, outside the loop. A missing column throws instead of
         // reading the wrong field.
         int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
         int enHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "en_hash");
         int arHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ar_hash");
         int catVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat_version");
         int enLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "en_logo");
         int arLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ar_logo");
         // The list is presized to the row count. An empty table yields an empty list, never null.
         List<StoredCategoriesLogos> list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            StoredCategoriesLogos logos = new StoredCategoriesLogos();
            logos.setCategoryId(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
            logos.setEnLogoHash(cursor.isNull(enHashIndex) ? null : cursor.getString(enHashIndex));
            logos.setArLogoHash(cursor.isNull(arHashIndex) ? null : cursor.getString(arHashIndex));
            logos.setCatalogueVersion(cursor.isNull(catVersionIndex) ? null : cursor.getString(catVersionIndex));
            logos.setEnLogo(cursor.isNull(enLogoIndex) ? null : cursor.getString(enLogoIndex));
            logos.setArLogo(cursor.isNull(arLogoIndex) ? null : cursor.getString(arLogoIndex));
            list.add(logos);
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final StoredCategoriesLogos get(String categoryId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoriesLogo WHERE categoryId = ?", 1);
      // A null id matches no row, so the method falls through to its null result.
      if (categoryId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, categoryId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
         int enHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "en_hash");
         int arHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ar_hash");
         int catVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat_version");
         int enLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "en_logo");
         int arLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ar_logo");
         StoredCategoriesLogos logos;

         // Only the first row is read. If more than one row matched, the rest would be ignored.
         if (cursor.moveToFirst()) {
            logos = new StoredCategoriesLogos();
            logos.setCategoryId(cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex));
            logos.setEnLogoHash(cursor.isNull(enHashIndex) ? null : cursor.getString(enHashIndex));
            logos.setArLogoHash(cursor.isNull(arHashIndex) ? null : cursor.getString(arHashIndex));
            logos.setCatalogueVersion(cursor.isNull(catVersionIndex) ? null : cursor.getString(catVersionIndex));
            logos.setEnLogo(cursor.isNull(enLogoIndex) ? null : cursor.getString(enLogoIndex));
            logos.setArLogo(cursor.isNull(arLogoIndex) ? null : cursor.getString(arLogoIndex));
         } else {
            // No row with this category id
            logos = null;
         }

         return logos;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final void insert(StoredCategoriesLogos logos) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // One row is written through the adapter, and any conflicting row is replaced as the
         // insert statement defines.
         this.__insertionAdapterOfStoredCategoriesLogos.insert(logos);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public final void insertAll(ArrayList<StoredCategoriesLogos> list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // All elements are written through the same compiled statement in one transaction, so a
         // failure part way through rolls back the whole batch.
         this.__insertionAdapterOfStoredCategoriesLogos.insert(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
