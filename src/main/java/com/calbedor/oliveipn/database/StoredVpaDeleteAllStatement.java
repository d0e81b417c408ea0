/*
 * Supplies Room with a shared statement that deletes every row of the QRVpas table, so the
 * compiled delete can be reused across calls.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StoredVpaDeleteAllStatement extends SharedSQLiteStatement
{

    // Rolling counters advanced on every call.
    private static int guard = 1;
    private static int sequence;
    /**
     * Owning DAO; it is stored but not read in this class.
     */
    final StoredVpaDao_Impl dao;

    StoredVpaDeleteAllStatement(StoredVpaDao_Impl dao, RoomDatabase roomdatabase)
    {
        super(roomdatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery()
    {
        sequence = (guard + 1) % 128;
        sequence = (guard + 78 - 1) % 128;
        return "DELETE FROM QRVpas";
    }
}
