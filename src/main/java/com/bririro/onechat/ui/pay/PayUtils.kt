/*
 * Holds in-memory payment state and reacts to a finished payment. paySuccess first broadcasts the
 * PayMessageExtra locally under action_pay_success, then works on the current activity. For type 1
 * it consumes a pending discount purchase and shows PaySuccessDialog. For any other type it adds
 * coinNum to UserManager.goldCount and shows CoinChargeSuccessDialog. discountUsed lives in
 * SPUtils preferences, unlike the other fields.
 */
package com.bririro.onechat.ui.pay

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.SPUtils
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.model.PayMessageExtra
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.mine.coin.MyCoinActivity
import com.bririro.onechat.view.webView.WebViewActivity

object PayUtils {

    var discountExpireTime: Long = 0
    var discountPay = false

    var discountPayConfig: PayConfig? = null

    /**
     * Set in DiscountVipDialog.onCreate and cleared in its onDismiss.
     */
    var discountVipShowing: Boolean = false
    var dismissCount: Int = 0

    fun paySuccess(extra: PayMessageExtra) {
        val application = YApp.application
        // 发送通知
        LocalBroadcastManager.getInstance(application)
            .sendBroadcast(Intent("action_pay_success").apply {
                putExtra("key_pay_message", extra)
            })
        // With no current activity only the broadcast goes out: no dialog is shown and, for coin
        // charges, goldCount is not increased.
        application.currentActivity?.let { activity ->
            if (extra.type == 1) {
                // discountPay is set by DiscountVipDialog's buy button. A type 1 success after it
                // records the discount as used and resets the flag so a later purchase is not
                // counted as discounted.
                if (discountPay) {
                    discountUsed = true
                    discountPay = false
                }
                PaySuccessDialog.show(activity) { paySuccessConfirm(activity) }
            } else {
                // 充值成功(金币数量同步)
                UserManager.goldCount = UserManager.goldCount + extra.coinNum
                CoinChargeSuccessDialog.show(activity, extra.coinNum) {
                    YApp.application.activityStack.forEach {
                        // Classes are compared exactly, so only activities of these five classes
                        // are finished, not subclasses of them.
                        if (it::class.java == MyCoinActivity::class.java ||
                                it::class.java == ReceiveCallActivity::class.java ||
                                it::class.java == LinkApplyActivity::class.java ||
                                it::class.java == ReceiveRobotLinkActivity::class.java ||
                                it::class.java == WebViewActivity::class.java) {
                            it.finish()
                        }
                    }

                    // When UserManager.linkCardUsed is false, MainActivity.selectTab is called
                    // with 2.
                    if (!UserManager.linkCardUsed) {
                        MainActivity.selectTab(activity, 2)
                    }
                }
            }
        }
    }

    /**
     * Stored under "discount_used_v" and read as false when the key is absent.
     */
    var discountUsed: Boolean
        get() = SPUtils.getInstance().getBoolean("discount_used_v", false)
        set(value) = SPUtils.getInstance().put("discount_used_v", value)
}
