/*
 * Base for call and payment tests. Before each test it starts the app logged in against the stub
 * server and keeps the main screen. The helpers set coins and VIP on the server and wait for the
 * app's account fetch, look up seeded products, and create orders through the app's own Retrofit
 * client. They also open an anchor's profile once it shows her price, and tap list rows through
 * the adapter's item listener.
 */
package com.bririro.onechat.callpay

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.model.PayOrder
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.PayApi
import com.bririro.onechat.opened
import com.bririro.onechat.serverUser
import com.bririro.onechat.startApp
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.waitUntil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.create

/** The app on the stub server; screens the app starts are opened with [opened]. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var main: MainActivity
    val me get() = serverUser()

    @Before
    fun launch() {
        main = startApp()
    }

    /**
     * Runs pending main-thread work without advancing the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A ten-second cap, to allow for server round trips.
     */
    fun until(cond: () -> Boolean) = waitUntil(10_000, cond)

    /** Sets the user's coins (and VIP) on the server and lets the app fetch the account. */
    fun account(gold: Int, vip: Boolean = false) {
        me.gold = gold
        // 0 clears VIP; otherwise it lasts a day from now.
        me.vipUntil = if (vip) System.currentTimeMillis() + 86_400_000 else 0
        var done = false
        // done is set in the fetch's callback, which the wait below polls for.
        YApp.globalScope.launch { UserManager.getUserAccountDetail { done = true } }
        until { done }
    }

    fun product(configId: String) = StubServer.seed.payConfigs.first { it.configId == configId }

    /** An order for product [configId], made as the checkout makes it. */
    fun order(configId: String): PayOrder = runBlocking { HttpClient.retrofit.create<PayApi>().createOrder(configId, "card").data!! }

    /** Anchor [userId]'s profile, opened from the main screen, once it shows her [price]. */
    fun profile(userId: String, price: String): UserDetailActivity {
        // start only records the intent; opened builds the activity from it.
        UserDetailActivity.start(main, userId, "anchor")
        return opened<UserDetailActivity>().also { page -> until { page.vb.tvPrice.text == price } }
    }

    /** Taps row [i] of the list [rv] of a BaseQuickAdapter. */
    fun tapRow(rv: RecyclerView, i: Int) = (rv.adapter as BaseQuickAdapter<*, *>).let { it.getOnItemClickListener()!!.onItemClick(it, rv, i) }
}
