/*
 * Supplies Room with the fixed SQL for a shared, reusable statement that empties the ProviderLogo
 * table; the DAO acquires and releases it around each bulk delete.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StoredProvidersLogosDao_Impl$2 extends SharedSQLiteStatement {
    private static int lastIndex = 1;
    private static int rollingIndexDefault = 0;
    final StoredProvidersLogosDao_Impl outer;

    StoredProvidersLogosDao_Impl$2(StoredProvidersLogosDao_Impl impl, RoomDatabase database) {
        super(database);
        this.outer = impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Both counters advance but the returned text never changes; from lastIndex 1 the bit
        // steps give 26, and adding 0x1d stores 55 back.
        int i = lastIndex;
        int i2 = i & 0x19;
        int i3 = (i | 0x19) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        rollingIndexDefault = i5 % 128;
        int i6 = i5 % 2;
        int i7 = rollingIndexDefault;
        int i8 = (i7 ^ 0x1d) + ((i7 & 0x1d) << 1);
        lastIndex = i8 % 128;
        int i9 = i8 % 2;
        return "DELETE FROM ProviderLogo";
    }
}
