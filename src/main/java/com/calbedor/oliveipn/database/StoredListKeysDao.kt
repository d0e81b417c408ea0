/*
 * Room access to StoredListKeys rows as IpnListKeys: bulk insert replacing on key clash, clear
 * all, read all, or fetch the highest-id row for a kIndex.
 */
package com.calbedor.oliveipn.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoredListKeysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLogos(ipnCBankLogos: ArrayList<IpnListKeys>?)

    @Query("DELETE FROM StoredListKeys")
    fun deleteAll():Int

    @Query("SELECT * FROM StoredListKeys WHERE kIndex = :kIndex ORDER BY id DESC LIMIT 1")
    fun get(kIndex:String): IpnListKeys?

    @Query("SELECT * FROM StoredListKeys")
    fun getAll() : List<IpnListKeys>
}
