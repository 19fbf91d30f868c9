/*
 * Small callback and config classes for the IM kit. Most only log errors through llloge.
 * OfficialConversationCallback inserts the official message when a search comes back empty,
 * SendTextMessageCallback runs an optional action after a send succeeds, and UnReadObserver
 * broadcasts each new unread total. The file also reports sent messages to the server and provides
 * a main-thread Handler.
 */
package com.bririro.onechat.utils

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.ktx.llloge
import com.bririro.onechat.base.Const
import com.bririro.onechat.base.YApp
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import retrofit2.create

// The IM kit's callbacks and configs that IMUtils hands over.

class AddToBlackListCallback : RongIMClient.OperationCallback() {
    /**
     * Success needs no action.
     */
    override fun onSuccess() {}

    override fun onError(errorCode: RongIMClient.ErrorCode?) = llloge("blacklist: $errorCode")
}

/** Inserts the official welcome when the search found none. */
class OfficialConversationCallback : RongIMClient.ResultCallback<List<Message>>() {
    override fun onSuccess(messages: List<Message>?) {
        // Null and empty results both count as no official message found.
        if (messages.isNullOrEmpty()) IMUtils.insertOfficialMessage()
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) = llloge("official search: $errorCode")
}

open class SendMessageLocalCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {}

    override fun onError(errorCode: RongIMClient.ErrorCode?) = llloge("local insert: $errorCode")
}

/**
 * Behaves like the send callback, including its log label.
 */
class ReceiveMessageLocalCallback : SendMessageLocalCallback()

class SendTextMessageCallback(private val onSuccess: (() -> Unit)?) : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {}

    override fun onSuccess(message: Message?) {
        // Runs only on success; errors are only logged.
        onSuccess?.invoke()
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) = llloge("send: $errorCode")
}

/** Tells the app the unread total (local broadcast); [count] keeps the last one. */
class UnReadObserver : UnReadMessageManager.IUnReadMessageObserver {
    override fun onCountChanged(count: Int) {
        // The count is stored before the broadcast, so readers of UnReadObserver.count see the
        // same value the broadcast carries.
        Companion.count = count
        LocalBroadcastManager.getInstance(YApp.application).sendBroadcast(
            Intent(Const.ACTION_MESSAGE_UNREAD_COUNT_CHANGED).putExtra(Const.KEY_MESSAGE_UNREAD_COUNT, count)
        )
    }

    companion object {
        /**
         * Shared by all observer instances; it is 0 until the first change.
         */
        var count = 0
    }
}

/** The input bar as the kit makes it. */
class ExtensionConfig : DefaultExtensionConfig()

/** Images and round portraits by Glide, as the kit loads them. */
class KitImageEngine : GlideKitImageEngine()

/** Reports a message sent to [targetId]; failures are dropped. */
suspend fun sendEventUpdateTask(targetId: String) {
    /**
     * The reply is ignored.
     */
    runCatching { HttpClient.retrofit.create<UserApi>().reportEvent(targetId) }
}

/** The main thread's handler (MessageInterceptorImpl's delayed replies). */
val YApp.Companion.handler: Handler by lazy { Handler(Looper.getMainLooper()) }
