/*
 * Supplies Room with a shared SQL statement that deletes every row of the TranHistory table. Each
 * call to createQuery also moves the two static counters forward before returning the fixed SQL
 * text.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TranHistoryDeleteStatement extends SharedSQLiteStatement {
    // Rolling parity state; its odd/even value picks the branches taken below.
    private static int cancelState;
    private static int notifyState = 1;

    private final TranHistoryDao_Impl dao;

    TranHistoryDeleteStatement(TranHistoryDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // The sum below equals i + 33, and the later one equals i3 + 41. Starting from notifyState
        // 1, they give 34 and then 75, and each result is stored modulo 128.
        int i = notifyState;
        int i2 = (i & 33) + (i | 33);
        cancelState = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = 69 / 0;
        }
        int i3 = cancelState;
        int i4 = (i3 ^ 41) + ((i3 & 41) << 1);
        notifyState = i4 % 128;
        if (i4 % 2 == 0) {
            ((TranHistoryDeleteStatement) null).hashCode();
        }
        return "DELETE FROM TranHistory";
    }
}
