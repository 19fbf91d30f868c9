/*
 * Shows the user's profile screen and opens the about, profile editing, coins, phone binding,
 * feedback, membership and debug screens when their views are tapped. The header is filled from
 * MineViewModel's user info, which initData requests again through repeatOnResume. The
 * activity-scoped MainViewModel's account detail decides whether the coin and phone binding rows
 * show. Test buttons log out, store an env_config value, or send an IM text message.
 */
package com.bririro.onechat.ui.mine.main

import com.valralix.base.ktx.lllog
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.format
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.repeatOnResume
import com.valralix.base.utils.requireNotEmpty
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.FragmentMineBinding
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.AboutActivity
import com.bririro.onechat.ui.mine.bind.BindPhoneActivity
import com.bririro.onechat.ui.mine.coin.MyCoinActivity
import com.bririro.onechat.ui.mine.edit.EditProfileActivity
import com.bririro.onechat.ui.mine.feedback.FeedbackActivity
import com.bririro.onechat.ui.mine.membership.MembershipCenterActivity
import com.bririro.onechat.ui.test.DebugActivity
import com.bririro.onechat.utils.IMUtils

class MineFragment : BaseVmFragment<MineViewModel, FragmentMineBinding>() {

    // Shared with the hosting activity
    private val activityViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun initView() {
        vb.llAbout.click {
            startActivity(Intent(requireActivity(), AboutActivity::class.java).apply { putExtras(bundleOf()) })
        }
        // The avatar and the edit icon share one handler, so both open the profile editor.
        listOf(vb.ivHead, vb.ivEdit).click {
            startActivity(Intent(requireActivity(), EditProfileActivity::class.java).apply { putExtras(bundleOf()) })
        }
        vb.btnQa.click {
            lllog("test")
            UserManager.logout()
            // The QA button logs out and then stores 0 under env_config, while the release button
            // below stores 1.
            SpUtil.putInt("env_config", 0)
        }
        vb.btnRelease.click {
            UserManager.logout()
            SpUtil.putInt("env_config", 1)
        }
        vb.llMyCoins.click {
            startActivity(Intent(requireActivity(), MyCoinActivity::class.java).apply { putExtras(bundleOf()) })
        }
        vb.llPhoneBinding.click {
            startActivity(Intent(requireActivity(), BindPhoneActivity::class.java).apply { putExtras(bundleOf()) })
        }
        vb.llFeedback.click {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java).apply { putExtras(bundleOf()) })
        }
        vb.llMemberCenter.click {
            startActivity(Intent(requireActivity(), MembershipCenterActivity::class.java).apply { putExtras(bundleOf()) })
        }
        vb.btnReset.click {
            UserManager.logout()
        }
        vb.btnSend.click {
            // Any Throwable raised while reading the two fields or starting the send is caught
            // below and shown as a toast rather than escaping the click handler.
            try {
                val id = vb.etId.text.toString().requireNotEmpty { "id is empty" }
                val message = vb.etMessage.text.toString().requireNotEmpty { "message is empty" }
                IMUtils.sendTextMessage(
                    id,
                    message,
                    { toast("send success") }
                )
            } catch (t: Throwable) {
                toast(t.format())
            }
        }
        vb.btnCheck.click {
            startActivity(Intent(requireActivity(), DebugActivity::class.java).apply { putExtras(bundleOf()) })
        }


    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.userInfoLiveData.observe(this) {
            // A null user info clears the avatar URL and name and renders the id line as "ID:
            // null".
            vb.ivHead.loadImage(this@MineFragment, url = it?.headImg)
            vb.tvUserName.text = it?.nickname
            vb.tvId.text = "ID: ${it?.id}"
        }
        activityViewModel.userAccountDetailLiveData.observe(this) {
            // For isVip true both rows are VISIBLE; for false they are GONE and take no layout
            // space.
            vb.llPhoneBinding.visibility = if (it.isVip) View.VISIBLE else View.GONE
            vb.llMyCoins.visibility = if (it.isVip) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        // The request sits inside repeatOnResume, so the user info and the header bound in observe
        // can refresh when the screen is shown again, such as after returning from
        // EditProfileActivity.
        repeatOnResume {
            viewModel.requestUser()
        }
    }

}
