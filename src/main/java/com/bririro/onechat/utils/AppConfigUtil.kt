/*
 * Stores the server's config list as JSON in preferences and looks up single values from it.
 */
package com.bririro.onechat.utils

import com.alibaba.fastjson.JSON
import com.bririro.onechat.model.Config
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ActivityApi
import com.valralix.base.utils.SpUtil
import retrofit2.create

/** The app's key/value settings, kept as "configList" in the preferences file "user". */
object AppConfigUtil {
    /**
     * Parses the whole stored list on every call. It returns null when nothing is stored or no
     * entry has the key, and the first match when a key repeats.
     */
    fun getAppConfigByKey(key: String): String? =
        JSON.parseArray(SpUtil.getString("configList", spName = "user"), Config::class.java)?.find { it.key == key }?.value

    /** Fetches the settings from the server and keeps them. */
    suspend fun requestAppConfig() {
        // If the request fails, the function stops before writing, so the stored list stays as it
        // was.
        val configs = HttpClient.retrofit.create<ActivityApi>().configList().requireSuccess().data
        SpUtil.putString("configList", JSON.toJSONString(configs), spName = "user")
    }
}
