/*
 * Room data access for the StoredBannerLogos table: rows are inserted one at a time or in bulk,
 * replacing any row whose key clashes, and are then read, deleted by ID or all at once, or have
 * their hash and logo rewritten.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoredBannerLogosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ipnCBankLogos: StoredBannerLogos?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLogos(ipnCBankLogos: ArrayList<StoredBannerLogos>?)

    @Query("DELETE FROM StoredBannerLogos WHERE ID = :id")
    fun delete(id:String)


    @Query("DELETE FROM StoredBannerLogos")
    fun deleteAll():Int

    @Query("SELECT * FROM StoredBannerLogos WHERE ID = :id ORDER BY ID DESC LIMIT 1")
    fun get(id:String): StoredBannerLogos?

    @Query("SELECT * FROM StoredBannerLogos")
    fun getAll() : List<StoredBannerLogos>

    /**
     * Changes nothing when no row has this ID, since UPDATE never adds a row.
     */
    @Query("UPDATE StoredBannerLogos SET HashKey = :hash, Logo = :imageData WHERE ID=:id")
    fun update(id:String,hash:String,imageData:String)
}
