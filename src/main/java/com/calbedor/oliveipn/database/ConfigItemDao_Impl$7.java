package com.calbedor.oliveipn.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigItemDao_Impl$7 extends SharedSQLiteStatement {
   // Static counters that are only stepped and checked for parity.
   private static int counter = 1;
   private static int sideChannel;

   ConfigItemDao_Impl$7(ConfigItemDao_Impl outer, RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // The counters stay in 0..127 because of the modulo 128.
      int next = sideChannel + 1;
      counter = next % 128;
      if (next % 2 == 0) {
         // divides by zero deliberately
         int zero = 0;
         int quotient = 16 / zero;
      }

      next = counter + 35;
      sideChannel = next % 128;
      if (next % 2 == 0) {
         // Removes at most the one row with this key. An unknown key deletes nothing, and a NULL
         // key matches no row.
         return "DELETE FROM OliveCrypto WHERE key = ?";
      }

      // calls through a null reference deliberately
      ConfigItemDao_Impl$7 absent = null;
      absent.superHashCode();
      return "DELETE FROM OliveCrypto WHERE key = ?";
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
