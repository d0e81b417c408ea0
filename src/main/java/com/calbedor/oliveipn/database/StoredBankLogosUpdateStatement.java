/*
 * Supplies the shared SQL for StoredBankLogosDao_Impl.update, which binds hash, imageData and
 * bankId to these placeholders in that order.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StoredBankLogosUpdateStatement extends SharedSQLiteStatement {
    StoredBankLogosUpdateStatement(RoomDatabase __db) {
        super(__db);
    }
    
    @java.lang.Override()
    public String createQuery() {
        return "UPDATE BankLogo SET hash=?,imageData=?  WHERE bankId=?";
    }
}
