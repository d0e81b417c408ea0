/*
 * Supplies the shared SQL for StoredBankLogosDao_Impl.delete, which binds the bankId to the single
 * placeholder before executing it.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes the BankLogo row with the given bankId.
 */
class StoredBankLogosDeleteStatement extends SharedSQLiteStatement {
    StoredBankLogosDeleteStatement(RoomDatabase __db) {
        super(__db);
    }
    
    @java.lang.Override()
    public String createQuery() {
        return "DELETE FROM BankLogo WHERE bankId = ?";
    }
}
