/*
 * Defines a Room table row holding one key record: its type, subType, kIndex, certificate text and
 * an attached Data value, all nullable.
 */
package com.calbedor.oliveipn.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalbetix.meezapaysl.vo.Data

/**
 * Because id defaults to 0 with autoGenerate, Room treats the row as new on insert and assigns the
 * next id.
 */
@Entity(tableName ="IpnListKeys" )
data class IpnListKeys (  @PrimaryKey(autoGenerate = true)

                          var id: Long = 0,

                          var type: String? = null,

                          var subType: String? = null,

                          var kIndex: String? = null,

                          var certificate: String? = null,

                          var data: Data? = null)
