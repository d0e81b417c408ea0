/*
 * Supplies Room with an insert for ConfigItem rows in the OliveCrypto table that fails when a row
 * conflicts. createQuery gives the SQL, and bind fills its three placeholders in column order.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigItemInsertOrAbortAdapter extends EntityInsertionAdapter<com.calbedor.oliveipn.database.ConfigItem> {
  ConfigItemInsertOrAbortAdapter(ConfigItemDao_Impl daoImpl, RoomDatabase __db) {
    super(__db);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    String value = "INSERT OR ABORT INTO `OliveCrypto` (`key`,`value`,`isEncrypted`) VALUES (?,?,?)";
    return value;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ConfigItem entity) {
    // A null key or value is bound as SQL NULL rather than passed to bindString.
    if (entity.getKey() == null) {
      stmt.bindNull(1);
    }
    else {
      String key = entity.getKey();
      stmt.bindString(1, key);
    }
    if (entity.getValue() == null) {
      stmt.bindNull(2);
    }
    else {
      stmt.bindString(2, entity.getValue());
    }
    // The boolean flag is stored as an integer: true becomes 1 and false becomes 0.
    long value = entity.isEncrypted() ? 1L : 0L;
    stmt.bindLong(3, value);
  }

  private final ConfigItemDao_Impl daoImpl;
}
