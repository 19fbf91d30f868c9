/*
 * A tester screen that prints the cached user ids, the device model and ANDROID_ID, the install
 * time, the blocked ids, the role flags, the VIP and gold state, and PayUtils.discountUsed. All
 * values are read once in init and do not update while the screen is open. The only action clears
 * discountUsed.
 */
package com.bririro.onechat.ui.test

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.ActivityDebugBinding
import com.bririro.onechat.ui.pay.PayUtils
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import java.util.Date

/** The session's ids, device and state for testers; resets the one-time discount VIP offer. */
class DebugActivity : BaseVmActivity<BaseViewModel, ActivityDebugBinding>() {
    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) = with(vb) {
        topBar.setLeftText("Debug")
        val info = UserManager.userInfo
        tvAppId.text = "appId: ${info?.appId}"
        tvUserId.text = "userId: ${info?.userId}"
        tvId.text = "id: ${info?.id}"
        tvDevice.text = "device: ${Build.MODEL} ${Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)}"
        // firstInstallTime is in epoch milliseconds and is formatted down to the minute.
        tvInstallTime.text = "installed: ${Date(packageManager.getPackageInfo(packageName, 0).firstInstallTime).format("yyyy-MM-dd HH:mm")}"
        tvBlack.text = "blocked: ${UserManager.blockIds.joinToString()}"
        tvOutRole.text = "robotSpecial: ${UserManager.isRobotSpecial}, homeSpecial: ${UserManager.isHomeSpecial}"
        tvCheck.text = "vip: ${UserManager.isVip}, onlyVip: ${UserManager.onlyVip}, gold: ${UserManager.goldCount}"
        tvDiscountUse.text = "discount used: ${PayUtils.discountUsed}"
        btnResetDiscountVipUse.click {
            PayUtils.discountUsed = false
            // The label is set by hand because nothing re-reads PayUtils after init.
            tvDiscountUse.text = "discount used: false"
        }
    }
}
