/*
 * Retrofit service behind calls: outgoing requests, accepting or rejecting incoming calls, random
 * matching, free cards and gifts. The Link returned by requestLink or acceptLink carries the cname
 * and liveId that cancelLink needs later. Retrofit leaves null query values out of the request.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.Gift
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.model.Match
import com.bririro.onechat.model.MatchCardGetInfo
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.net.BaseResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Video calls with anchors, random match, free cards and gifts. */
interface LinkApi {
    /**
     * The per-call price of the anchor named by userId and appId; ReceiveCallViewModel posts it to
     * linkPriceLiveData.
     */
    @GET("link/price")
    suspend fun linkPrice(@Query("userId") userId: String?, @Query("appId") appId: String?): BaseResult<LinkPrice>

    /** Calls the anchor; the server spends a link card when one covers the price, else charges coins per minute. */
    @POST("link/request")
    suspend fun requestLink(@Query("appId") appId: String?, @Query("userId") userId: String?): BaseResult<Link>

    /**
     * Cancels a call using the cname and liveId of its Link, together with the other side's appId
     * and userId.
     */
    @POST("link/cancel")
    suspend fun cancelLink(
        @Query("appId") appId: String?,
        @Query("userId") userId: String?,
        @Query("cname") cname: String?,
        @Query("liveId") liveId: Int
    ): BaseResult<Any?>

    /** Answers an incoming call (socket 2007). */
    @POST("link/accept")
    suspend fun acceptLink(@Query("userId") userId: String, @Query("channelId") channelId: String): BaseResult<Link>

    /**
     * liveId comes from the incoming SocketLinkApply; when it is null it is left out of the query.
     */
    @POST("link/reject")
    suspend fun rejectLink(@Query("appId") appId: String?, @Query("userId") userId: String?, @Query("liveId") liveId: Int?): BaseResult<Any?>

    /**
     * Starts a random match; matchCardInfo reads the state of the free match cards.
     */
    @POST("match/random")
    suspend fun match(): BaseResult<Match>

    /** Claims the free match cards due and tells when the next come. */
    @POST("match/cardGet")
    suspend fun matchCardGet(): BaseResult<MatchCardGetInfo>

    @GET("match/cardInfo")
    suspend fun matchCardInfo(): BaseResult<RandomInfo>

    /** Claims the free link card due, if any (receivedAwards empty when none). */
    @POST("link/cardGet")
    suspend fun linkCardGet(): BaseResult<MatchCardGetInfo>

    /**
     * The gift ids in this list are the ones sendGift takes.
     */
    @GET("gift/list")
    suspend fun giftList(): BaseResult<List<Gift>>

    /** Sends [count] of gift [giftId] to [uid]; data is the account after the charge. */
    @POST("gift/send")
    suspend fun sendGift(@Query("uid") uid: Int, @Query("giftId") giftId: Int, @Query("count") count: Int): BaseResult<UserAccount>
}
