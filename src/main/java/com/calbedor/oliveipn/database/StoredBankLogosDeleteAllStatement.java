/*
 * Supplies the shared SQL that StoredBankLogosDao_Impl.deleteAll acquires, executes and releases,
 * returning the number of rows removed.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes all rows from the BankLogo table.
 */
class StoredBankLogosDeleteAllStatement extends SharedSQLiteStatement {
    StoredBankLogosDeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }
    
    @java.lang.Override()
    public String createQuery() {
        return "DELETE FROM BankLogo";
    }
}
