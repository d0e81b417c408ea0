/*
 * Room data access for the StoredCategoriesLogos table: rows are inserted one at a time or in
 * bulk, replacing any row whose key clashes, and are then read by ID or all together, or deleted
 * by ID or all at once, with no in-place update.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoredCategoriesLogosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ipnCBankLogos: StoredCategoriesLogos?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ipnCBankLogos: ArrayList<StoredCategoriesLogos>?)

    @Query("DELETE FROM StoredCategoriesLogos WHERE ID = :id")
    fun delete(id:String)


    @Query("DELETE FROM StoredCategoriesLogos")
    fun deleteAll():Int

    @Query("SELECT * FROM StoredCategoriesLogos WHERE ID = :id ORDER BY ID DESC LIMIT 1")
    fun get(id:String): StoredCategoriesLogos?

    @Query("SELECT * FROM StoredCategoriesLogos")
    fun getAll() : List<StoredCategoriesLogos>
}
