/*
 * Two steps for after a payment. paySuccessConfirm closes the paywall, call and checkout screens
 * and may switch tabs. refreshAccountAfterPay reloads the account so the VIP status is current.
 */
package com.bririro.onechat.ui.pay

import android.app.Activity
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.VipStatusLiveData
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.mine.coin.MyCoinActivity
import com.bririro.onechat.view.webView.WebViewActivity

/** After a VIP purchase, as after coins: the paywall and checkout screens close and, unless a free call was used, the messages tab shows. */
fun paySuccessConfirm(activity: Activity) {
    val closed = listOf(MyCoinActivity::class, ReceiveCallActivity::class, LinkApplyActivity::class, ReceiveRobotLinkActivity::class, WebViewActivity::class)
    // Every open instance of a listed class is finished, not just the top one. MainActivity is not
    // in the list and stays open.
    YApp.application.activityStack.filter { it::class in closed }.forEach { it.finish() }
    // When a free link card was used, the current screen is kept. Otherwise MainActivity selects
    // tab index 2.
    if (!UserManager.linkCardUsed) MainActivity.selectTab(activity, 2)
}

/** The account (gold, VIP, cards) as the server has it after a payment. */
suspend fun refreshAccountAfterPay() {
    // Any failure is swallowed, and the VIP flag in VipStatusLiveData changes only when the
    // account actually loads.
    runCatching { UserManager.getUserAccountDetail { VipStatusLiveData.get().setVipStatus(it.isVip) } }
}
