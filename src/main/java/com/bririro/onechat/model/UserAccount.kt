/*
 * Balance and VIP state from queryAccount or sendGift, plus the counts of free link and match
 * cards.
 */
package com.bririro.onechat.model

data class UserAccount(
    var gold: Int = 0,
    var isVip: Boolean = false,
    var onlyVip: Boolean = false,
    var vipExpire: String? = null,
    var cardNum: CardNum? = null
) {
    data class CardNum(var linkCardNum: Int = 0, var matchCardNum: Int = 0)
}
