/*
 * Shows the membership screen: the current user's avatar and nickname, two buttons that both open
 * the subscription dialog, and a due date shown only for VIP accounts. The header comes straight
 * from UserManager's cached user info in initView, while the due date comes from the view model.
 * initData asks the view model for the account detail, and observe renders each value that
 * userAccountDetailLiveData emits.
 */
package com.bririro.onechat.ui.mine.membership

import android.os.Bundle
import android.view.View
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import com.valralix.base.utils.immerseStatus
import com.valralix.base.utils.parseDateAuto
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.ActivityMembershipCenterBinding
import com.bririro.onechat.utils.fitStatusBar

class MembershipCenterActivity :
    BaseVmActivity<MemberShipCenterViewModel, ActivityMembershipCenterBinding>() {
    override fun beforeInit() {
        // Makes the status bar immersive; initView then calls fitStatusBar on the top bar.
        immerseStatus(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun observe() {
        super.observe()
        viewModel.apply {
            userAccountDetailLiveData.observe(this@MembershipCenterActivity) {
                // The result is null when vipExpire is null; otherwise it reads as a four-digit
                // year, two-digit month and two-digit day joined by dots.
                val date = it.vipExpire?.parseDateAuto()?.format("yyyy.MM.dd")
                if (it.isVip) {
                    vb.tvDueDate.text = "Due Date: ${date}"
                    vb.tvDueDate.visibility = View.VISIBLE
                } else {
                    // GONE also frees the row's layout space, so non-VIP users see no gap.
                    vb.tvDueDate.visibility = View.GONE
                }
            }
        }
    }

    private fun initData() {
        viewModel.getCurrentUserAccountDetail()
    }

    private fun initView() {
        vb.apply {
            topBar.fitStatusBar()
            btnSubscribe.click {
                // Subscribe and renew both open the same dialog.
                SubscribeMemberDialogFragment.show(this@MembershipCenterActivity)
            }
            ivHead.loadImage(
                context = this@MembershipCenterActivity,
                url = UserManager.userInfo?.headImg,
            )
            // A null nickname leaves the TextView empty.
            tvName.text = UserManager.userInfo?.nickname
            btnRenew.click {
                SubscribeMemberDialogFragment.show(this@MembershipCenterActivity)
            }
        }

    }
}
