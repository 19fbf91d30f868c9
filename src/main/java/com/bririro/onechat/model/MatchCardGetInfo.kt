/*
 * Parcelable response model that nests award details inside an optional Extra block, so the whole
 * tree can travel in a Bundle or Intent. Callers must handle a null response, a null extra and a
 * null award list.
 */
package com.bririro.onechat.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchCardGetInfo(
    val response: String?,
    val extra: Extra?
) : Parcelable {
    @Parcelize
    data class Extra(
        val cardExpireTime: Long,
        val tomorrowRec: Int,
        val countDown: Long,
        var queryTime: Long,
        val receivedAwards: List<ReceivedAward>?
    ) : Parcelable {
        @Parcelize
        data class ReceivedAward(
            val goodsId: Int,
            val goodsNum: Int,
            val goodsType: Int,
            val propertyUseTime: Int,
            val timeUnit: Int,
            val useDays: Int
        ) : Parcelable {
            override fun toString(): String {
                return "ReceivedAward(goodsId=$goodsId, goodsNum=$goodsNum, goodsType=$goodsType, propertyUseTime=$propertyUseTime, timeUnit=$timeUnit, useDays=$useDays)"
            }
        }
    }
}
