/*
 * Retrofit service for sign-in, games, settings and upload credentials; each call suspends and
 * returns a BaseResult to be checked with requireSuccess.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.Config
import com.bririro.onechat.model.DailySign
import com.bririro.onechat.model.Game
import com.bririro.onechat.model.SlsToken
import com.bririro.onechat.net.BaseResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Daily sign-in, games and the app's settings. */
interface ActivityApi {
    /**
     * Reads the sign-in state; sign() posts a sign-in and its data carries nothing typed.
     */
    @GET("activity/signInfo")
    suspend fun querySign(): BaseResult<DailySign>

    @POST("activity/sign")
    suspend fun sign(): BaseResult<Any?>

    /**
     * GameViewModel turns a null data into an empty list.
     */
    @GET("activity/games")
    suspend fun gameList(): BaseResult<List<Game>>

    /** Key/value settings, e.g. rank_url, match_like_time_click. */
    @GET("app/configs")
    suspend fun configList(): BaseResult<List<Config>>

    /** Credentials for uploading the log file [file]. */
    @GET("app/slsToken")
    suspend fun slsToken(@Query("file") file: String): BaseResult<SlsToken>
}
