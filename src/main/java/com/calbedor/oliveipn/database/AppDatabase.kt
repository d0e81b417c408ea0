/*
 * Defines the Room database over the config, transaction history and stored VPA tables, and hands
 * out one shared instance per process. Callers reach each table through its DAO on the instance
 * returned by getInstance, which builds the database file named OliveCrypto on first use and
 * reuses it afterwards; queries may run on the main thread.
 */
package com.calbedor.oliveipn.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [ConfigItem::class, TranHistory::class,StoredVpa::class], version = 1)
abstract  class AppDatabase  : RoomDatabase(){

    abstract fun storedItemDao(): ConfigItemDao
    abstract fun tranHistoryDao(): TranHistoryDao
    abstract fun storedVpaDao(): StoredVpaDao


    companion object{
        /**
         * Volatile makes a write by one thread visible to the unlocked first read in other
         * threads.
         */
        @Volatile
        private var instance : AppDatabase? = null

        // Double-checked lazy creation of the shared database instance
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this){
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "OliveCrypto"
            ).addCallback(
                object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                }
            ).allowMainThreadQueries().build()
    }
}
