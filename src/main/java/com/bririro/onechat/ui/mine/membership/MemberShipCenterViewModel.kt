/*
 * Loads the user's account detail from UserManager into userAccountDetailLiveData for the
 * membership center, using launch's default showLoading.
 */
package com.bririro.onechat.ui.mine.membership

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserAccount
import com.valralix.base.common.BaseViewModel

class MemberShipCenterViewModel : BaseViewModel() {
    val userAccountDetailLiveData = MutableLiveData<UserAccount>()

    fun getCurrentUserAccountDetail() = launch {
        UserManager.getUserAccountDetail { userAccountDetailLiveData.value = it }
    }
}
