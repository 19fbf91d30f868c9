/*
 * Turns incoming socket messages into app actions: each numeric message code is paired with a
 * payload class and a handler that updates shared state, sends broadcasts, opens the incoming-call
 * screen or queues floating banners. The handlers live in the companion object and share app-wide
 * state through YApp, UserManager, DataHandler and FloatScreenManager. Cancel-link messages also
 * write a local chat entry, after a lookup on a background thread. Most handlers cast the payload
 * with as?, so a payload of another type reaches receivers as a null extra.
 */
package com.bririro.onechat.socket

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.laviosocket.LavSocketReceiver
import com.laviosocket.LavSocketReceiver.MessageListener
import com.bririro.onechat.Room.RoomHelper
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.float_screen.ComFloatBean
import com.bririro.onechat.float_screen.ComFlostBeanExtraInfoBean
import com.bririro.onechat.float_screen.FloatScreenManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.ui.call.receiveCall.ReceiveCallActivity
import com.bririro.onechat.ui.match.MatchActivity
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.utils.IMUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocketReceiver : LavSocketReceiver() {

    /**
     * Registration pairs codes with handlers only. The payload class is given next to each code,
     * so listeners can cast `it` to that type.
     */
    override fun registerMessageReceiver() {
        putMessage(2007, SocketLinkApply::class.java, MessageListener{
            onLinkApply(it)
        })

        putMessage(2012, SocketAnchorStateChange::class.java, MessageListener{
            onAnchorStateChange(it)
        })

        putMessage(2006, SocketCancelLink::class.java, MessageListener{
            // Nullable cast: a payload of another type still sends the broadcast, with a null
            // extra, and skips the chat entry.
            val cancelLink = it as? SocketCancelLink?
            val intent =  Intent("action_request_cancel_link")
            intent.putExtra("key_cancel_link",  cancelLink)
            YApp.application.sendBroadcast(intent)
            SocketClientManager.socketLog("收到消息：$it")

            // 在聊天列表发送一条本地消息
            generateImMessage(cancelLink)
        })

        putMessage(2005, SocketQuitLink::class.java, MessageListener{
            onQuitLink(it)
        })

        putMessage(2004, SocketBalanceChange::class.java, MessageListener{
            onBalanceChange(it)
        })

        putMessage(2009, SocketNoBalance::class.java, MessageListener{
            onNoBalance(it)
        })

        putMessage(2410, ComFloatBean::class.java, MessageListener{
            onComFloatReceived(it)
        })
    }

    /**
     * Looks up the other user's detail from the local Room table, or requests it through
     * UserManager if missing. It then adds a local "Call cancel" or "Call rejected" message to
     * that user's chat.
     */
    private fun generateImMessage(socketCancelLink: SocketCancelLink?) {
        if (socketCancelLink == null) return

        YApp.globalScope.launch(Dispatchers.IO) {
            // runCatching swallows lookup or request failures, so no chat entry is written in that
            // case.
            runCatching {
                val userDetailDao = RoomHelper.appDatabase.userDetailDao()
                val detail = userDetailDao.getUserDetailByUserId(socketCancelLink.linkUserId)
                    ?: UserManager.requestUserDetail(socketCancelLink.linkAppId, socketCancelLink.linkUserId)

                // The one-second delay suspends the coroutine rather than blocking the main
                // thread.
                withContext(Dispatchers.Main) {
                    // 延迟展示
                    delay(1000)
                    // Reason 2 is shown as a received "Call cancel". Every other reason is shown
                    // as a sent "Call rejected" in the same conversation, keyed by vsId.
                    if (socketCancelLink.reason == 2) {
                        //  呼叫已取消
                        IMUtils.addReceiveMessageLocal(detail.vsId.toString(), LiveLinkMessage.obtain("Call cancel"))
                    } else {
                        //  呼叫被拒绝
                        IMUtils.addSendMessageLocal(detail.vsId.toString(), LiveLinkMessage.obtain("Call rejected"))
                    }
                }

            }
        }
    }

    companion object{
        /**
         * Banners are queued only when the user is VIP and not the special robot account. Other
         * users drop the message silently.
         */
        private fun onComFloatReceived(payload: Any?) {
            if (UserManager.isRobotSpecial.not() && UserManager.isVip) {
                val bean: ComFloatBean = payload as ComFloatBean
                val list: MutableList<ComFloatBean> = ArrayList()
                val extraInfoBean = bean.extraInfo
                val barrageDescList = extraInfoBean?.barrageDescList
                // With no extra info or no barrage list, the bean is queued unchanged as a single
                // item.
                if (extraInfoBean == null || barrageDescList == null) {
                    list.add(bean)
                } else {
                    // One copy per non-empty barrage text, each holding just one barrageDesc. For
                    // example, the list ["a", "", "b"] gives two queued banners. An empty list
                    // queues an empty list.
                    for (desc in barrageDescList) {
                        if (!TextUtils.isEmpty(desc)) {
                            // Copies are built field by field so that each banner gets its own
                            // extraInfo, rather than all of them sharing and overwriting one
                            // object.
                            val floatCopy = ComFloatBean()
                            floatCopy.triggerAvatar = bean.triggerAvatar
                            floatCopy.showNum = bean.showNum
                            floatCopy.imageUrl = bean.imageUrl
                            floatCopy.cname = bean.cname
                            floatCopy.roomId = bean.roomId
                            floatCopy.needPassword = bean.needPassword
                            floatCopy.title = bean.title
                            floatCopy.desc = bean.desc
                            floatCopy.type = bean.type
                            floatCopy.gameType = bean.gameType
                            floatCopy.extra = bean.extra

                            val extraInfoCopy = ComFlostBeanExtraInfoBean()
                            extraInfoCopy.reward = extraInfoBean.reward
                            extraInfoCopy.goodsNum = extraInfoBean.goodsNum
                            extraInfoCopy.goodsUrl = extraInfoBean.goodsUrl
                            extraInfoCopy.nickname = extraInfoBean.nickname
                            extraInfoCopy.barrageImageUrl = extraInfoBean.barrageImageUrl
                            extraInfoCopy.barrageDesc = desc
                            extraInfoCopy.styleType = extraInfoBean.styleType
                            floatCopy.extraInfo = extraInfoCopy

                            list.add(floatCopy)
                        }
                    }
                }
                FloatScreenManager.getInstance().addComFloat2Queue(list)
            }
        }

        private fun onLinkApply(payload: Any?) {
            SocketClientManager.socketLog("收到消息：$payload")
            // An incoming call is ignored while another call is active.
            if ( YApp.isCalling) {
                return
            }
            val currentActivity = YApp.application.currentActivity
            if (currentActivity != null) {
                // An open match screen is closed before the incoming-call screen is shown.
                if (currentActivity.javaClass == MatchActivity::class.java) {
                    currentActivity.finish()
                }
            }
            val intent = Intent(YApp.application.applicationContext, ReceiveCallActivity::class.java)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("linkApply", payload as? SocketLinkApply)
            YApp.application.applicationContext.startActivity(intent)
        }

        private fun onBalanceChange(payload: Any?) {
            SocketClientManager.socketLog("收到消息：$payload")
            if (payload !is SocketBalanceChange) {
                return
            }

            // The balance is stored before the broadcast, so receivers that read
            // UserManager.goldCount already see the new value.
            UserManager.goldCount = payload.userGold

            val intent = Intent("action_balance_change")
            intent.putExtra("key_balance_change", payload)
            YApp.application.sendBroadcast(intent)
        }

        private fun  onNoBalance(payload: Any?) {
            val intent = Intent("action_no_balance")
            intent.putExtra("key_no_balance", payload as? SocketNoBalance)
            YApp.application.sendBroadcast(intent)
            SocketClientManager.socketLog("收到消息：$payload")
        }

        private fun  onAnchorStateChange(payload: Any?) {
            val socket = payload as? SocketAnchorStateChange
            // The latest state per anchor id is kept in the shared map, so screens that open later
            // can read it without waiting for a broadcast.
            DataHandler.anchorStates.put(socket?.id, socket)

            // Unlike the other handlers, this one uses the in-process LocalBroadcastManager
            // instead of a system-wide broadcast. Receivers must therefore register with
            // LocalBroadcastManager.
            val broadcastManager = LocalBroadcastManager.getInstance(YApp.application)
            val mIntent = Intent("action_anchorstatechange")
            mIntent.putExtra("action", socket)
            broadcastManager.sendBroadcast(mIntent)
        }

        private fun onQuitLink(payload: Any?) {
            val intent = Intent("action_quit_link")
            intent.putExtra("key_quit_link", payload as? SocketQuitLink)
            YApp.application.sendBroadcast(intent)
            SocketClientManager.socketLog("收到消息：$payload")
        }
    }

}
