/*
 * Lets Room keep a Data value in one text column by writing it out as Gson JSON and parsing that
 * JSON back.
 */
package com.calbedor.oliveipn.database

import androidx.room.TypeConverter
import com.zalbetix.meezapaysl.vo.Data
import com.google.gson.Gson

class DataConverter {

    @TypeConverter
    fun fromData(data: Data): String {
        val gson = Gson()
        return gson.toJson(data)
    }

    @TypeConverter
    fun toData(dataString: String): Data {
        val gson = Gson()
        return gson.fromJson(dataString, Data::class.java)
    }
}
