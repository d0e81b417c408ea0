/*
 * Builds the Room insert statement that writes one StoredCategoriesLogos object as a row of the
 * CategoriesLogo table, replacing the existing row when the insert hits a uniqueness conflict.
 * createQuery supplies the SQL with six placeholders, and bind fills them in column order from the
 * object's getters.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class CategoriesLogoInsertionAdapter extends EntityInsertionAdapter<StoredCategoriesLogos> {
    final StoredCategoriesLogosDao_Impl this$0;

    CategoriesLogoInsertionAdapter(StoredCategoriesLogosDao_Impl this$0, RoomDatabase __db) {
        super(__db);
        this.this$0 = this$0;
    }

    @Override
    public String createQuery() {
        // The column order here fixes the placeholder positions used in bind, so a new or
        // reordered column needs a matching change in both.
        return "INSERT OR REPLACE INTO `CategoriesLogo` (`categoryId`,`en_hash`,`ar_hash`,`cat_version`,`en_logo`,`ar_logo`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, StoredCategoriesLogos value) {
        // Each field goes through a null check so that a null value is stored as SQL NULL with
        // bindNull instead of being passed to bindString.
        if (value.getCategoryId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getCategoryId());
        }
        if (value.getEnLogoHash() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getEnLogoHash());
        }
        if (value.getArLogoHash() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getArLogoHash());
        }
        if (value.getCatalogueVersion() == null) {
            stmt.bindNull(4);
        } else {
            // Position 4 is cat_version, filled from getCatalogueVersion and stored as text.
            stmt.bindString(4, value.getCatalogueVersion());
        }
        if (value.getEnLogo() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getEnLogo());
        }
        if (value.getArLogo() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getArLogo());
        }
    }
}
