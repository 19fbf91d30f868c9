/*
 * Fetches upload credentials for a log file from ActivityApi.slsToken. Any failure, not only
 * missing data, gives null, so callers need only a null check.
 */
package com.bririro.onechat.utils

import com.bririro.onechat.model.SlsToken
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ActivityApi
import retrofit2.create

object OSSUtils {
    /** Credentials for uploading [logFile] to the log service; null when the server gives none. */
    suspend fun getSlsParams(logFile: String): SlsToken? =
        runCatching { HttpClient.retrofit.create<ActivityApi>().slsToken(logFile).requireSuccess().data }.getOrNull()
}
