/*
 * Value pair of random-card count and price, equal only when both match.
 */
package com.bririro.onechat.model

data class RandomInfo(
    val cardNum: Int, // 随机卡数量
    val randomPrice: Int // 随机卡价格
)
