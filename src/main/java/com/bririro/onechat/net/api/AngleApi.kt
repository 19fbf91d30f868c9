/*
 * Retrofit service for anchor lists. The list calls page by number and can be filtered by language
 * and the home-special flag.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.Angel
import com.bririro.onechat.model.AngelPage
import com.bririro.onechat.model.HomeStatus
import com.bririro.onechat.model.PageResult
import com.bririro.onechat.net.BaseResult
import retrofit2.http.GET
import retrofit2.http.Query

/** Anchors: home lists and follows. */
interface AngleApi {
    /**
     * Retrofit leaves a null language out of the query.
     */
    @GET("angel/list")
    suspend fun queryAllList(
        @Query("page") page: Int,
        @Query("language") language: String?,
        @Query("homeSpecial") isHomeSpecial: Boolean
    ): BaseResult<AngelPage>

    /** type 1: the anchors the user follows. */
    @GET("angel/followList")
    suspend fun queryFollowList(@Query("page") page: Int, @Query("language") language: String, @Query("type") type: Int): PageResult<Angel>

    /**
     * Returns HomeStatus entries and takes the same page, language and flag parameters as
     * queryAllList.
     */
    @GET("angel/statusList")
    suspend fun queryStatusList(
        @Query("page") page: Int,
        @Query("language") language: String?,
        @Query("homeSpecial") isHomeSpecial: Boolean
    ): BaseResult<List<HomeStatus>>
}
