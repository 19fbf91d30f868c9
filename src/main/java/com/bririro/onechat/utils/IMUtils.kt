/*
 * Wraps the Rong Cloud IM SDK for the app. init configures the SDK once: it swaps in the app's own
 * conversation and message views, registers the custom message types, and wires up the
 * interceptor, the listeners and the user info provider; login then connects with a token. User
 * info for the team account is built locally from a bundled drawable, while every other user is
 * fetched from UserApi and pushed into the SDK's user info cache. The team conversation is
 * simulated by inserting outgoing and incoming messages locally instead of sending them, which
 * MessageInterceptorImpl relies on together with the shared isFirst flag.
 */
package com.bririro.onechat.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import com.valralix.base.ktx.lllog
import com.valralix.base.net.ApiException
import com.valralix.base.utils.getInt
import com.valralix.base.utils.requireNotNull
import com.facebook.appevents.AppEventsLogger
import com.bririro.onechat.R
import com.bririro.onechat.base.Const
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.RobotLink
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.ui.call.robotCall.ReceiveRobotLinkActivity
import com.bririro.onechat.ui.message.GiftMessage
import com.bririro.onechat.ui.message.LiveLinkMessage
import com.bririro.onechat.ui.message.PayMessage
import com.bririro.onechat.ui.message.RobotLinkMessage
import com.bririro.onechat.ui.message.YakoTeamMessage
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.ui.message.itemProvider.GiftMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.LiveLinkMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.RobotLinkMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.YHQVoiceMessageItemProvider
import com.bririro.onechat.ui.message.itemProvider.YImageMessageProvider
import com.bririro.onechat.ui.message.itemProvider.YTextMessageProvider
import com.bririro.onechat.ui.message.itemProvider.YakoTeamMessageProvider
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object IMUtils {
    /**
     * Target and sender id of the team conversation. The user info provider,
     * MessageInterceptorImpl and ReceiveMessageWrapperListener compare against it to route that
     * conversation to local handling.
     */
    const val YAKO_TEAM_ID = "999999999"
    /**
     * Shared with MessageInterceptorImpl. It stays true until the first free-text message is sent
     * to the team conversation, and while true that message gets the first-reply text instead of
     * the complaint reply. It is kept only in memory.
     */
    var isFirst = true
    /**
     * Created lazily by onKVEvent on first use and reused afterwards.
     */
    private var mAppEventsLogger: AppEventsLogger? = null

    /**
     * Calls IMCenter.init first, and only afterwards changes the kit's configuration, registers
     * message types and attaches listeners.
     */
    fun init(application: Application) {
        val builder = InitOption.Builder()
            .enablePush(true)
            .setMainProcess(true)
            .setAreaCode(InitOption.AreaCode.SG)
        IMCenter.init(application, Const.RONG_CLOUD_KEY, builder.build())
        RongConfigCenter.conversationListConfig().apply {
            providerManager.replaceProvider(
                PrivateConversationProvider::class.java, CustomPrivateConversationProvider()
            )
        }
        // For the team id the provider returns the user info synchronously. For any other id it
        // starts an asynchronous fetch and returns null, and the fetched info reaches the kit
        // later through refreshUserInfoCache.
        RongUserInfoManager.getInstance().setUserInfoProvider({ userId ->
            lllog("获取头像：${userId}:")
            if (userId == YAKO_TEAM_ID) {
                getYakoTeamUserInfo()
            } else {
                updateRongCloudUserInfo(userId)
                null
            }
        }, true)
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity, MessageActivity::class.java
        )
        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true)
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            TextMessageItemProvider::class.java, YTextMessageProvider()
        )
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            ImageMessageItemProvider::class.java, YImageMessageProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(LiveLinkMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(RobotLinkMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(YakoTeamMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(GiftMessageItemProvider())
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            HQVoiceMessageItemProvider::class.java, YHQVoiceMessageItemProvider()
        )
        // Registering the custom types lets the SDK build them from received messages. PayMessage
        // gets no display provider here and is handled in ReceiveMessageWrapperListener instead.
        RongIMClient.registerMessageType(
            listOf(
                LiveLinkMessage::class.java, RobotLinkMessage::class.java,
                YakoTeamMessage::class.java, GiftMessage::class.java, PayMessage::class.java
            )
        )
        // Unread counts are observed for system and private conversations only.
        UnReadMessageManager.getInstance().addObserver(
            arrayOf(Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE),
            UnReadObserver()
        )
        IMCenter.getInstance().addOnReceiveMessageListener(ReceiveMessageWrapperListener())
        setMessageInterceptor()
        RongExtensionManager.getInstance().setExtensionConfig(ExtensionConfig())
        RongConfigCenter.featureConfig().setKitImageEngine(KitImageEngine())
    }

    /**
     * onFinish runs on both connection success and connection error, as LoginConnectCallback
     * shows, so callers continue either way.
     */
    fun login(imToken: String, onFinish: () -> Unit) {
        RongIM.connect(imToken, LoginConnectCallback(onFinish))
    }

    private fun setMessageInterceptor() {
        IMCenter.getInstance().setMessageInterceptor(MessageInterceptorImpl())
    }

    fun logout() {
        RongIM.getInstance().logout()
    }

    /**
     * Accepts any id type because the id is only used through toString, and a null id does
     * nothing. History up to the current time is cleared first, then the private conversation with
     * that id is removed from the list.
     */
    fun deleteConversation(id: Any?) {
        if (id == null) return

        RongIMClient.getInstance().cleanHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            id.toString(),
            System.currentTimeMillis(),
            true,
            null
        )
        IMCenter.getInstance()
            .removeConversation(Conversation.ConversationType.PRIVATE, id.toString(), null)
    }

    fun addToBlackList(id: Int) {
        RongIMClient.getInstance()
            .addToBlacklist(id.toString(), AddToBlackListCallback())
    }

    // 插入官方歓迎消息
    fun addOfficialConversation() {
        lllog("融云插入官方消息")
        // Searches the team conversation for the welcome text, up to 100 results, and hands the
        // outcome to OfficialConversationCallback.
        RongIMClient.getInstance().searchMessages(
            Conversation.ConversationType.PRIVATE,
            YAKO_TEAM_ID,
            YApp.application.getString(R.string.yako_team_welcome),
            100,
            0L,
            OfficialConversationCallback()
        )
    }

    // Inserts the official welcome message together with its quick questions
    internal fun insertOfficialMessage() {
        // These four quick questions are the same strings MessageInterceptorImpl uses as keys for
        // its canned replies, so sending one of them back gets the matching answer.
        val message = YakoTeamMessage.obtain(
            YApp.application.getString(R.string.yako_team_welcome),
            listOf(
                YApp.application.getString(R.string.str_how_to_be),
                YApp.application.getString(R.string.str_cancel_subscription),
                YApp.application.getString(R.string.str_why_am_i),
                YApp.application.getString(R.string.str_report_complaints)
            )
        )
        // Inserted as incoming so that it shows as coming from the team account.
        addReceiveMessageLocal(YAKO_TEAM_ID, message)
    }

    // 插入一条拟态消息
    fun addSendMessageLocal(targetId: String, messageContent: MessageContent) {
        // Stored locally with status SENT, so it appears delivered without being sent over the
        // network.
        RongIM.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            Message.SentStatus.SENT,
            messageContent,
            SendMessageLocalCallback()
        )
    }

    fun addReceiveMessageLocal(targetId: String, messageContent: MessageContent) {
        // Sender and target are both targetId, so the message appears to come from the other
        // party.
        RongIM.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            targetId,
            Message.ReceivedStatus(1),
            messageContent,
            ReceiveMessageLocalCallback()
        )
    }

    /**
     * Sends plain text in a private conversation with no push content or push data; onSuccess is
     * passed on to SendTextMessageCallback.
     */
    fun sendTextMessage(to: String, text: String, onSuccess: (() -> Unit)? = null) {
        IMCenter.getInstance().sendMessage(
            Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)),
            null, null, SendTextMessageCallback(onSuccess)
        )
    }

    fun setUserTypingStatusListener(toId: String?, onTyping: (Boolean) -> Unit) {
        // Events for other conversation types or other targets are ignored, so only the chat with
        // toId drives onTyping.
        RongIMClient.setTypingStatusListener { type, targetId, typingStatusSet ->
            if (type != Conversation.ConversationType.PRIVATE) return@setTypingStatusListener
            if (toId != targetId) return@setTypingStatusListener

            // An empty status set means the other side has stopped typing.
            if (typingStatusSet.isEmpty()) {
                onTyping(false)
                return@setTypingStatusListener
            }
            // Only the first status is checked. It counts as typing only when its content type
            // equals TextMessage's MessageTag value, so typing of any other content type reports
            // false.
            val list = typingStatusSet.toList()
            val contentType: String = list[0].typingContentType
            val annotation = TextMessage::class.java.getAnnotation(MessageTag::class.java)
            if (contentType == annotation?.value) {
                onTyping(true)
            } else {
                onTyping(false)
            }
        }
    }

    /**
     * The logger is created from the application context of the first ctx passed in; ctx arguments
     * in later calls are not used.
     */
    fun onKVEvent(ctx: Context, eventID: String?, valueSum: Double, bundle: Bundle?) {
        if (mAppEventsLogger == null) {
            mAppEventsLogger = AppEventsLogger.newLogger(ctx.applicationContext)
        }
        mAppEventsLogger?.logEvent(eventID, valueSum, bundle)
    }

    fun getYakoTeamUserInfo(): UserInfo {
        val resources: Resources = YApp.application.resources
        val resourcePackageName =
            resources.getResourcePackageName(R.drawable.iv_logo_square)
        val resourceTypeName = resources.getResourceTypeName(R.drawable.iv_logo_square)
        val resourceEntryName = resources.getResourceEntryName(R.drawable.iv_logo_square)
        val uriStr = "android.resource://$resourcePackageName/$resourceTypeName/$resourceEntryName"

        val uri: Uri = Uri.parse(uriStr)
        val userInfo = UserInfo(YAKO_TEAM_ID, "Nuvo Team", uri)
        // Cached so that later lookups of the team id return this entry.
        // ReceiveMessageWrapperListener calls this again when the cached team portrait is an http
        // link.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        return userInfo
    }

    fun updateRongCloudUserInfo(rongUserId: String) {
        // Runs on globalScope and returns at once. A non-numeric id fails toInt, and that failure
        // is swallowed like any API failure or null data, leaving the cache unchanged.
        YApp.globalScope.launch {
            try {
                val api = HttpClient.retrofit.create(UserApi::class.java)
                val result = api.queryUserByVsId(rongUserId.toInt())
                if (result.isFail()) throw ApiException(result)
                val userInfo = result.data.requireNotNull()
                RongUserInfoManager.getInstance().refreshUserInfoCache(
                    UserInfo(userInfo.id.toString(), userInfo.nickname, Uri.parse(userInfo.headImg))
                )
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Suspending counterpart of updateRongCloudUserInfo. It returns the local team info for the
     * team id, null for a null id or any failure, and otherwise the fetched info after caching it.
     */
    suspend fun getRongUserInfoById(id: Any?): UserInfo? {
        if (id == null) return null
        if (id.toString() == YAKO_TEAM_ID) return getYakoTeamUserInfo()
        try {
            val api = HttpClient.retrofit.create(UserApi::class.java)
            val result = api.queryUserByVsId(id.getInt())
            if (result.isFail()) throw ApiException(result)
            val userInfo = result.data.requireNotNull()
            val rongUserInfo =
                UserInfo(userInfo.id.toString(), userInfo.nickname, Uri.parse(userInfo.headImg))
            RongUserInfoManager.getInstance().refreshUserInfoCache(rongUserInfo)
            return rongUserInfo
        } catch (ignored: Throwable) {
            return null
        }
    }

    internal fun sendEventUpdate(message: Message?) {
        // Does nothing when the message or its targetId is null; otherwise the task runs on the IO
        // dispatcher.
        val targetId = message?.targetId ?: return
        YApp.globalScope.launch(Dispatchers.IO) {
            sendEventUpdateTask(targetId)
        }
    }

    internal fun robotCall(robotLink: RobotLink) {
        // No robot call screen opens while a call is already in progress.
        if (YApp.isCalling) return
        val intent = Intent(YApp.application, ReceiveRobotLinkActivity::class.java).apply {
            putExtra("robotLink", robotLink)
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        YApp.application.startActivity(intent)
    }
}
