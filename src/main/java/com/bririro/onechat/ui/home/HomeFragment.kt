/*
 * Hosts two swipeable pages, a popular list and a star list, which are switched by a two-button
 * tab group or by swiping, and keeps the tabs and the pager in step. It also offers a language
 * picker whose choice is stored in HomeViewModel.languageLiveData. A rank button opens a
 * configured web page with the user's credentials. A guide overlay appears when the
 * activity-scoped MainViewModel emits freeLinkCardGetLiveData.
 */
package com.bririro.onechat.ui.home

import android.graphics.Typeface
import android.os.Build
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.clickAnim
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.FragmentHomeBinding
import com.bririro.onechat.model.Config
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.SelectLanguageDialog
import com.bririro.onechat.view.webView.WebViewActivity

class HomeFragment : BaseVmFragment<HomeViewModel, FragmentHomeBinding>() {

    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun initView() {
        vb.rgTab.fitStatusBar()
        // Any checked id other than rb_popular is treated as the star tab on page 1. The checked
        // tab is drawn at 24sp and bold, and the other at 18sp and normal. The weight change
        // applies only on API 26 and above, where resources.getFont is available.
        vb.rgTab.setOnCheckedChangeListener { _, id ->
            val (isPopular, index) = when (id) {
                R.id.rb_popular -> true to 0
                else -> false to 1
            }
            vb.viewPager.setCurrentItem(index)
            vb.rbPopular.apply {
                textSize = if (isPopular) 24f else 18f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    typeface = Typeface.create(resources.getFont(R.font.urbanist_variablefont_wght), if (isPopular) Typeface.BOLD else Typeface.NORMAL)
                }
            }
            vb.rbStar.apply {
                textSize = if (isPopular) 18f else 24f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    typeface = Typeface.create(resources.getFont(R.font.urbanist_variablefont_wght), if (isPopular) Typeface.NORMAL else Typeface.BOLD)
                }
            }
        }
        // This is set before the adapter is attached, so the listener above sets the starting size
        // and weight of both tabs.
        vb.rbPopular.isChecked = true
        vb.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomePopularFragment.newInstance()
                    else -> HomeStarFragment.newInstance()
                }
            }
        }
        // Assumes the radio buttons are the first two children of rgTab, in page order. Checking
        // one runs the checked-change listener again, which points the pager at the page it is
        // already on.
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (vb.rgTab.getChildAt(position) as RadioButton).isChecked = true
            }
        })
        vb.ivChooseLanguage.clickAnim {
            // Passes the current language in and writes the dialog's result back to
            // languageLiveData.
            SelectLanguageDialog.show(requireContext(), it, viewModel.languageLiveData.value) { viewModel.languageLiveData.value = it }
        }

        // 特殊股隐藏 排行
        if (UserManager.isRobotSpecial) {
            vb.ivRank.isVisible = false
        } else {
            vb.ivRank.isVisible = true
        }

        // Reads the cached config list stored under configList in the user preferences, parses it
        // into Config objects and looks up rank_url. If parsing yields null or there is no
        // rank_url entry, the click does nothing. Here appId comes from
        // RequestConst.PACKAGE_APP_ID, not from the user info.
        vb.ivRank.setOnClickListener {
            val configList = SpUtil.getString("configList", spName = "user")
            val configs = JSON.parseArray(configList, Config::class.java) ?: emptyList()
            val url = configs.find { it.key == "rank_url" }?.value ?: return@setOnClickListener
            val buildParams = "$url?appId=${RequestConst.PACKAGE_APP_ID}&userId=${UserManager.getUserId()}&token=${UserManager.getToken()}"
            WebViewActivity.start(requireContext(), buildParams, "NO")
        }
    }

    /**
     * Shows the guide image and installs an activity-wide touch listener. The first move gesture
     * while the guide is visible hides it and saves guide_close as true. After that the listener
     * stays installed but does nothing.
     */
    private fun setGuideView() {
        vb.ivGuide.isVisible = true
        (requireActivity() as BaseVmActivity<*, *>).setTouchListener(object : BaseVmActivity.TouchListener {
            override fun onTouch(event: MotionEvent?) {
                if (event?.action == MotionEvent.ACTION_MOVE && vb.ivGuide.isVisible) {
                    vb.ivGuide.isVisible = false
                    SpUtil.putBoolean("guide_close", true)
                }
            }
        })
    }


    override fun observe() {
        super.observe()
        // Every emission shows the guide again, because the saved guide_close flag is not checked
        // here.
        mainViewModel.freeLinkCardGetLiveData.observe(this) {
            setGuideView()
        }
    }
}
