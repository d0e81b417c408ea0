/*
 * Room data access for the config_item table, a key-value store whose rows are found, updated and
 * deleted by their key column.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ConfigItemDao {
    @Insert
    fun insertAll(vararg items: ConfigItem): LongArray

    @Insert
    fun insert(item: ConfigItem): Long

    @Update
    fun update(item: ConfigItem): Int

    /**
     * Sets value on every row with this key and returns how many rows changed; 0 means the key was
     * absent, and no row is inserted.
     */
    @Query("UPDATE config_item SET value = :valueS WHERE `key` = :keyS")
    fun updateByKey(keyS: String, valueS: String): Int

    @Query("SELECT * FROM config_item")
    fun selectAll(): List<ConfigItem>

    @Query("SELECT * FROM config_item WHERE `key` = :keyS")
    fun getConfigsFromKey(keyS: String): List<ConfigItem>

    /**
     * Returns null when the key is absent; with duplicate keys only one row comes back.
     */
    @Query("SELECT * FROM config_item WHERE `key` = :keyS LIMIT 1")
    fun getConfigFromKey(keyS: String): ConfigItem?

    @Query("DELETE FROM config_item  WHERE  `key` != :keyS")
    fun deleteExcept(keyS: String): Int

    @Query("DELETE FROM config_item  WHERE  `key` = :keyS")
    fun deleteItem(keyS: String): Int

    @Query("DELETE FROM config_item")
    fun deleteAll():Int

    @Query("SELECT Count(*) FROM config_item")
    fun count():Int

    @Query("SELECT Count(*) FROM config_item WHERE  `key` = :keyS")
    fun getCountConfigFromKey(keyS: String): Int


}
