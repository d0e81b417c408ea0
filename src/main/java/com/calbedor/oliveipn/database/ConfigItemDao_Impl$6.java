/*
 * Supplies the SQL for a reusable Room statement that deletes every OliveCrypto row whose key
 * differs from the one bound argument, keeping only that entry. A NULL argument makes key != NULL
 * unknown for every row, so nothing is deleted.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigItemDao_Impl$6 extends SharedSQLiteStatement {
   // Static counters that are only stepped and checked for parity.
   private static int sideChannelDefault = 1;
   private static int counter;

   ConfigItemDao_Impl$6(ConfigItemDao_Impl outer, RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      int next = counter + 1;
      sideChannelDefault = next % 128;
      if (next % 2 == 0) {
         // dereferences null deliberately
         Object[] empty = null;
         int length = empty.length;
      }

      return "DELETE FROM OliveCrypto WHERE key != ?";
   }
}
