/*
 * A Room converter that stores a List<String>, such as UserDetail.covers, as one JSON text column
 * through Gson; a null list or string stays null.
 */
package com.bririro.onechat.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    @TypeConverter
    fun listToString(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun stringToList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
