/*
 * Shared harness for Robolectric tests that run the app against the stub server. startApp closes
 * any previous app, resets the server and static state, and seeds a guest user. It then launches
 * the main screen and polls until login, IM and push status have settled. The other helpers drive
 * the main looper while polling, pick up activities the app starts, and search view trees. Tests
 * must call startApp before serverUser, and closeApp relies on the single controller that startApp
 * records.
 */
package com.bririro.onechat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.float_screen.FloatScreenManager
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.pay.PayUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import io.agora.rtc2.RtcEngine
import io.rong.imlib.RongCloudHub
import java.net.URL
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [condition] holds (network answers arrive on other threads). */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    // The timeout is measured in wall-clock time, since the looper clock does not move here.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        // idle runs queued main-thread work without advancing the clock, so delayed messages stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeping gives background threads time to deliver their answers before the next check.
        Thread.sleep(10)
    }
}

/** Runs the main looper and its clock until [done] holds, for screens whose animations never let the looper idle. */
fun idleUntil(done: () -> Boolean) {
    // Fixed 10 s wall-clock limit. check throws IllegalStateException rather than an assertion
    // failure.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idleFor advances the looper clock by 10 ms on each pass, so delayed posts and animations
        // make progress; idle alone would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** The next screen of class [T] the app started, as an intent. */
inline fun <reified T : Activity> started(): Intent {
    var intent: Intent? = null
    idleUntil {
        // Drains the record of started activities, discarding intents for other classes, until one
        // for T turns up. Discarded intents cannot be read later.
        intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == T::class.java.name }
        intent != null
    }
    return intent!!
}

/** The next screen of class [T] the app started, created and resumed. */
inline fun <reified T : Activity> opened(): T = Robolectric.buildActivity(T::class.java, started<T>()).setup().get()

/** The popup of class [T] shown over the activity's content. */
inline fun <reified T> Activity.popup(): T? = findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()

/** The view under [root] whose text is [text]. */
fun find(root: View, text: String): View? = when {
    // Depth-first search that matches the whole text exactly; the first match in child order wins.
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> root.children.firstNotNullOfOrNull { find(it, text) }
    else -> null
}

/**
 * Controller of the main screen from the latest startApp, kept so the next call can tear it down.
 */
private var last: ActivityController<MainActivity>? = null

/** Closes the app the last test started: its screens' receivers stay in the process-wide LocalBroadcastManager otherwise. */
fun closeApp() {
    // runCatching covers an activity that is already paused or destroyed. last is cleared either
    // way.
    runCatching { last?.pause()?.stop()?.destroy() }
    last = null
}

/**
 * Starts the stub servers afresh, with the guest set up by [prepare] before the app logs in, and the app on its launcher:
 * logged in, IM and the push socket connected, the account loaded. The last test's app is closed first and the statics it
 * left are cleared, as a new process would have them.
 */
fun startApp(prepare: StubServer.UserState.() -> Unit = {}): MainActivity {
    closeApp()
    StubServer.start().reset()
    // Static state outlives a test in the shared process, so these lines set it back to what a new
    // process starts with.
    RtcEngine.destroy()
    GSYVideoManager.releaseAllVideos()
    YApp.isCalling = false
    PayUtils.discountExpireTime = 0
    PayUtils.discountPay = false
    PayUtils.discountVipShowing = false
    DataHandler.buyProductItemsInAppBeans = null
    DataHandler.buyProductItemsSubVip = null
    FloatScreenManager.getInstance().let { f -> // the last test's looper held its float's removal
        f.javaClass.getDeclaredField("showing").apply { isAccessible = true }.set(f, null)
        (f.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(f) as MutableCollection<*>).clear()
    }
    val app = RuntimeEnvironment.getApplication()
    // The fixed device id matches the seeded user's device, so the app logs in as user 100001.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    // Taken under the server lock, since the server's threads read users while answering the app.
    synchronized(StubServer) { StubServer.users[100001] = StubServer.UserState(100001, "test-device").apply(prepare) }
    last = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = last!!.get()
    // Ready only when three things hold: the account detail has loaded, the IM client is connected
    // as this user, and the server's status for the user contains data 0.
    waitUntil(10_000) {
        activity.viewModel.userAccountDetailLiveData.value != null && RongCloudHub.currentUserId == "${UserManager.id}" &&
            URL("${StubServer.base}user/status?vsId=${UserManager.id}").readText().contains("\"data\":0")
    }
    return activity
}

/** The logged-in user's state on the stub server. */
fun serverUser() = StubServer.users.getValue(UserManager.id)
