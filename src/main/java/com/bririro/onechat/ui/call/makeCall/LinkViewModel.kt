/*
 * Holds the call screen's LiveData and fills it from LinkUtils and UserManager inside
 * BaseViewModel launch blocks. LinkApplyActivity calls only requestLinkUserInfo and observes
 * userDetailLiveData, while requestLinkPrice fills the price and account values.
 */
package com.bririro.onechat.ui.call.makeCall

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.utils.LinkUtils

class LinkViewModel : BaseViewModel() {
    val linkPriceLiveData = MutableLiveData<Int?>()
    val userAccountLiveData = MutableLiveData<UserAccount>()
    val userDetailLiveData = MutableLiveData<UserDetail>()

    // 请求cancelLink
    fun cancelLink(
        appId: String?,
        userId: String?,
        cname: String,
        liveId: Int,
        onSuccess: () -> Unit
    ) {
        launch({
            LinkUtils.cancelLink(appId, userId, cname, liveId)
            // onSuccess runs only if cancelLink returns without throwing.
            onSuccess()
        })
    }

    // 请求视频通话价格
    fun requestLinkPrice(linkAppId: String?, linkUserId: String?) {
        launch({
            // getLinkPrice takes the user id before the app id, the reverse of this method's
            // parameters; the account request starts only after the price is set.
            linkPriceLiveData.value = LinkUtils.getLinkPrice(linkUserId, linkAppId)
            UserManager.getUserAccountDetail { userAccountLiveData.value = it }
        }, showErrorToast = false)
    }

    // 请求连接用户信息
    fun requestLinkUserInfo(id: Int, appId: String?, userId: String?) {
        launch({
            // Arguments go as id, userId, appId; a failed request never assigns the LiveData, so
            // the activity's observer does not run.
            userDetailLiveData.value = LinkUtils.getLinkUserDetail(id, userId, appId)
        }, showErrorToast = false)
    }

}
