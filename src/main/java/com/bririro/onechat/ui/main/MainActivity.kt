package com.bririro.onechat.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.bririro.onechat.base.Const
import com.bririro.onechat.databinding.ActivityMainBinding
import com.bririro.onechat.ui.game.GameFragment
import com.bririro.onechat.ui.home.HomeFragment
import com.bririro.onechat.ui.home.HomeSecondActionEvent
import com.bririro.onechat.ui.match.MatchFragment
import com.bririro.onechat.ui.message.MessageFragment
import com.bririro.onechat.ui.mine.main.MineFragment
import com.valralix.base.common.BaseVmActivity

/** The launcher: the five tabs home, match, messages, game and mine. */
class MainActivity : BaseVmActivity<MainViewModel, ActivityMainBinding>() {
    private val tabs: List<() -> Fragment> = listOf(
        HomeFragment::newInstance, MatchFragment::newInstance, ::MessageFragment, GameFragment::newInstance, MineFragment::newInstance
    )

    override fun init(savedInstanceState: Bundle?) {
        vb.rgTab.children.forEachIndexed { index, view -> view.setOnClickListener { select(index) } }
        select(intent.getIntExtra(Const.KEY_SELECT_MAIN_TAB, 0))
        viewModel.login()
        HomeSecondActionEvent.Subscriber(this) { select(1) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra(Const.KEY_SELECT_MAIN_TAB)) select(intent.getIntExtra(Const.KEY_SELECT_MAIN_TAB, 0))
    }

    /** Shows tab [index], creating its fragment the first time. */
    fun select(index: Int) {
        (vb.rgTab.getChildAt(index) as RadioButton).isChecked = true
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) transaction.add(vb.flContainer.id, tabs[index](), tag) else transaction.show(fragment)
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
