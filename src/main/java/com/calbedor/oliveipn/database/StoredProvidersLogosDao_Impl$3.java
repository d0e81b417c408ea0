/*
 * Supplies Room with the fixed SQL for a shared statement deleting the ProviderLogo rows of one
 * provider id, whose single placeholder the DAO binds at index 1.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StoredProvidersLogosDao_Impl$3 extends SharedSQLiteStatement {
    private static int rollingIndex = 0;
    private static int rollingIndexDefault = 1;
    final StoredProvidersLogosDao_Impl outer;

    StoredProvidersLogosDao_Impl$3(StoredProvidersLogosDao_Impl impl, RoomDatabase database) {
        super(database);
        this.outer = impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // The counters change on each call, yet the returned text never does; from rollingIndex 0,
        // adding 0xf leaves 15 in rollingIndexDefault.
        int i = rollingIndex;
        int i2 = (i ^ 0xf) + ((i & 0xf) << 1);
        rollingIndexDefault = i2 % 128;
        int i3 = i2 % 2;
        int i4 = rollingIndexDefault;
        int i5 = ((i4 ^ 0x27 | i4 & 0x27) << 1) - ~-(~i4 & 0x27 | i4 & ~0x27) - 1;
        rollingIndex = i5 % 128;
        int i6 = i5 % 2;
        return "DELETE FROM ProviderLogo WHERE providerId = ?";
    }
}
