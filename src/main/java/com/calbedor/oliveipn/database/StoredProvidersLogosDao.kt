/*
 * Room data access for the StoredProvidersLogos table: rows are inserted one at a time or in bulk,
 * replacing any row whose key clashes, and are then read by ID or all together, or deleted by ID
 * or all at once.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoredProvidersLogosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ipnCBankLogos: StoredProvidersLogos?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ipnCBankLogos: ArrayList<StoredProvidersLogos>?)

    @Query("DELETE FROM StoredProvidersLogos WHERE ID = :id")
    fun delete(id:String)


    /**
     * Returns how many rows were removed, zero on an empty table.
     */
    @Query("DELETE FROM StoredProvidersLogos")
    fun deleteAll():Int

    @Query("SELECT * FROM StoredProvidersLogos WHERE ID = :id ORDER BY ID DESC LIMIT 1")
    fun get(id:String): StoredProvidersLogos?

    @Query("SELECT * FROM StoredProvidersLogos")
    fun getAll() : List<StoredProvidersLogos>
}
