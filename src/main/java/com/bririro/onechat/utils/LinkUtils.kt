/*
 * Wraps the LinkApi and UserApi calls around a call (price, callee detail and cancel), plus two
 * values the call screens read.
 */
package com.bririro.onechat.utils

import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.net.api.UserApi
import com.valralix.base.utils.requireNotNull
import retrofit2.create

/** Calls with anchors: price, the callee's detail and hanging up. */
object LinkUtils {
    /** The highest price per minute a free link card covers. */
    const val freeCardLinkPrice = 60

    private val api get() = HttpClient.retrofit.create<LinkApi>()

    /**
     * Returns the price field of the server's reply, after requireSuccess and requireNotNull.
     */
    suspend fun getLinkPrice(userId: String?, appId: String?): Int = api.linkPrice(userId, appId).requireSuccess().data.requireNotNull().price

    suspend fun cancelLink(appId: String?, userId: String?, cname: String?, liveId: Int) {
        // Only success is checked; the reply's data is not used.
        api.cancelLink(appId, userId, cname, liveId).requireSuccess()
    }

    /** By vsId [id] when it is set, else by [userId] and [appId]. */
    suspend fun getLinkUserDetail(id: Int, userId: String?, appId: String?): UserDetail =
        HttpClient.retrofit.create<UserApi>().getUserDetail(userId, appId, id.takeIf { it != 0 }).requireSuccess().data.requireNotNull()

    /** Seconds the hang-up button stays hidden after a call connects. */
    fun getselfCallTimeGone(): Int = 5
}
