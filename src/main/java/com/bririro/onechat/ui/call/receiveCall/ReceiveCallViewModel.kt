/*
 * Backs the incoming-call screen: it fetches the caller's call price into linkPriceLiveData and
 * declines the call on the server.
 */
package com.bririro.onechat.ui.call.receiveCall

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.socket.SocketLinkApply
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.requireNotNull
import retrofit2.create

class ReceiveCallViewModel : BaseViewModel() {
    val linkPriceLiveData = MutableLiveData<LinkPrice>()
    /**
     * Created from HttpClient.retrofit on each use, so it follows any change of base URL.
     */
    private val api get() = HttpClient.retrofit.create<LinkApi>()

    fun requestLinkPrice(appId: String?, userId: String?) = launch {
        // The arguments are passed in the API's order, userId then appId; a failed answer throws
        // before the LiveData is set.
        linkPriceLiveData.value = api.linkPrice(userId, appId).requireSuccess().data.requireNotNull()
    }

    /** Declines the incoming call, then [onSuccess]. */
    fun reject(linkApply: SocketLinkApply?, onSuccess: () -> Unit) = launch {
        // onSuccess runs only when the reject call returned without throwing.
        api.rejectLink(linkApply?.appId, linkApply?.userId, linkApply?.liveId).requireSuccess()
        onSuccess()
    }
}
