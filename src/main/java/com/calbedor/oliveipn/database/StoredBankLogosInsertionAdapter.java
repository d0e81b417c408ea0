/*
 * Supplies the SQL and parameter binding that StoredBankLogosDao_Impl uses for insert and
 * insertAll. Room prepares the statement from createQuery and calls bind for each entity, filling
 * placeholders 1 to 3 with bankId, hash and imageData.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces StoredBankLogos rows in the BankLogo table.
 */
class StoredBankLogosInsertionAdapter extends EntityInsertionAdapter<StoredBankLogos> {
    StoredBankLogosInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @java.lang.Override()
    public void bind(SupportSQLiteStatement statement, StoredBankLogos value) {
        // Positions must follow the column list in createQuery. A null field is bound as SQL NULL
        // rather than passed to bindString.
        if (value.getBankId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getBankId());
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

    @java.lang.Override()
    public String createQuery() {
        return "INSERT OR REPLACE INTO `BankLogo` (`bankId`,`hash`,`imageData`) VALUES (?,?,?)";
    }
}
