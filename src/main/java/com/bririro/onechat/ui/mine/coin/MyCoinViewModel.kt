/*
 * Loads the coin screen's data: the user's account detail from UserManager into
 * userAccountDetailLiveData, and the coin product list from PayApi into chargeConfigsLiveData. The
 * two requests are independent and can be made in any order.
 */
package com.bririro.onechat.ui.mine.coin

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.requireNotNull
import retrofit2.create

class MyCoinViewModel : BaseViewModel() {
    val userAccountDetailLiveData = MutableLiveData<UserAccount>()
    val chargeConfigsLiveData = MutableLiveData<List<PayConfig>>()

    /**
     * Runs with showLoading = false, while requestChargeConfig keeps launch's default.
     */
    fun requestCurrentUserAccountDetail() = launch(showLoading = false) { UserManager.getUserAccountDetail { userAccountDetailLiveData.value = it } }

    /** The coin products. */
    fun requestChargeConfig() = launch {
        // This is the same call as the VIP plans, but with 1 as the third argument and type 0. The
        // list goes through requireNotNull before it is posted.
        chargeConfigsLiveData.value = HttpClient.retrofit.create<PayApi>().moneyConfig(0, 0, 1, type = 0).requireSuccess().data.requireNotNull()
    }
}
