/*
 * Keeps a chat detail screen's state in LiveData fields and starts coroutine requests that either
 * set those fields or pass results to callbacks. Most requests use the base class's launch with
 * the loading indicator off. requestUserDetail instead runs on YApp.globalScope, so it is not tied
 * to this view model's lifetime.
 */
package com.bririro.onechat.ui.message.detail

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.utils.LinkUtils
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {
    val idLiveData = MutableLiveData<String>()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val userStatusLiveData = MutableLiveData<Int>()
    val messageListLiveData = MutableLiveData<List<Message>>()

    fun requestUserInfo(id: String) {
        launch(showLoading = false) { requestUserInfoBlock(id) }
    }

    fun getMaxMsgId(): Int {
        // The key is built from the current idLiveData value. If no id is set, the lookup is
        // skipped and 0 is returned. For example, id "42" reads "maxMsgId42".
        return SpUtil.getInt("maxMsgId${idLiveData.value ?: return 0}", 0)
    }

    fun requestLinkPrice(appId: String?, userId: String?, onSuccess: (price: Int) -> Unit) {
        launch(showLoading = false) {
            // The account detail is requested with an empty callback before the price is looked
            // up.
            UserManager.getUserAccountDetail {}
            val price = LinkUtils.getLinkPrice(userId, appId)
            onSuccess.invoke(price)
        }
    }

    fun requestUserStatus(id: Int) {
        launch(showLoading = false) {
            // Non-VIP users get status 0 without any status request being made.
            if (!UserManager.isVip) {
                userStatusLiveData.value = 0
            } else {
                userStatusLiveData.value = UserManager.getUserStatus(id)
            }
        }
    }

    fun requestLink(id: Int, onSuccess: (userDetail: UserDetail, link: Link) -> Unit) {
        launch {
            requestLinkBlock(id, onSuccess)
        }
    }

    fun requestUserDetail(id: Int, onSuccess: (userInfo: User.UserInfo) -> Unit) {
        YApp.globalScope.launch {
            requestUserDetailBlock(id, onSuccess)
        }
    }


    fun userReadAngleMessage(angleAppId: String?, angleUserId: String?, msgId: Int) {
        // Nothing is launched when either id is null or msgId is zero or negative.
        if (angleAppId == null) return
        if (angleUserId == null) return
        if (msgId <= 0) return
        launch(showLoading = false) {
            userReadAngleMessageBlock(angleAppId, angleUserId, msgId)
        }
    }

}
