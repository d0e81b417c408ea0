/*
 * Provides a reusable Room statement that deletes the CategoriesLogo row matching a categoryId.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteCategoryLogoStatement extends SharedSQLiteStatement {
    final StoredCategoriesLogosDao_Impl this$0;

    DeleteCategoryLogoStatement(StoredCategoriesLogosDao_Impl this$0, RoomDatabase __db) {
        super(__db);
        this.this$0 = this$0;
    }

    @Override
    public String createQuery() {
        // The caller must bind the id to the single placeholder first, and an id with no matching
        // row deletes nothing.
        return "DELETE FROM CategoriesLogo WHERE categoryId = ?";
    }
}
