/*
 * Base class for the messaging tests, which run the app on Robolectric against the stub servers.
 * Before each test it starts the app and keeps the main activity. Its helpers read a private
 * conversation's messages from the IM store, open a chat the way the app does, run delayed
 * main-thread work, and make the user VIP on the server and wait for the app to see it. Its view
 * helpers walk the whole view tree, so tests can find text anywhere on screen, including in
 * dialogs added to the window.
 */
package com.bririro.onechat.message

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.opened
import com.bririro.onechat.startApp
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.message.detail.MessageActivity
import com.bririro.onechat.waitUntil
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongCloudHub
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import io.rong.imlib.model.ConversationIdentifier
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app against the stub servers, logged in to IM and connected to the push socket. */
@RunWith(RobolectricTestRunner::class)
abstract class ImTest {
    /**
     * The Robolectric application, read fresh on each access.
     */
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var main: MainActivity
    /**
     * The logged-in user's id, read from UserManager each time, so it follows the account that
     * startApp logged in.
     */
    val me get() = UserManager.id

    @Before
    fun launch() {
        // Each test gets a new main activity, and main is only valid after this runs.
        main = startApp()
    }

    /**
     * The id is turned into a string, so Int ids and String ids reach the same conversation, and a
     * missing conversation gives an empty list instead of null.
     */
    fun messages(id: Any) = RongCloudHub.conversation(PRIVATE, "$id", false)?.messages.orEmpty()

    /** Opens the chat with [id] the way the list, the banner and notifications do. */
    fun chat(id: Any): MessageActivity {
        RouteUtils.routeToConversationActivity(main, ConversationIdentifier(PRIVATE, "$id"))
        // opened() waits for the activity the route has just started, with its type taken from the
        // return type.
        return opened()
    }

    /** Runs the main looper [ms] on (delayed work). */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Sets VIP on the server and lets the app fetch the account. */
    fun vip() {
        // The stub server's VIP ends one day (86,400,000 ms) from now, so it is still valid for
        // the whole test.
        StubServer.users.getValue(me).vipUntil = System.currentTimeMillis() + 86_400_000
        // The fetch runs on the app's own scope, like the app's real refresh, instead of being
        // called directly.
        YApp.globalScope.launch { UserManager.getUserAccountDetail {} }
        waitUntil { UserManager.isVip }
    }

    /**
     * Only shown TextViews count, so hidden labels in the layout do not match, and the texts come
     * in tree order.
     */
    fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * The walk is preorder: the view first, then each child's subtree in child order. It is lazy,
     * so firstOrNull stops early.
     */
    fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /** The shown TextView reading [text], once it is up. */
    fun Activity.textView(text: String): TextView {
        var view: TextView? = null
        // view is assigned inside the condition, so the last successful search is the one
        // returned, and the wait fails if the text never shows.
        waitUntil { view = views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }; view != null }
        return view!!
    }
}
