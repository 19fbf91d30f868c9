/*
 * Handles every received message before display. A robot link opens the robot call screen. A
 * payment message records a purchase in Facebook and AliYun logs, marks its pay config as used and
 * may remember its product id. Any other message shows a NewMessageView banner once the sender's
 * info is known, and that info is fetched first when the cache lacks it or its portrait.
 */
package com.bririro.onechat.utils

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.llloge
import com.valralix.base.utils.SpUtil
import com.google.gson.Gson
import com.live.tracking.AliYunLogHelper
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.PayMessageExtra
import com.bririro.onechat.model.RobotLink
import com.bririro.onechat.ui.message.NewMessageView
import com.bririro.onechat.ui.message.PayMessage
import com.bririro.onechat.ui.message.RobotLinkMessage
import com.bririro.onechat.ui.pay.PayUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch

class ReceiveMessageWrapperListener : RongIMClient.OnReceiveMessageWrapperListener() {
    override fun onReceived(
        message: Message?,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        when (val content = message?.content) {
            is RobotLinkMessage -> {
                // Malformed extra JSON is ignored, and then no call screen opens.
                runCatching {
                    JSON.parseObject(content.extra, RobotLink::class.java)
                }.onSuccess {
                    IMUtils.robotCall(it)
                }
                return false
            }
        }
        if (message?.content is PayMessage) {
            // Null when the content has no extra or the extra is not valid JSON; in that case
            // nothing is logged or stored.
            val extra = message?.content.run {
                (this as PayMessage?)?.extra?.run {
                    return@run runCatching {
                        JSON.parseObject(this, PayMessageExtra::class.java)
                    }.getOrNull()
                }
            }
            extra?.apply {
                // A missing currency falls back to INR, so the purchase event always carries a
                // currency code.
                val currency = if (this.currency.isNullOrEmpty()) "INR" else this.currency
                val params = Bundle()
                params.putString("fb_order_id", orderId);//订单id，可没有
                params.putString("fb_currency", currency);//ISO_4217标准货币代号
                // amount is logged as the event's value.
                IMUtils.onKVEvent(YApp.application, "fb_mobile_purchase", amount, params)
                val logParams = HashMap<String,String?>()
                logParams["content"]=message?.content.run {
                    if (this is PayMessage) {
                        this.extra
                    }else{
                        ""
                    }
                }
                val event: String = "yako_facebook_success"
                if (!TextUtils.isEmpty(event)) {
                    AliYunLogHelper.getInstance().addLog(logParams, event)
                }

                //记录已使用成功的支付config
                PayUtils.paySuccess(this)
                // Only product ids containing "only" are remembered, as a JSON list under
                // Key_Pay_ConFigID in the user preferences.
                if (configProductId?.contains("only") == true) {
                    // A missing or empty stored list is treated as empty. The id is appended and
                    // the whole list is written back, so ["a_only"] becomes ["a_only","b_only"].
                    val payIDList = (JSON.parseArray(
                        SpUtil.getString("Key_Pay_ConFigID", null, "user"), String::class.java
                    ) ?: emptyList()).toMutableList()
                    if (payIDList.isNotEmpty()) {
                        configProductId?.apply {
                            payIDList.add(this)
                            SpUtil.putString("Key_Pay_ConFigID",Gson().toJson(payIDList), spName = "user")
                            llloge(payIDList.size.toString() + " down  ", "IMUtils")

                        }
                    } else {
                        val list = mutableListOf<String>()
                        configProductId?.apply {
                            list.add(this)
                            SpUtil.putString("Key_Pay_ConFigID",Gson().toJson(list), spName = "user")
                            llloge(list.size.toString() + " top ", "IMUtils")
                        }
                    }
                }
            }
            // Payment messages never reach the new-message banner.
            return true
        }
        // A cached team entry whose portrait is an http link is replaced by the local logo info.
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(message?.senderUserId).run {
            // 更新官方账号头像
            if (this != null && userId == IMUtils.YAKO_TEAM_ID && portraitUri.toString().contains("http")) {
                return@run IMUtils.getYakoTeamUserInfo()
            }
            return@run this
        }
        // Without cached info or a portrait, the banner waits for a fetch and is not shown if that
        // fetch fails.
        if (userInfo == null || userInfo.portraitUri == null) {
            YApp.globalScope.launch {
                val info = IMUtils.getRongUserInfoById(message?.senderUserId) ?: return@launch
                NewMessageView.show(YApp.application.currentActivity, message, info)
            }
        } else {
            NewMessageView.show(YApp.application.currentActivity, message, userInfo)
        }

        return false
    }
}
