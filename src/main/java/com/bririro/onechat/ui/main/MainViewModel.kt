/*
 * Drives the main screen's startup and account state. login runs the session, app config, IM,
 * socket and account fetch in that order. Each account fetch posts the account and, when due, the
 * free call card count. A local receiver registered for the whole life of the view model posts
 * payments, and onCleared removes it.
 */
package com.bririro.onechat.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.PayMessageExtra
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.socket.SocketClientManager
import com.bririro.onechat.utils.AppConfigUtil
import com.bririro.onechat.utils.IMUtils
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.SpUtil

class MainViewModel : BaseViewModel() {
    /**
     * Set on every fetch by getCurrentUserAccountDetail, both after login and on each VIP status
     * change seen by MainActivity.
     */
    val userAccountDetailLiveData = MutableLiveData<UserAccount>()

    /** The number of free call cards, posted when the account holds some and the swipe guide was never closed. */
    val freeLinkCardGetLiveData = MutableLiveData<Int>()

    /** The last payment that went through (local broadcast action_pay_success). */
    val payMessageLiveData = MutableLiveData<PayMessageExtra>()

    private val payReceiver = object : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            payMessageLiveData.value = intent.getParcelableExtra("key_pay_message")
        }
    }

    init {
        LocalBroadcastManager.getInstance(YApp.application).registerReceiver(payReceiver, IntentFilter("action_pay_success"))
    }

    /** Logs in (or restores the session), fetches the app config, connects IM (with the official welcome) and the push socket, then loads the account. */
    fun login() = launch {
        // The IM login below uses the token from this result, or an empty string when it has none,
        // so this call must come first.
        val user = UserManager.login()
        AppConfigUtil.requestAppConfig()
        // The official conversation is added from the callback passed to the IM login.
        IMUtils.login(user.imToken.orEmpty()) { IMUtils.addOfficialConversation() }
        SocketClientManager.connect()
        getCurrentUserAccountDetail()
    }

    fun getCurrentUserAccountDetail() = launch {
        UserManager.getUserAccountDetail {
            userAccountDetailLiveData.value = it
            // For example, three cards with the guide never closed posts 3; zero cards, or
            // guide_close stored as true, posts nothing.
            if (UserManager.linkCardNum > 0 && !SpUtil.getBoolean("guide_close")) freeLinkCardGetLiveData.value = UserManager.linkCardNum
        }
    }

    override fun onCleared() {
        LocalBroadcastManager.getInstance(YApp.application).unregisterReceiver(payReceiver)
    }
}
