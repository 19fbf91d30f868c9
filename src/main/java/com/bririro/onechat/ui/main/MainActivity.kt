/*
 * Hosts the main tabs as fragments in one container. Each fragment is created on first use and
 * kept afterwards, hidden rather than replaced. Startup logs in through the view model before
 * showing the requested tab. After that, tabs change from the radio group, the match event, a new
 * intent carrying the tab key, or selectTab. VIP status changes refresh the account.
 */
package com.bririro.onechat.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.bririro.onechat.R
import com.bririro.onechat.base.Const
import com.bririro.onechat.base.VipStatusLiveData
import com.bririro.onechat.databinding.ActivityMainBinding
import com.bririro.onechat.ui.game.GameFragment
import com.bririro.onechat.ui.home.HomeSecondActionEvent
import com.bririro.onechat.ui.match.MatchFragment
import com.bririro.onechat.ui.message.MessageFragment
import com.bririro.onechat.ui.mine.main.MineFragment
import com.valralix.base.common.BaseVmActivity
import kotlinx.coroutines.launch

/** The launcher: the five tabs home (with its status and video pages), match, messages, game and mine. */
class MainActivity : BaseVmActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Holds factories, not instances, indexed like the radio group's children: 0 builds a
     * NavHostFragment for the home graph, 1 the match tab, and so on.
     */
    private val tabs: List<() -> Fragment> = listOf(
        { NavHostFragment.create(R.xml.nav_home) }, MatchFragment::newInstance, ::MessageFragment, GameFragment::newInstance, MineFragment::newInstance
    )

    override fun init(savedInstanceState: Bundle?) {
        // Each child's position is its tab index, so the order of the radio buttons must match
        // tabs.
        vb.rgTab.children.forEachIndexed { index, view -> view.setOnClickListener { select(index) } }
        // The first tab's lists go out with the session's token.
        lifecycleScope.launch { viewModel.login().join(); select(intent.getIntExtra(Const.KEY_SELECT_MAIN_TAB, 0)) }
        // Bound to this activity's lifecycle, so the switch to the match tab stops when the
        // activity is destroyed.
        HomeSecondActionEvent.Subscriber(this) { select(1) }
    }

    // After a payment the tabs show the account as the server has it.
    override fun observe() = VipStatusLiveData.get().observe(this) { viewModel.getCurrentUserAccountDetail() }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent carrying the tab key switches tabs. For example, selectTab(activity, 2)
        // from another screen clears the screens above and arrives here with 2.
        if (intent.hasExtra(Const.KEY_SELECT_MAIN_TAB)) select(intent.getIntExtra(Const.KEY_SELECT_MAIN_TAB, 0))
    }

    /** Shows tab [index], creating its fragment the first time. */
    fun select(index: Int) {
        (vb.rgTab.getChildAt(index) as RadioButton).isChecked = true
        // The tag, for example "tab3", lets a later select find and show the same instance instead
        // of creating another.
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every other fragment the manager holds, so only the chosen tab stays visible.
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) transaction.add(vb.flContainer.id, tabs[index](), tag) else transaction.show(fragment)
        // commitNow applies the change at once, so an immediate second select finds by tag the
        // fragment just added.
        transaction.commitNow()
    }

    companion object {
        /** Brings the main screen to the front on tab [index]. */
        fun selectTab(activity: Activity, index: Int) {
            if (activity is MainActivity) return activity.select(index)
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(Const.KEY_SELECT_MAIN_TAB, index))
        }
    }
}
