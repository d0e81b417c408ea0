/*
 * Room data access for the StoredDonationLogos table: rows are inserted one at a time or in bulk,
 * replacing any row whose key clashes, and are then read, deleted by ID or all at once, or have
 * their hash rewritten.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoredDonationLogosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ipnCBankLogos: StoredDonationLogos?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLogos(ipnCBankLogos: ArrayList<StoredDonationLogos>?)

    @Query("DELETE FROM StoredDonationLogos WHERE ID = :id")
    fun delete(id:String)


    @Query("DELETE FROM StoredDonationLogos")
    fun deleteAll():Int

    @Query("SELECT * FROM StoredDonationLogos WHERE ID = :id ORDER BY ID DESC LIMIT 1")
    fun get(id:String): StoredDonationLogos?

    @Query("SELECT * FROM StoredDonationLogos")
    fun getAll() : List<StoredDonationLogos>

    /**
     * Only HashKey changes here, so the stored logo keeps its old value.
     */
    @Query("UPDATE StoredDonationLogos SET HashKey = :hash WHERE ID=:id")
    fun update(id:String,hash:String)
}
