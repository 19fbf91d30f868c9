/*
 * Runs the match screen: a counter that keeps rolling within a range, a match button that opens
 * MatchActivity when the user has free cards or, for VIP users, enough gold, and popups for the
 * rules and the daily sign-in. Card and price data come from MatchViewModel after each resume and
 * on local broadcasts. The account balance comes from MainViewModel, which the activity shares.
 * The broadcast receiver and the animator loop are started in initData and initView and are both
 * torn down in onDestroyView.
 */
package com.bririro.onechat.ui.match

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.click
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.repeatOnResume
import com.lxj.xpopup.core.BasePopupView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.FragmentMatchBinding
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.ui.sign.DailySignDialog
import com.bririro.onechat.view.LinkCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardGetSuccessDialog
import com.bririro.onechat.view.MatchCardRuleDialog
import com.bririro.onechat.view.Permission
import kotlinx.coroutines.delay
import kotlin.random.Random

class MatchFragment : BaseVmFragment<MatchViewModel, FragmentMatchBinding>() {
    companion object {
        fun newInstance() = MatchFragment()
    }

    /**
     * Rule, daily-sign and match-card award popups are appended here, and nothing in this class
     * removes them.
     */
    val dialogs = mutableListOf<BasePopupView>()
    /**
     * Scoping the view model to requireActivity() gives this fragment the activity's MainViewModel
     * instance rather than a private one.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Holds only the latest run, because each onAnimationEnd replaces it, so onDestroyView can
     * reach just the current one.
     */
    private var numberAnimator: ValueAnimator? = null

    private fun numberAnimate(start: Int, end: Int) {
        // 创建 ValueAnimator
        numberAnimator = ValueAnimator.ofInt(start, end).apply {
            // 设置动画持续时间（毫秒）
            duration = 5000

            // 设置动画插值器（减速）
            interpolator = DecelerateInterpolator()

            // 设置数字更新监听器
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                vb.tvNumbers.text = "$animatedValue"
            }

            // 动画结束后在当前值附近继续滚动
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                // Each finished run starts another, so the counter keeps drifting until the view is
                // destroyed, with 500 ms before every 5 s run.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // The next target lies within 50 of the last one, clipped to 3100 inclusive
                    // and 3300 exclusive; for example, end 3280 gives nextInt(3230, 3300) and end
                    // 3120 gives nextInt(3100, 3170).
                    val nextEnd = Random.nextInt((end - 50).coerceAtLeast(3100), (end + 50).coerceAtMost(3300))
                    numberAnimate(end, nextEnd)
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })

            // 设置动画开始延迟（毫秒）
            startDelay = 500

            // 启动动画
            start()
        }
    }

    /**
     * A non-VIP user needs a free card, while a VIP user can fall back to gold once the free cards
     * are used up; for example, a VIP with 0 cards, 20 gold and a price of 30 gets the charge
     * dialog.
     */
    internal fun randomMatch() {
        if (!UserManager.isVip) {
            if (viewModel.freeCardNum > 0) {
                // 免费继续匹配
                startActivity(Intent(requireActivity(), MatchActivity::class.java).apply {
                    putExtras(bundleOf())
                })
            } else {
                CoinChargeDialog.show(requireActivity())
            }
        } else {
            if (viewModel.freeCardNum <= 0 && UserManager.goldCount < viewModel.vipMatchPrice) {
                CoinChargeDialog.show(requireContext())
            } else {
                startActivity(Intent(requireActivity(), MatchActivity::class.java).apply {
                    putExtras(bundleOf())
                })
            }
        }
    }

    override fun initView() {
        // The first run counts up from 0 to a start value between 3100 and 3299, which keeps later
        // windows inside that band.
        numberAnimate(0, Random.nextInt(3100, 3300))

        vb.ivRule.click {
            dialogs.add(MatchCardRuleDialog.show(requireContext()))
        }

        vb.btnMatch.click {
            Permission.checkPermissions(requireActivity()) { randomMatch() }
        }
        vb.ivDailyBonus.clickAnim {
            dialogs.add(DailySignDialog.show(requireContext()))
        }
    }

    /**
     * Registered in initData and unregistered in onDestroyView, so broadcasts only reach it while
     * the view exists.
     */
    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_free_card_get" -> {
                    refreshCardInfoRequest()
                }

                "action_match" -> {
                    // Going through the button sends a broadcast-triggered match through the same
                    // permission check and the same randomMatch rules as a tap.
                    vb.btnMatch.performClick()
                }

                "ACTION_SIGN_SUCCESS" -> {
                    mainViewModel.getCurrentUserAccountDetail()
                }
            }
        }

    }

    /**
     * Results arrive through the LiveData handled in observe, not as return values.
     */
    private fun refreshCardInfoRequest() {
        viewModel.matchCardGetQuery()
        viewModel.queryMatchCardInfo()
    }

    override fun initData() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(eventReceiver,
            IntentFilter().apply {
                addAction("action_free_card_get")
                addAction("action_match")
                addAction("ACTION_SIGN_SUCCESS")
            })

        // Each time the block runs, it waits 500 ms before querying card info.
        repeatOnResume {
            delay(500)
            refreshCardInfoRequest()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        super.observe()
        viewModel.matchCardGetInfoLiveData.observe(this) {
            // While awards are pending, each award gets a dialog and a new query is sent, whose
            // response comes back here; only a response without awards updates freeCardView.
            if (!it.receivedAwards.isNullOrEmpty()) {
                for (award in it.receivedAwards) {
                    dialogs.add(MatchCardGetSuccessDialog.show(requireContext(), award, it.cardExpireTime))
                }
                refreshCardInfoRequest()
            } else {
                vb.freeCardView.setMatchCardGetInfo(it)
            }
        }
        viewModel.linkCardGetInfoLiveData.observe(this) {
            // Card info is re-queried from the dialog's callback.
            LinkCardGetSuccessDialog.show(requireContext(), it) { refreshCardInfoRequest() }
        }
        viewModel.randomInfoLiveData.observe(this) {
            vb.groupCardNum.isVisible = true
            vb.tvCardNumInfo.text = "Free ×${it.cardNum}"
            vb.tvPrice.text = "${it.randomPrice}/match"
        }
        mainViewModel.userAccountDetailLiveData.observe(this) {
            // Visibility follows the UserManager flags, while only the balance text is taken from
            // the emitted detail.
            vb.ivDailyBonus.isVisible = UserManager.onlyVip
            vb.groupPriceBalance.isVisible = UserManager.isVip
            vb.tvBalance.text = "${it.gold}"
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the registration in initData, so a recreated view does not
        // leave a second receiver registered.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(eventReceiver)
        // Without its listener the cancelled run starts no other.
        numberAnimator?.apply { removeAllListeners(); cancel() }
    }

}
