/*
 * Loads the VIP plans from PayApi.moneyConfig into payConfigsLiveData.
 */
package com.bririro.onechat.ui.mine.membership

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.requireNotNull
import retrofit2.create

class SubscribeMemberViewModel : BaseViewModel() {
    val payConfigsLiveData = MutableLiveData<List<PayConfig>>()

    /** The VIP plans. */
    fun requestPayConfigs() = launch {
        // This is the same call as the coin products, but with 2 as the third argument and type 1.
        // The list goes through requireNotNull before it is posted.
        payConfigsLiveData.value = HttpClient.retrofit.create<PayApi>().moneyConfig(0, 0, 2, type = 1).requireSuccess().data.requireNotNull()
    }
}
