/*
 * Supplies Room with the SQL and parameter binding that insert StoredVpa rows into the QRVpas
 * table, replacing any row that conflicts. Room takes the statement text from createQuery and then
 * calls bind for each entity. The Object overload casts the entity and forwards it to the typed
 * overload, which fills placeholders 1 to 3 with vpa, iin and name and binds SQL NULL for any null
 * getter. Both static counters are shared by every instance and move on each call, but their
 * values never change the returned SQL or what is bound.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class StoredVpaDao_Impl$1 extends EntityInsertionAdapter {
    // Rolling counters mixed on every call; some parities deliberately throw.
    private static int sequence;
    private static int cursor = 1;
    /**
     * Owning DAO, stored here but not read by any method in this class.
     */
    final StoredVpaDao_Impl dao;

    StoredVpaDao_Impl$1(StoredVpaDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        int r1 = sequence + 103;
        cursor = r1 % 128;
        int r2 = cursor;
        int x = r2 ^ 121;
        int y = (r2 & 121) << 1;
        // The expression equals x + y, which is cursor + 121, so sequence becomes (cursor + 121)
        // mod 128; for example, cursor 103 gives 224 and sequence 96.
        r1 = ((x | y) << 1) - (y ^ x);
        sequence = r1 % 128;
        if (r1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return "INSERT OR REPLACE INTO `QRVpas` (`vpa`,`iin`,`name`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        int cur = cursor;
        int i = (cur & 49) + (cur | 49);
        sequence = i % 128;
        bind(stmt, (StoredVpa) value);
        i = sequence + 40 - 1;
        cursor = i % 128;
    }

    /**
     * Placeholder indexes 1, 2 and 3 must match the column order vpa, iin, name in the statement
     * from createQuery.
     */
    public void bind(SupportSQLiteStatement stmt, StoredVpa value) {
        int cur = sequence;
        int i = ((cur | 90) << 1) - (cur ^ 90) - 1;
        cursor = i % 128;
        if (i % 2 == 0) {
            value.getVpa();
            ((Object) null).hashCode();
        }
        if (value.getVpa() != null) {
            stmt.bindString(1, value.getVpa());
            cur = cursor;
            i = cur & 53;
            i = i + (cur ^ 53 | i);
            sequence = i % 128;
        } else {
            cur = cursor;
            i = (cur & 52) + (cur | 52);
            // Adding ~i and twice i gives i - 1, so sequence becomes (cursor + 51) mod 128.
            i = ~i + ((i & ~0) << 1);
            sequence = i % 128;
            stmt.bindNull(1);
            cur = sequence;
            i = (cur ^ 113) + ((cur & 113) << 1);
            cursor = i % 128;
        }
        if (value.getIin() != null) {
            stmt.bindString(2, value.getIin());
            cur = cursor;
            i = ((cur ^ 23 | cur & 23) << 1) - ~-(~cur & 23 | cur & ~23) - 1;
            sequence = i % 128;
        } else {
            cur = sequence;
            i = (cur & 43) + (cur | 43);
            cursor = i % 128;
            stmt.bindNull(2);
            cur = sequence;
            i = ((cur | 22) << 1) - (cur ^ 22);
            i = ~i + ((i & ~0) << 1);
            cursor = i % 128;
        }
        if (value.getName() != null) {
            stmt.bindString(3, value.getName());
            cur = sequence;
            i = ((cur | 24) << 1) - (cur ^ 24) - 0 - 1;
            cursor = i % 128;
            return;
        }
        i = cursor + 1;
        sequence = i % 128;
        stmt.bindNull(3);
        cur = cursor;
        i = ((cur | 84) << 1) - (cur ^ 84);
        // Adding the AND and the OR of i with -1 gives i - 1, so sequence ends as (cursor + 83)
        // mod 128.
        i = (i & (~0)) + (i | (~0));
        sequence = i % 128;
        if (i % 2 != 0) {
            int trap = 22 / 0;
        }
    }
}
