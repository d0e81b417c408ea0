/*
 * Supplies the SQL for a reusable Room statement that deletes every row of OliveCrypto; it has no
 * placeholders, so nothing needs to be bound before it runs.
 */
package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigItemDao_Impl$5 extends SharedSQLiteStatement {
   // Static counters that are only stepped.
   private static int sideChannel = 1;
   private static int counter;

   ConfigItemDao_Impl$5(ConfigItemDao_Impl outer, RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      int next = counter + 17;
      sideChannel = next % 128;
      next = counter + 85;
      sideChannel = next % 128;
      return "DELETE FROM OliveCrypto";
   }
}
