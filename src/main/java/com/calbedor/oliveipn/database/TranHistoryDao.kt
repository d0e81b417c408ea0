/*
 * Room data access for tran_history_table, offering whole-table reads, counts and deletes besides
 * insert and update; no query filters rows.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TranHistoryDao {
    @Insert
    fun insertAll(vararg items: TranHistory): LongArray

    @Insert
    fun insert(item: TranHistory): Long

    /**
     * Matches the row by primary key and returns how many rows changed.
     */
    @Update
    fun update(item: TranHistory): Int

    @Query("SELECT * FROM tran_history_table")
    fun selectAll(): List<TranHistory>

    @Query("DELETE FROM tran_history_table")
    fun deleteAll():Int

    @Query("SELECT Count(*) FROM tran_history_table")
    fun count():Int

}
