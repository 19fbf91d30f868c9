/*
 * Retrofit service for the purchase flow: load the products, list the payment channels for a
 * chosen product, then create an order.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.PayChannel
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.model.PayOrder
import com.bririro.onechat.net.BaseResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Products (type 0 coins, 1 VIP), payment channels and orders. An order stays unpaid until the server is told it is paid. */
interface PayApi {
    /**
     * All four filters are required ints sent as query parameters.
     */
    @GET("pay/configs")
    suspend fun moneyConfig(
        @Query("channel") channel: Int,
        @Query("abVersion") abVersion: Int,
        @Query("itemType") itemType: Int,
        @Query("type") type: Int
    ): BaseResult<List<PayConfig>>

    @GET("pay/channels")
    suspend fun payChannels(@Query("configId") configId: String?): BaseResult<List<PayChannel>>

    /**
     * Pairs a configId from moneyConfig with a channel from payChannels for that same configId.
     */
    @POST("pay/order")
    suspend fun createOrder(@Query("configId") configId: String?, @Query("payChannel") payChannel: String?): BaseResult<PayOrder>
}
