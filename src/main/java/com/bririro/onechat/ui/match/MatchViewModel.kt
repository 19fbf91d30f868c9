/*
 * Loads the match screen's card state from the link API with showLoading off. The free-card claim
 * is posted through two LiveData. The card info is both kept in plain fields, for synchronous
 * reads, and posted.
 */
package com.bririro.onechat.ui.match

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.model.MatchCardGetInfo
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.valralix.base.common.BaseViewModel
import retrofit2.create

class MatchViewModel : BaseViewModel() {
    /**
     * A getter, so each use creates the API from the current retrofit instance.
     */
    private val api get() = HttpClient.retrofit.create<LinkApi>()
    var freeCardNum = 0
    var vipMatchPrice = 0
    val matchCardGetInfoLiveData = MutableLiveData<MatchCardGetInfo.Extra>()
    val linkCardGetInfoLiveData = MutableLiveData<MatchCardGetInfo.Extra.ReceivedAward>()
    val randomInfoLiveData = MutableLiveData<RandomInfo>()

    /** Claims the free match and call cards due; posts the match cards' state and each call card. */
    fun matchCardGetQuery() = launch(showLoading = false) {
        api.matchCardGet().requireSuccess().data?.extra?.let {
            // Stamped with the local time of the answer before it is posted.
            it.queryTime = System.currentTimeMillis()
            matchCardGetInfoLiveData.value = it
        }
        // Each award is set in turn; an observer that is not active meanwhile receives only the
        // last one.
        api.linkCardGet().requireSuccess().data?.extra?.receivedAwards?.forEach { linkCardGetInfoLiveData.value = it }
    }

    fun queryMatchCardInfo() = launch(showLoading = false) {
        val info = api.matchCardInfo().requireSuccess().data ?: return@launch
        freeCardNum = info.cardNum
        vipMatchPrice = info.randomPrice
        randomInfoLiveData.value = info
    }
}
