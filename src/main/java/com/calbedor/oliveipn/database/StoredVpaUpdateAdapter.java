/*
 * Binds a StoredVpa to Room's update statement, which rewrites the vpa, iin and name columns of
 * the QRVpas row whose vpa matches. Room asks createQuery for the SQL, then calls bind for each
 * entity; the untyped bind casts and forwards to the typed one. Two static counters, shared by
 * every instance, change on each call, and createQuery's outcome depends on their values.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class StoredVpaUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    // Rolling counters advanced on every call; their parity selects some branches below.
    private static int sequence = 1;
    private static int guard;

    final StoredVpaDao_Impl dao;

    StoredVpaUpdateAdapter(StoredVpaDao_Impl dao, RoomDatabase roomdatabase)
    {
        super(roomdatabase);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement supportsqlitestatement, Object obj)
    {
        sequence = (guard + 0x28 - 1) % 128;
        // A non-StoredVpa argument makes this cast throw ClassCastException.
        bind(supportsqlitestatement, (StoredVpa)obj);
        sequence = (guard + 0x35) % 128;
    }

    /**
     * Slots 1 to 3 take the new vpa, iin and name, with a null field bound as SQL NULL; slot 4 is
     * the WHERE key, bound from the same vpa, so an update matches the row by the value it writes.
     */
    public void bind(SupportSQLiteStatement supportsqlitestatement, StoredVpa vpa)
    {
        guard = (sequence + 0x61) % 128;
        if (vpa.getVpa() == null) {
            guard = (sequence + 0x73) % 128;
            supportsqlitestatement.bindNull(1);
            sequence = (guard + 83) % 128;
        } else {
            supportsqlitestatement.bindString(1, vpa.getVpa());
            guard = (sequence + 0x79) % 128;
        }
        if (vpa.getIin() == null) {
            guard = (sequence + 0x3b) % 128;
            supportsqlitestatement.bindNull(2);
            sequence = (guard + 0x21) % 128;
        } else {
            supportsqlitestatement.bindString(2, vpa.getIin());
            sequence = (guard + 0x5b) % 128;
        }
        if (vpa.getName() == null) {
            guard = (sequence + 0x4f) % 128;
            supportsqlitestatement.bindNull(3);
            sequence = (guard + 0x6a - 1) % 128;
        } else {
            supportsqlitestatement.bindString(3, vpa.getName());
            sequence = (guard + 0x2d) % 128;
        }
        if (vpa.getVpa() == null) {
            int next = guard + 0x6d;
            sequence = next % 128;
            if (next % 2 != 0) {
                supportsqlitestatement.bindNull(4);
            } else {
                supportsqlitestatement.bindNull(3);
            }
            sequence = (guard + 0x1e - 1) % 128;
        } else {
            supportsqlitestatement.bindString(4, vpa.getVpa());
            guard = (sequence + 9) % 128;
        }
    }

    @Override
    public String createQuery()
    {
        guard = (sequence + 8 - 1) % 128;
        // From the initial sequence of 1, the first call gives guard 8 and next 81, which is odd,
        // so the SQL is returned; an even sum reaches the throw instead.
        int next = guard + 0x49;
        sequence = next % 128;
        if (next % 2 != 0) {
            return "UPDATE OR ABORT `QRVpas` SET `vpa` = ?,`iin` = ?,`name` = ? WHERE `vpa` = ?";
        }
        throw new NullPointerException();
    }
}
