/*
 * Test helpers for the mine, game and sign-in screens, built on HomeKit.start and the shared stub
 * server. They set VIP on the server and wait for the app to reload the account, read text views,
 * and tap views past the click debounce by advancing the looper clock. They also open the activity
 * that a tap starts.
 */
package com.bririro.onechat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.main.MainActivity
import com.valralix.base.utils.CLICK_INTERVAL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app on the stub server, driven the way a user reaches the mine, game and sign-in screens. */
object MineKit {
    val me get() = serverUser()

    /** A fresh server and the app logged in (VIP for a day when [vip]) on tab [tab]. */
    fun start(tab: Int, vip: Boolean = false): MainActivity =
        HomeKit.start(tab) { if (vip) vipUntil = System.currentTimeMillis() + 86_400_000 }

    /** Makes the guest VIP for a day and lets the app load the account. */
    fun vip(a: MainActivity) {
        // A change on the server alone is not seen by the app until it fetches the account again.
        me.vipUntil = System.currentTimeMillis() + 86_400_000
        a.viewModel.getCurrentUserAccountDetail()
        // !! throws inside the wait if no account detail has loaded yet.
        idleUntil { a.viewModel.userAccountDetailLiveData.value!!.isVip }
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps [id] after the click debounce has passed. */
    fun Activity.click(id: Int): Boolean {
        // Advancing the looper clock by CLICK_INTERVAL also advances SystemClock, so the click
        // debounce cannot drop this tap after an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLICK_INTERVAL))
        return findViewById<View>(id).performClick()
    }

    /** Clicks [id] and opens the activity that it starts. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> Activity.open(id: Int): T {
        click(id)
        val intent = shadowOf(this).nextStartedActivity
        // The class to build is read from the started intent's component and created with that
        // same intent.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }
}
