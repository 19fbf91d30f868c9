/*
 * Gives the home and match tests one way to start the app on the stub server and reach its screens
 * as a user would. start logs in a prepared guest, pauses frame callbacks and selects a tab. The
 * extension getters then find the nav host, the home fragment, the match fragment and the pager
 * pages by their fragment tags, waiting until each has a view. tap, videoAndBack and
 * chooseLanguage build on these getters to drive lists and dialogs.
 */
package com.bririro.onechat.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.R
import com.bririro.onechat.closeApp
import com.bririro.onechat.idleUntil
import com.bririro.onechat.popup
import com.bririro.onechat.startApp
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.match.MatchFragment
import com.bririro.onechat.view.SelectLanguageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A test of the home and match tabs under Robolectric; the app it started is closed after it. */
@RunWith(RobolectricTestRunner::class)
abstract class HomeMatchTest {
    @After
    fun close() = closeApp()
}

/** The app on the stub server with its home and match tabs, driven the way a user reaches them. */
object HomeKit {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    const val DAY = 86_400_000L
    val app get() = RuntimeEnvironment.getApplication()

    /** A fresh server whose guest is set up by [prepare] before the app logs in, then the app on tab [tab] (0 home, 1 match). */
    fun start(tab: Int, prepare: StubServer.UserState.() -> Unit = {}): MainActivity {
        val a = startApp(prepare)
        ShadowChoreographer.setPaused(true) // frames come as the clock moves, so running animations don't spin idle()
        // With frames paused, each frame waits for 16 ms of looper time to pass.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        MainActivity.selectTab(a, tab)
        idle()
        return a
    }

    /**
     * Runs the main looper for ms milliseconds of virtual time; the default of 0 runs only what is
     * already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun broadcast(intent: Intent) = LocalBroadcastManager.getInstance(app).sendBroadcast(intent)

    /**
     * Tab 0's nav host holds the home destinations; destination is null while the graph has none.
     */
    val MainActivity.nav get() = supportFragmentManager.findFragmentByTag("tab0") as NavHostFragment
    val MainActivity.destination get() = nav.navController.currentDestination?.id
    val MainActivity.home: HomeFragment
        get() {
            // Waits until the nav host's primary fragment is a HomeFragment with a view; before
            // that, the cast below would fail.
            idleUntil { (nav.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view != null }
            return nav.childFragmentManager.primaryNavigationFragment as HomeFragment
        }
    val MainActivity.match get() = supportFragmentManager.findFragmentByTag("tab1") as MatchFragment

    /** Home's page [i] (0 popular, 1 star), swiped to. */
    fun MainActivity.page(i: Int): Fragment {
        // The pager's fragments carry the tags "f0", "f1" by position; the first page must exist
        // before the current item is changed.
        idleUntil { (nav.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.childFragmentManager?.findFragmentByTag("f0")?.view != null }
        home.vb.viewPager.currentItem = i
        idleUntil { home.childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return home.childFragmentManager.findFragmentByTag("f$i")!!
    }

    val Fragment.angels get() = requireView().findViewById<RecyclerView>(R.id.rv_angels).adapter as HomeAngelAdapter
    val Fragment.statuses get() = requireView().findViewById<RecyclerView>(R.id.rv_status).adapter as BaseQuickAdapter<*, *>
    /**
     * A row is either an Angel, giving its vsId, or a HomeStatus, giving its uid; any other row
     * type makes the cast throw.
     */
    val BaseQuickAdapter<*, *>.ids get() = data.map { (it as? com.bririro.onechat.model.Angel)?.vsId ?: (it as com.bririro.onechat.model.HomeStatus).uid }

    /** Taps row [i] of [adapter]. */
    fun tap(adapter: BaseQuickAdapter<*, *>, i: Int) = adapter.getOnItemClickListener()!!.onItemClick(adapter, View(app), i)

    /** Taps video anchor [vsId] on the Popular page, then goes back from her video page to home. */
    fun MainActivity.videoAndBack(vsId: Int) {
        val popular = page(0)
        // The Popular page is awaited until it holds six anchors, so vsId must be among them or
        // indexOf gives -1.
        idleUntil { popular.angels.data.size == 6 }
        tap(popular.angels, popular.angels.ids.indexOf(vsId))
        idleUntil { destination == R.id.video_player_fragment }
        onBackPressedDispatcher.onBackPressed()
        idleUntil { destination == R.id.home_fragment }
    }

    /** Picks the language of checkbox [id] in the home tab's language bubble. */
    fun MainActivity.chooseLanguage(id: Int) {
        home.vb.ivChooseLanguage.performClick()
        popup<SelectLanguageDialog>()!!.findViewById<View>(id).performClick()
        idle(300)
    }
}
