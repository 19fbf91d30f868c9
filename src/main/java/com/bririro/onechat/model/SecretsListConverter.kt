/*
 * Lets Room store UserDetail's secrets list in one text column by converting it to and from JSON
 * with Gson; a null value stays null in both directions.
 */
package com.bririro.onechat.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SecretsListConverter {
    @TypeConverter
    fun listToString(list: List<UserDetail.Secrets>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun stringToList(value: String?): List<UserDetail.Secrets>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<UserDetail.Secrets>>() {}.type) }
}
