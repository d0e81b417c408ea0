/*
 * Room data access for the StoredBankLogos table: rows are inserted one at a time or in bulk,
 * replacing any row whose key clashes, and are then read, deleted by ID or all at once, or have
 * their hash and logo rewritten.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoredBankLogosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ipnCBankLogos: StoredBankLogos?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ipnCBankLogos: ArrayList<StoredBankLogos>?)

    @Query("DELETE FROM StoredBankLogos WHERE ID = :id")
    fun delete(id:String)


    @Query("DELETE FROM StoredBankLogos")
    fun deleteAll():Int

    @Query("SELECT * FROM StoredBankLogos WHERE ID = :id ORDER BY ID DESC LIMIT 1")
    fun get(id:String): StoredBankLogos?

    @Query("SELECT * FROM StoredBankLogos")
    fun getAll() : List<StoredBankLogos>

    @Query("UPDATE StoredBankLogos SET HashKey = :hash, Logo = :imageData WHERE ID=:id")
    fun update(id:String,hash:String,imageData:String)
}
