package com.bririro.onechat.ui.message.detail

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.ui.call.makeCall.LinkActivity

/**
 * Passed as the price callback. It receives the link price in coins.
 */
internal class RequestLinkCoinCheck(
        private val fragment: YConversationFragment,
        private val userInfo: User.UserInfo,
        private val uid: Int
) : (Int) -> Unit {

    override fun invoke(coin: Int) {
        // If the balance is below the price, requestLinkNoCoin runs. Otherwise requestLink runs,
        // with the call screen as its callback.
        if (UserManager.goldCount < coin) {
            fragment.requestLinkNoCoin(userInfo)
        } else {
            fragment.messageViewModel.requestLink(uid) { detail, link ->
                LinkActivity.start(fragment.requireActivity(), uid, detail.appId, detail.userId, detail.nickName, detail.headImg, link.cname, link.token, link.liveId)
            }
        }
    }
}
