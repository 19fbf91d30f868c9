/*
 * Retrofit service for account and profile work: guest login, reading and updating the user, phone
 * binding, feedback, lookups of other users and their status, reports and message bookkeeping.
 * Every input travels as a query parameter.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.BaseResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The user's own session, profile and account, and other users looked up by id. */
interface UserApi {
    /**
     * Logs in as a guest by device id; the returned User carries the session token.
     */
    @POST("user/guestLogin")
    suspend fun guestLogin(@Query("deviceId") deviceId: String?): BaseResult<User>

    @GET("user/info")
    suspend fun queryUser(): BaseResult<User.UserInfo>

    @GET("user/account")
    suspend fun queryAccount(): BaseResult<UserAccount>

    /**
     * Every field defaults to null, and Retrofit drops null query values, so a call sends only the
     * fields that were passed; for example, updateUser(nickname = "A") sends just nickname.
     */
    @POST("user/update")
    suspend fun updateUser(
        @Query("nickname") nickname: String? = null,
        @Query("avatar") avatar: String? = null,
        @Query("language") language: String? = null,
        @Query("birthday") birthday: Long? = null
    ): BaseResult<Any?>

    /**
     * Posts the phone and zone; bindPhone then takes the same two values plus a code and a sign.
     */
    @POST("user/sendOtp")
    suspend fun sendMessage(@Query("phone") phone: String, @Query("zone") zone: String): BaseResult<Any?>

    @POST("user/bindPhone")
    suspend fun bindPhone(
        @Query("phone") phone: String,
        @Query("zone") zone: String,
        @Query("code") code: String,
        @Query("sign") sign: String
    ): BaseResult<Any?>

    /**
     * type selects the kind of feedback; content and email may be null, and are then left out.
     */
    @POST("user/feedback")
    suspend fun feedback(@Query("type") type: Int, @Query("content") content: String?, @Query("email") email: String?): BaseResult<Any?>

    /**
     * Looks up the basic info of a user by vsId, unlike getUserDetail, which returns the full
     * UserDetail.
     */
    @GET("user/byVsId")
    suspend fun queryUserByVsId(@Query("vsId") vsId: Int): BaseResult<User.UserInfo>

    /** By vsId when [vsId] is given, else by userId and appId. */
    @GET("user/detail")
    suspend fun getUserDetail(
        @Query("userId") userId: String?,
        @Query("appId") appId: String?,
        @Query("vsId") vsId: Int? = null
    ): BaseResult<UserDetail>

    /** data: 0 online, 1 busy, 2 offline. */
    @GET("user/status")
    suspend fun queryUserStatus(@Query("vsId") vsId: Int): BaseResult<Int>

    /**
     * Reports the user named by appId and userId with a type and optional content.
     */
    @POST("user/report")
    suspend fun reportUser(
        @Query("appId") appId: String?,
        @Query("userId") userId: String?,
        @Query("type") type: Int,
        @Query("content") content: String?
    ): BaseResult<Any?>

    /** Marks the anchor's messages read up to [msgId]. */
    @POST("user/readMessage")
    suspend fun readMessage(@Query("appId") appId: String, @Query("userId") userId: String, @Query("msgId") msgId: Int): BaseResult<Any?>

    /** Reports that a message was sent to [targetId] (vsId). */
    @POST("user/event")
    suspend fun reportEvent(@Query("targetId") targetId: String): BaseResult<Any?>
}
