package com.bririro.onechat.callpay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.serverUser
import com.bririro.onechat.startApp
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.waitUntil
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun until(cond: () -> Boolean) = waitUntil(10_000, cond)

    /** The next screen of class [T] the app started, created and resumed. */
    inline fun <reified T : Activity> opened(): T {
        var intent: Intent? = null
        until {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Sets the user's coins (and VIP) on the server and lets the app fetch the account. */
    fun account(gold: Int, vip: Boolean = false) {
        me.gold = gold
        me.vipUntil = if (vip) System.currentTimeMillis() + 86_400_000 else 0
        var done = false
        YApp.globalScope.launch { UserManager.getUserAccountDetail { done = true } }
        until { done }
    }

    fun product(configId: String) = StubServer.seed.payConfigs.first { it.configId == configId }

    /** Taps row [i] of the list [rv] of a BaseQuickAdapter. */
    fun tapRow(rv: RecyclerView, i: Int) = (rv.adapter as BaseQuickAdapter<*, *>).let { it.getOnItemClickListener()!!.onItemClick(it, rv, i) }

    inline fun <reified T> Activity.popup(): T? =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()
}
