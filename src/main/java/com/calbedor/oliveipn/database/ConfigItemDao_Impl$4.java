/*
 * Holds the SQL that Room compiles once and reuses to set the value column of the OliveCrypto row
 * with a matching key; the first placeholder takes the new value and the second takes the key.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigItemDao_Impl$4 extends SharedSQLiteStatement {
   // Static counters that are only stepped and checked for parity.
   private static int counter = 1;
   private static int sideChannel;

   ConfigItemDao_Impl$4(ConfigItemDao_Impl outer, RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      int next = sideChannel + 105;
      counter = next % 128;
      if (next % 2 == 0) {
         // dereferences null deliberately
         Object[] empty = null;
         int length = empty.length;
      }

      next = sideChannel + 75;
      counter = next % 128;
      return "UPDATE OliveCrypto SET value = ? WHERE key = ?";
   }
}
