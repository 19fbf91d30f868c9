/*
 * Backs a user's profile page: it loads the profile and the viewer's account, queries the match
 * card info and starts a call. requestAngelInfo posts the profile before it asks for the account.
 * requestLink later reads that posted profile for the call screen's vsId, name and avatar, so the
 * profile should be loaded first.
 */
package com.bririro.onechat.ui.mine.detail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.ui.call.makeCall.LinkActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.utils.LinkUtils
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.requireNotNull
import retrofit2.create

class UserDetailViewModel : BaseViewModel() {
    val userDetailLiveData = MutableLiveData<UserDetail>()
    val userAccountLiveData = MutableLiveData<UserAccount>()
    /**
     * This is a getter, so every use asks HttpClient.retrofit to create a new LinkApi instance.
     */
    private val api get() = HttpClient.retrofit.create<LinkApi>()

    /** The profile, then the viewer's account, which sets up the call buttons. */
    fun requestAngelInfo(userId: String, appId: String) = launch {
        userDetailLiveData.value = UserManager.requestUserDetail(appId, userId)
        requestUserAccount()
    }

    fun requestUserAccount() = launch(showLoading = false) { UserManager.getUserAccountDetail { userAccountLiveData.value = it } }

    fun queryMatchCardInfo(onResult: (RandomInfo) -> Unit) = launch { onResult(api.matchCardInfo().requireSuccess().data.requireNotNull()) }

    /** Calls the user when a free card or the coins cover [price] (else the coin popup), on the server's channel. */
    fun requestLink(appId: String?, userId: String?, price: Int, callback: () -> Unit) = launch {
        val activity = YApp.application.currentActivity as? FragmentActivity ?: return@launch
        // A free card applies only while one is left and the price is at most freeCardLinkPrice.
        // With one card, a price of 60 uses the card and a price of 61 does not.
        val card = UserManager.linkCardNum > 0 && price <= LinkUtils.freeCardLinkPrice
        // Without a card the gold must cover the price. For example, 30 gold against a price of 60
        // opens the charge dialog, and no link is requested.
        if (!card && UserManager.goldCount < price) return@launch CoinChargeDialog.show(activity)
        val link = api.requestLink(appId, userId).requireSuccess().data.requireNotNull()
        val detail = userDetailLiveData.value
        // A missing profile falls back to vsId 0 and a null name and avatar. The channel name,
        // token and liveId come from the server's link reply.
        LinkActivity.start(activity, detail?.vsId ?: 0, appId, userId, detail?.nickName, detail?.headImg, link.cname, link.token, link.liveId)
        // callback runs only after the call screen has been started.
        callback()
    }
}
