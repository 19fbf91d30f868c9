/*
 * Reads and writes single values in named SharedPreferences files, using the file called default
 * unless a name is given. Every call looks the file up through BaseApp.appContext, so
 * BaseApp.onCreate must have run first.
 */
package com.valralix.base.utils

import android.content.Context
import android.content.SharedPreferences

/** Preferences, each key in the named file [spName]. */
object SpUtil {
    const val DEFAULT = "default"

    fun sp(spName: String = DEFAULT): SharedPreferences =
        BaseApp.appContext.getSharedPreferences(spName, Context.MODE_PRIVATE)

    fun getString(key: String, default: String? = null, spName: String = DEFAULT): String? = sp(spName).getString(key, default)

    /**
     * apply writes to disk in the background, but the next get sees the new value at once. A null
     * value removes the key.
     */
    fun putString(key: String, value: String?, spName: String = DEFAULT) = sp(spName).edit().putString(key, value).apply()

    fun getInt(key: String, default: Int = 0, spName: String = DEFAULT): Int = sp(spName).getInt(key, default)

    fun putInt(key: String, value: Int, spName: String = DEFAULT) = sp(spName).edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false, spName: String = DEFAULT): Boolean = sp(spName).getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean, spName: String = DEFAULT) = sp(spName).edit().putBoolean(key, value).apply()
}
