package com.bririro.onechat.socket

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.laviosocket.LavSocketReceiver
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

    override fun registerMessageReceiver() {
        putMessage(2007, SocketLinkApply::class.java, UncheckOthersListener{
            onLinkApply(it)
        })

        putMessage(2012, Socket2012::class.java, UncheckOthersListener{
            onAnchorStateChange(it)
        })

        putMessage(2006, SocketCancelLink::class.java, UncheckOthersListener{
            // Safe cast, so a payload of another type broadcasts a null extra and skips the IM
            // message.
            val obj = it as? SocketCancelLink?
            val intent =  Intent("action_request_cancel_link")
            intent.putExtra("key_cancel_link",  obj)
            YApp.application.sendBroadcast(intent)
            SocketClientManager.socketLog("收到消息：$it")

            // 在聊天列表发送一条本地消息
            generateImMessage(obj)
        })

        putMessage(2005, SocketQuitLink::class.java, UncheckOthersListener{
            onQuitLink(it)
        })

        putMessage(2004, SocketBalanceChange::class.java, UncheckOthersListener{
            onBalanceChange(it)
        })

        putMessage(2009, SocketNoBalance::class.java, UncheckOthersListener{
            onNoBalance(it)
        })

        putMessage(2410, ComFloatBean::class.java, UncheckOthersListener{
            onComFloatReceived(it)
        })
    }

    private fun generateImMessage(socketCancelLink: SocketCancelLink?) {
        if (socketCancelLink == null) return

        // Runs on IO for the database and user lookup. Any failure inside runCatching drops the
        // local message without notice.
        YApp.globalScope.launch(Dispatchers.IO) {
            runCatching {
                val userDetailDao = RoomHelper.appDatabase.userDetailDao()
                // The cached user detail is used first. The remote request runs only when it is
                // missing.
                val detail = userDetailDao.getUserDetailByUserId(socketCancelLink.linkUserId)
                    ?: UserManager.requestUserDetail(socketCancelLink.linkAppId, socketCancelLink.linkUserId)

                withContext(Dispatchers.Main) {
                    // 延迟展示
                    delay(1000)
                    // Reason 2 shows a received "Call cancel"; every other reason shows a sent
                    // "Call rejected".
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
        private fun onComFloatReceived(t: Any?) {
            val uManager = UserManager
            // Floats are dropped unless the user is a VIP and not the special robot account.
            if (uManager.isRobotSpecial.not() && uManager.isVip) {
                val bean: ComFloatBean = t as ComFloatBean
                val list: MutableList<ComFloatBean> = ArrayList()
                val extraInfoBean = bean.extraInfo
                val barrageDescList = extraInfoBean?.barrageDescList
                // Without extra info or a desc list, the incoming float is queued unchanged.
                // Otherwise one copy is queued per non-empty desc: descs ["a", "", "b"] queue two
                // floats. If every desc is empty, an empty list is queued.
                if (extraInfoBean == null || barrageDescList == null) {
                    list.add(bean)
                } else {
                    for (desc in barrageDescList) {
                        if (!TextUtils.isEmpty(desc)) {
                            val temp = ComFloatBean()
                            temp.triggerAvatar = bean.triggerAvatar
                            temp.showNum = bean.showNum
                            temp.imageUrl = bean.imageUrl
                            temp.cname = bean.cname
                            temp.roomId = bean.roomId
                            temp.needPassword = bean.needPassword
                            temp.title = bean.title
                            temp.desc = bean.desc
                            temp.type = bean.type
                            temp.gameType = bean.gameType
                            temp.extra = bean.extra

                            // From here to the end of the loop, `bean` names this new extra-info
                            // object and not the incoming float, so the copied fields above must
                            // be read before this line.
                            val bean = ComFlostBeanExtraInfoBean()
                            bean.reward = extraInfoBean.reward
                            bean.goodsNum = extraInfoBean.goodsNum
                            bean.goodsUrl = extraInfoBean.goodsUrl
                            bean.nickname = extraInfoBean.nickname
                            bean.barrageImageUrl = extraInfoBean.barrageImageUrl
                            bean.barrageDesc = desc
                            bean.styleType = extraInfoBean.styleType
                            temp.extraInfo = bean

                            list.add(temp)
                        }
                    }
                }
                FloatScreenManager.getInstance().addComFloat2Queue(list)
            }
        }

        private fun onLinkApply(t: Any?) {
            val obj = t
            SocketClientManager.socketLog("收到消息：$obj")
            // An incoming call request is ignored while a call is already in progress.
            if ( YApp.isCalling) {
                return
            }
            val currentActivity = YApp.application.currentActivity
            if (currentActivity != null) {
                // Only an exact MatchActivity is closed, not subclasses, before the call screen
                // opens.
                if (currentActivity.javaClass == MatchActivity::class.java) {
                    currentActivity.finish()
                }
            }
            val intent = Intent(YApp.application.applicationContext, ReceiveCallActivity::class.java)
            // Required because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("linkApply", obj as? SocketLinkApply)
            YApp.application.applicationContext.startActivity(intent)
        }

        private fun onBalanceChange(obj: Any?) {
            SocketClientManager.socketLog("收到消息：$obj")
            if (obj !is SocketBalanceChange) {
                return
            }

            // Gold is stored before broadcasting, so receivers reading UserManager already see the
            // new value.
            UserManager.goldCount = obj.userGold

            val intent = Intent("action_balance_change")
            intent.putExtra("key_balance_change", obj as SocketBalanceChange)
            YApp.application.sendBroadcast(intent)
        }

        private fun  onNoBalance(obj: Any?) {
            val intent = Intent("action_no_balance")
            intent.putExtra("key_no_balance", obj as? SocketNoBalance)
            YApp.application.sendBroadcast(intent)
            SocketClientManager.socketLog("收到消息：$obj")
        }

        private fun  onAnchorStateChange(obj: Any?) {
            val socket = obj as? Socket2012
            // Keyed by id, so a later 2012 for the same id replaces the earlier entry.
            DataHandler.hashMap.put(socket?.id, socket)

            // This goes through LocalBroadcastManager while the other handlers use the app's
            // sendBroadcast, so receivers of this action must register with LocalBroadcastManager.
            val broadcastManager = LocalBroadcastManager.getInstance(YApp.application)
            val mIntent = Intent("action_anchorstatechange")
            mIntent.putExtra("action", socket)
            broadcastManager.sendBroadcast(mIntent)
        }

        private fun onQuitLink(obj: Any?) {
            val intent = Intent("action_quit_link")
            intent.putExtra("key_quit_link", obj as? SocketQuitLink)
            YApp.application.sendBroadcast(intent)
            SocketClientManager.socketLog("收到消息：$obj")
        }
    }

}
