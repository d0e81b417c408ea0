/*
 * Supplies Room with the SQL and binding for inserting StoredVpa rows into QRVpas, aborting the
 * statement on a constraint conflict instead of replacing the existing row. The typed bind writes
 * vpa, iin and name to placeholders 1 to 3, or SQL NULL when a getter returns null. Each step adds
 * a constant to one of the shared static counters and reduces it mod 128, which keeps both in 0 to
 * 127. None of this changes the SQL or the bound values.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class StoredVpaDao_Impl$2 extends EntityInsertionAdapter {
    // Rolling counters mixed on every call; some parities deliberately throw.
    private static int sequence;
    private static int cursor = 1;
    final StoredVpaDao_Impl dao;

    StoredVpaDao_Impl$2(StoredVpaDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        int cur = sequence;
        int i = ((cur | 116) << 1) - (cur ^ 116);
        // Adding ~i and twice i gives i - 1, so cursor becomes (sequence + 115) mod 128; for
        // example, sequence 0 gives cursor 115.
        i = ~i + ((i & ~0) << 1);
        cursor = i % 128;
        if (i % 2 == 0) {
            int trap = 54 / 0;
        }
        return "INSERT OR ABORT INTO `QRVpas` (`vpa`,`iin`,`name`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        int cur = sequence;
        int i = ((cur | 88) << 1) - (cur ^ 88);
        i = ~i + ((i & ~0) << 1);
        cursor = i % 128;
        bind(stmt, (StoredVpa) value);
        cur = cursor;
        i = (cur & 61) + (cur | 61);
        sequence = i % 128;
    }

    public void bind(SupportSQLiteStatement stmt, StoredVpa value) {
        int cur = sequence;
        int low = cur & 63;
        // Taking low away from cur | 63 leaves cur ^ 63, and adding twice low rebuilds cur + 63,
        // so cursor becomes (sequence + 63) mod 128.
        int i = ((cur | 63) & ~low) - ~-(-(low << 1)) - 1;
        cursor = i % 128;
        if (value.getVpa() != null) {
            stmt.bindString(1, value.getVpa());
            cur = sequence;
            int x = cur ^ 79;
            i = ((cur & 79 | x) << 1) - ~-x - 1;
            cursor = i % 128;
        } else {
            cur = cursor;
            int x = cur & 5;
            int y = -(-(cur ^ 5 | x));
            i = (x ^ y) + ((y & x) << 1);
            sequence = i % 128;
            stmt.bindNull(1);
            i = sequence + 100;
            // Because i | -1 is -1, this works out to -2 + i + 1, so the net step is sequence +
            // 99.
            i = ((i | ~0) << 1) - ~i;
            cursor = i % 128;
        }
        if (value.getIin() != null) {
            stmt.bindString(2, value.getIin());
            cur = sequence;
            int x = cur & ~95 | ~cur & 95;
            int y = -(-((cur & 95) << 1));
            i = ((x | y) << 1) - (y ^ x);
            cursor = i % 128;
        } else {
            cur = cursor;
            int x = cur & 49;
            int y = cur | 49;
            i = (x & y) + (y | x);
            sequence = i % 128;
            stmt.bindNull(2);
            i = sequence + 118 - 1;
            cursor = i % 128;
        }
        // The null branch returns early, so the bindString for column 3 below runs only for a
        // non-null name.
        if (value.getName() == null) {
            cur = cursor;
            i = (cur & 41) - ~(cur | 41) - 1;
            sequence = i % 128;
            stmt.bindNull(3);
            cur = sequence;
            i = (cur & 13) - ~-(-(cur | 13)) - 1;
            cursor = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        stmt.bindString(3, value.getName());
        cur = cursor;
        int x = cur ^ 61;
        int y = (cur & 61 | x) << 1;
        int z = -x;
        i = (y & z) + (y | z);
        sequence = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
