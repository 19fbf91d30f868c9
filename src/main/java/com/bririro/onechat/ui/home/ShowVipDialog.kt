/*
 * Routes paywall requests using shared discount state in PayUtils. The first time the VIP plans
 * are dismissed, a lazily registered local receiver stamps an expiry and shows the offer. From
 * then on, discountOn keeps choosing the offer until that time passes or the discount is used.
 */
package com.bririro.onechat.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bririro.onechat.base.Const
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.ui.mine.membership.SubscribeMemberDialogFragment
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.pay.DiscountVipDialog
import com.bririro.onechat.ui.pay.PayUtils

/** How long the discount VIP offer runs once the plans were first closed without buying. */
const val DISCOUNT_OFFER_MS = 15 * 60_000L

/**
 * An expiry still at 0 lies before the current time, so the offer stays off until the receiver
 * sets an expiry.
 */
private fun discountOn() = PayUtils.discountPayConfig != null && !PayUtils.discountUsed && System.currentTimeMillis() < PayUtils.discountExpireTime

/** Closing the VIP plans without buying starts the one-time discount offer (once) and shows it while it runs. */
private val dismissed by lazy {
    LocalBroadcastManager.getInstance(YApp.application).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (PayUtils.discountPayConfig == null || PayUtils.discountUsed) return
            // Only the first dismissal sets the expiry. For example, closing at 10:00 and again at
            // 10:20 shows nothing the second time, because the window ended at 10:15.
            if (PayUtils.discountExpireTime == 0L) PayUtils.discountExpireTime = System.currentTimeMillis() + DISCOUNT_OFFER_MS
            if (discountOn()) DiscountVipDialog.show(YApp.application.currentActivity, PayUtils.discountPayConfig, PayUtils.discountExpireTime)
        }
    }, IntentFilter(Const.ACTION_DISMISS_VIP_DIALOG))
}

/** The paywall: a VIP short of coins gets the coin popup; anyone else the discount offer while it runs, else the VIP plans. */
fun AppCompatActivity.showVipDialog() {
    if (UserManager.isVip) return CoinChargeDialog.showCoinDialog(this)
    if (discountOn()) return DiscountVipDialog.show(this, PayUtils.discountPayConfig, PayUtils.discountExpireTime)
    // Reading the lazy value registers the receiver on first use only. This must happen before the
    // plans open, so that their dismissal is heard.
    dismissed
    SubscribeMemberDialogFragment.show(this)
}
