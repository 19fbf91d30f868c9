/*
 * Gives the match result screens two server calls: an account refresh through UserManager with the
 * loading indicator off, and cancelling a link.
 */
package com.bririro.onechat.ui.match.result

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.valralix.base.common.BaseViewModel
import retrofit2.create

class MatchResultViewModel : BaseViewModel() {
    fun requestUserAccountDetail(onSuccess: (UserAccount) -> Unit) = launch(showLoading = false) {
        UserManager.getUserAccountDetail(onSuccess)
    }

    fun cancelLink(appId: String?, userId: String?, cname: String?, liveId: Int, onSuccess: () -> Unit) = launch {
        HttpClient.retrofit.create<LinkApi>().cancelLink(appId, userId, cname, liveId).requireSuccess()
        // Reached only after requireSuccess has returned for the cancel request.
        onSuccess()
    }
}
