/*
 * Supplies Room with an insert for ConfigItem rows in the OliveCrypto table that overwrites a
 * conflicting row. bind writes key, value and encryption flag into placeholders 1 to 3.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigItemInsertionAdapter extends EntityInsertionAdapter<com.calbedor.oliveipn.database.ConfigItem> {
  ConfigItemInsertionAdapter(ConfigItemDao_Impl daoImpl, RoomDatabase __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // Under SQLite's OR REPLACE, a row that conflicts on a unique constraint is deleted before the
    // new one is inserted.
    return "INSERT OR REPLACE INTO `OliveCrypto` (`key`,`value`,`isEncrypted`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ConfigItem entity) {
    int _cursorIndexOfKey = 1;
    if (entity.getKey() == null) {
      stmt.bindNull(_cursorIndexOfKey);
    }
    else {
      stmt.bindString(_cursorIndexOfKey, entity.getKey());
    }
    // The index steps from 1 to 2 to 3, so the binding order must match the column list in
    // createQuery.
    _cursorIndexOfKey += 1;
    if (entity.getValue() == null) {
      stmt.bindNull(_cursorIndexOfKey);
    }
    else {
      stmt.bindString(_cursorIndexOfKey, entity.getValue());
    }
    _cursorIndexOfKey += 1;
    // The flag is bound as 1 when encrypted and 0 otherwise.
    final long _tmp = entity.isEncrypted() ? 1L : 0L;
    stmt.bindLong(_cursorIndexOfKey, _tmp);
  }

  private final ConfigItemDao_Impl daoImpl;
}
