/*
 * Feeds the mine page's profile into userInfoLiveData.
 */
package com.bririro.onechat.ui.mine.main

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.valralix.base.common.BaseViewModel
import retrofit2.create

class MineViewModel : BaseViewModel() {
    val userInfoLiveData = MutableLiveData<User.UserInfo?>()

    /** The cached profile first, then the server's. */
    fun requestUser() = launch(showLoading = false) {
        // Posting the cached UserManager profile first lets the page render before the request
        // returns. The server's value then replaces it, and that value may be null.
        UserManager.userInfo?.let { userInfoLiveData.value = it }
        userInfoLiveData.value = HttpClient.retrofit.create<UserApi>().queryUser().requireSuccess().data
    }
}
