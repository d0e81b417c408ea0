/*
 * Room data access for stored_vpa_table: insert, update, list, count and clear rows, plus lookup
 * by vpa_name.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StoredVpaDao {
    @Insert
    fun insertAll(vararg items: StoredVpa): LongArray

    @Insert
    fun insert(item: StoredVpa): Long

    @Update
    fun update(item: StoredVpa): Int

    @Query("SELECT * FROM stored_vpa_table")
    fun selectAll(): List<StoredVpa>

    /**
     * Returns null if no row has that name; if several do, only one is returned.
     */
    @Query("SELECT * FROM stored_vpa_table WHERE vpa_name = :nameS  LIMIT 1")
    fun getVpaFromName(nameS: String): StoredVpa?

    @Query("DELETE FROM stored_vpa_table")
    fun deleteAll():Int

    @Query("SELECT Count(*) FROM stored_vpa_table")
    fun count():Int

}
