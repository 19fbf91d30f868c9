package com.bririro.onechat.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.R
import com.bririro.onechat.closeApp
import com.bririro.onechat.startApp
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.view.SelectLanguageDialog
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.match.MatchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A test of the home and match tabs under Robolectric; the app it started is closed after it. */
@RunWith(RobolectricTestRunner::class)
abstract class HomeMatchTest {
    @After
    fun close() = closeApp()
}

/** The app on the stub server with its home and match tabs, driven the way a user reaches them. */
object HomeKit {
    const val DAY = 86_400_000L
    val app get() = RuntimeEnvironment.getApplication()

    /** A fresh server whose guest is set up by [prepare] before the app logs in, then the app on tab [tab] (0 home, 1 match). */
    fun start(tab: Int, prepare: StubServer.UserState.() -> Unit = {}): MainActivity {
        val a = startApp(prepare)
        ShadowChoreographer.setPaused(true) // frames come as the clock moves, so running animations don't spin idle()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        MainActivity.selectTab(a, tab)
        idle()
        return a
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (and its clock) until [done] holds: the server answers on other threads. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(10)
            Thread.sleep(5)
        }
    }

    fun broadcast(intent: Intent) = LocalBroadcastManager.getInstance(app).sendBroadcast(intent)

    val MainActivity.nav get() = supportFragmentManager.findFragmentByTag("tab0") as NavHostFragment
    val MainActivity.destination get() = nav.navController.currentDestination?.id
    val MainActivity.home: HomeFragment
        get() {
            until { (nav.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view != null }
            return nav.childFragmentManager.primaryNavigationFragment as HomeFragment
        }
    val MainActivity.match get() = supportFragmentManager.findFragmentByTag("tab1") as MatchFragment

    /** Home's page [i] (0 popular, 1 star), swiped to. */
    fun MainActivity.page(i: Int): Fragment {
        until { (nav.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.childFragmentManager?.findFragmentByTag("f0")?.view != null }
        home.vb.viewPager.currentItem = i
        until { home.childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return home.childFragmentManager.findFragmentByTag("f$i")!!
    }

    val Fragment.angels get() = requireView().findViewById<RecyclerView>(R.id.rv_angels).adapter as HomeAngelAdapter
    val Fragment.statuses get() = requireView().findViewById<RecyclerView>(R.id.rv_status).adapter as BaseQuickAdapter<*, *>
    val BaseQuickAdapter<*, *>.ids get() = data.map { (it as? com.bririro.onechat.model.Angel)?.vsId ?: (it as com.bririro.onechat.model.HomeStatus).uid }

    /** Taps row [i] of [adapter]. */
    fun tap(adapter: BaseQuickAdapter<*, *>, i: Int) = adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), i)

    /** Picks the language of checkbox [id] in the home tab's language bubble. */
    fun MainActivity.chooseLanguage(id: Int) {
        home.vb.ivChooseLanguage.performClick()
        popup<SelectLanguageDialog>()!!.findViewById<View>(id).performClick()
        idle(300)
    }

    /** The next screen the app started, as an intent, when it is of class [T]. */
    inline fun <reified T : Activity> started(): Intent {
        var intent: Intent? = null
        until {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
            intent != null
        }
        return intent!!
    }

    inline fun <reified T : Activity> opened(): T = Robolectric.buildActivity(T::class.java, started<T>()).setup().get()

    inline fun <reified T> Activity.popup(): T? = findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()

    /** The view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> root.children.firstNotNullOfOrNull { find(it, text) }
        else -> null
    }
}
