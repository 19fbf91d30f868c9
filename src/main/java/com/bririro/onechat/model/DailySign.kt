/*
 * Sign-in state: days counted, a flag and the awards, each with a goodsValue.
 */
package com.bririro.onechat.model

data class DailySign(var days: Int = 0, var flag: Boolean = false, var awards: List<Award> = emptyList()) {
    data class Award(var goodsValue: Int = 0)
}
