/*
 * Turns one StoredProvidersLogos into a row insert. createQuery gives the statement with six
 * placeholders, and bind fills them from the object's getters. outer holds the DAO implementation
 * this adapter was made for.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter used by insert and insertAll; a row that clashes on providerId replaces the
 * stored one.
 */
class StoredProvidersLogosDao_Impl$1 extends EntityInsertionAdapter<StoredProvidersLogos> {
    final StoredProvidersLogosDao_Impl outer;

    StoredProvidersLogosDao_Impl$1(StoredProvidersLogosDao_Impl impl, RoomDatabase database) {
        super(database);
        this.outer = impl;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ProviderLogo` (`providerId`,`en_hash`,`ar_hash`,`cat_version`,`en_logo`,`ar_logo`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, StoredProvidersLogos logos) {
        // Same order as the column list: providerId, en_hash, ar_hash, cat_version, en_logo,
        // ar_logo.
        String[] values = {logos.getProviderId(), logos.getEnLogoHash(), logos.getArLogoHash(),
                logos.getCatalogueVersion(), logos.getEnLogo(), logos.getArLogo()};
        // Placeholders count from 1, so values[0] binds to 1. A null field is stored as SQL NULL
        // instead of being bound as a string.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, values[i]);
            }
        }
    }
}
