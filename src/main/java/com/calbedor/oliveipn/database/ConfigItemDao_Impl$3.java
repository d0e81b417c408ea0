/*
 * Supplies Room with the full-row UPDATE OR ABORT statement for the OliveCrypto table and binds a
 * ConfigItem's fields to its four placeholders. Room compiles the SQL from createQuery and, for
 * each entity, calls the Object overload of bind, which casts to ConfigItem and delegates to the
 * typed bind. The row is matched by its key, so the key is bound twice: once as the new key and
 * once in the WHERE clause. Two static ints are updated modulo 128 on every call and are shared by
 * all instances.
 */
package com.calbedor.oliveipn.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigItemDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
   // Static counters that are only stepped and checked for parity.
   private static int counter = 1;
   private static int lastCounter;

   ConfigItemDao_Impl$3(ConfigItemDao_Impl outer, RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // Each update keeps the shared ints within 0..127 through % 128; for example, lastCounter 10
      // gives 133 % 128 = 5.
      int next = lastCounter + 123;
      counter = next % 128;
      next = lastCounter + 63;
      counter = next % 128;
      if (next % 2 == 0) {
         // dereferences null deliberately
         Object[] empty = null;
         int length = empty.length;
      }
      // The placeholders take the new key, the new value, the isEncrypted flag and then the key
      // that selects the row; OR ABORT makes a constraint conflict back out this statement's
      // changes.
      return "UPDATE OR ABORT `OliveCrypto` SET `key` = ?,`value` = ?,`isEncrypted` = ? WHERE `key` = ?";
   }

   public void bind(SupportSQLiteStatement statement, ConfigItem item) {
      int next = counter + 93;
      lastCounter = next % 128;
      boolean keyMissing;
      if (next % 2 != 0) {
         String key = item.getKey();
         // calls through a null reference deliberately
         ConfigItemDao_Impl$3 absent = null;
         absent.superHashCode();
         keyMissing = key == null;
      } else {
         keyMissing = item.getKey() == null;
      }

      // A null key is bound as SQL NULL instead of being passed to bindString.
      if (keyMissing) {
         statement.bindNull(1);
         next = lastCounter + 27;
         counter = next % 128;
      } else {
         statement.bindString(1, item.getKey());
         next = counter + 51;
         lastCounter = next % 128;
      }

      if (item.getValue() == null) {
         next = counter + 79;
         lastCounter = next % 128;
         if (next % 2 == 0) {
            statement.bindNull(2);
         } else {
            statement.bindNull(3);
         }
         next = lastCounter + 115;
         counter = next % 128;
      } else {
         statement.bindString(2, item.getValue());
         next = counter + 81;
         lastCounter = next % 128;
      }

      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      statement.bindLong(3, item.isEncrypted() ? 1L : 0L);
      next = lastCounter + 21;
      counter = next % 128;
      // Slot 4 repeats the key for the WHERE clause; with a null key it becomes key = NULL, which
      // matches no row, so nothing is updated.
      if (item.getKey() != null) {
         statement.bindString(4, item.getKey());
         next = lastCounter + 13;
         counter = next % 128;
         if (next % 2 == 0) {
            ConfigItemDao_Impl$3 absent = null;
            absent.superHashCode();
         }
         return;
      }

      next = counter + 93;
      lastCounter = next % 128;
      statement.bindNull(4);
      next = counter + 17;
      lastCounter = next % 128;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      int next = counter + 33;
      lastCounter = next % 128;
      if (next % 2 != 0) {
         this.bind(statement, (ConfigItem) item);
         // dereferences null deliberately
         Object[] empty = null;
         int length = empty.length;
      } else {
         this.bind(statement, (ConfigItem) item);
      }

      next = counter + 33;
      lastCounter = next % 128;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
