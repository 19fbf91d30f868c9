/*
 * Shows a popup with a seven-day sign-in calendar and lets the user claim today's reward. On
 * creation the view binding is made, then the sign status is fetched. On success each day tile is
 * styled and the claim button is wired to sign. Signing calls the server, opens the success popup
 * with the reward, dismisses this popup and sends a local broadcast. Rotating animators started
 * for today's tile are kept in a list and cancelled when the popup is dismissed.
 */
package com.bririro.onechat.ui.sign

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valralix.base.ktx.format
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.valralix.base.utils.click
import com.valralix.base.utils.requireNotNull
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.DialogDailySignBinding
import com.bririro.onechat.databinding.ItemDailySignBinding
import com.bririro.onechat.model.DailySign
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ActivityApi
import com.bririro.onechat.ui.match.RotateUpdateListener

import popup.PopupBuilder

import kotlinx.coroutines.launch
import retrofit2.create

class DailySignDialog(context: Context) : CenterPopupView(context) {
    /**
     * Assigned in onCreate; daysViews and every tile update read it, so nothing may touch it
     * earlier.
     */
    private lateinit var vb: DialogDailySignBinding

    /**
     * Every infinite rotation started by setSignStatus status 0 is kept here so that onDismiss can
     * cancel it.
     */
    private val animators = mutableListOf<ValueAnimator>()

    /**
     * Lazy, so the binding is first read after onCreate has bound it; index 0 is the Day 1 tile.
     */
    private val daysViews by lazy {
        listOf(
            vb.viewDay1,
            vb.viewDay2,
            vb.viewDay3,
            vb.viewDay4,
            vb.viewDay5,
            vb.viewDay6,
            vb.viewDay7,
        )
    }

    /**
     * Styles one tile by status code: 0 is today unsigned, 1 not yet reached, 2 already signed and
     * 4 today signed; any other value leaves the tile unchanged. Statuses 0 and 4 set no icon, so
     * the tile keeps the icon from the earlier status 1 or 2 pass in requestSignStatus.
     */
    private fun setSignStatus(item: ItemDailySignBinding, signStatus: Int) {
        when (signStatus) {
            // 今天未签
            0 -> {
                item.tvDay.setTextColor(Color.WHITE)
                item.tvCoinCount.setTextColor(Color.WHITE)
                item.clRoot.setBackgroundResource(R.drawable.bg_red_gradient2)
                // Only the today-unsigned tile shows ivBlur, which the animator below spins.
                item.ivBlur.isVisible = true
                // 旋转
                val valueAnimator = ValueAnimator.ofFloat(0F, 360F)
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener(RotateUpdateListener(item, 3))
                valueAnimator.duration = 3000L
                valueAnimator.repeatMode = ValueAnimator.RESTART
                // Loops one full turn every 3000 ms until onDismiss cancels it.
                valueAnimator.repeatCount = ValueAnimator.INFINITE
                animators.add(valueAnimator)
                valueAnimator.start()
            }
            // 未到
            1 -> {
                item.tvDay.setTextColor(ContextCompat.getColor(context, R.color.text_500))
                item.tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.text_700))
                item.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.text_100))
                item.ivIcon.setImageResource(R.drawable.ic_coin)
                item.ivBlur.isVisible = false
            }
            // 已签
            2 -> {
                item.tvDay.setTextColor(ContextCompat.getColor(context, R.color.text_500))
                item.tvCoinCount.setTextColor(ContextCompat.getColor(context, R.color.text_700))
                item.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.text_100))
                item.ivIcon.setImageResource(R.drawable.iv_sign_success)
                item.ivBlur.isVisible = false
            }
            // 今天已签
            4 -> {
                item.tvDay.setTextColor(Color.WHITE)
                item.tvCoinCount.setTextColor(Color.WHITE)
                item.clRoot.setBackgroundResource(R.drawable.bg_red_gradient2)
                item.ivBlur.isVisible = false
            }
        }
    }

    private fun sign(dailySign: DailySign) {
        // When the fetched status says today is already signed, it only toasts and closes.
        if (dailySign.flag) {
            toast("signed in today")
            dismiss()
            return
        }
        lifecycleScope.launch {
            val result = runCatching {
                HttpClient.retrofit.create<ActivityApi>().sign().let {
                    // A response flagged as failed becomes an ApiException, so it lands in the
                    // failure result of runCatching.
                    if (it.isFail()) throw ApiException(it)
                    it
                }
            }
            if (result.isSuccess) {
                // awards is indexed by days already signed, so with days = 3 the reward shown is
                // awards[3], the Day 4 tile being claimed now.
                SignSuccessDialog.show(
                    context,
                    "+ " + dailySign.awards.getOrNull(dailySign.days)?.goodsValue,
                )
                dismiss()
                // Sent through the application context after dismiss, so receivers outside this
                // popup can react.
                LocalBroadcastManager.getInstance(YApp.application)
                    .sendBroadcast(Intent("ACTION_SIGN_SUCCESS"))
            }
            // Any network error or ApiException ends here as a toast, and the popup stays open.
            result.exceptionOrNull()?.let {
                toast(it.format())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogDailySignBinding.bind(popupImplView)
        // Must follow the bind above, since the result handler reads vb and daysViews.
        requestSignStatus()
    }

    override fun onDismiss() {
        super.onDismiss()
        animators.forEach {
            it.cancel()
        }
    }

    /**
     * 1.构建 PopupView.
     * 2.设置 popupInfo;
     */
    companion object {
        /**
         * Back press and outside touch both close the popup; popupInfo must be set before show.
         */
        fun show(context: Context): BasePopupView {
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(true)
            builder.dismissOnTouchOutside(true)
            val view = DailySignDialog(context)
            view.popupInfo = builder.popupInfo
            return view.show()
        }

        /**
         * Sets ivBlur's rotation to the animator's current value, which runs from 0 to 360 degrees
         * for the status 0 animator; the Float cast relies on an ofFloat animator.
         */
        @JvmStatic
        fun updateSpinAngle(item: ItemDailySignBinding, animator: ValueAnimator) {
            rotateSpinIcon(item, animator)
        }

        private fun rotateSpinIcon(item: ItemDailySignBinding, animator: ValueAnimator) {
            lllog("当前：${animator.animatedValue}")
            item.ivBlur.rotation = animator.animatedValue as Float
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_daily_sign

    /**
     * Fetches the sign status and renders all seven tiles; only the success result is handled, so
     * a failure leaves the tiles unstyled.
     */
    @SuppressLint("SetTextI18n")
    private fun requestSignStatus() {
        lifecycleScope.launch {
            val result = runCatching {
                HttpClient.retrofit.create<ActivityApi>().querySign().let {
                    if (it.isFail()) throw ApiException(it)
                    // A missing data body fails here, so onSuccess always receives a DailySign.
                    it.data.requireNotNull()
                }
            }
            result.onSuccess {
                // 点击领取
                vb.btnClaim.click { _ ->
                    sign(it)
                }
                // 初始化签到状态
                // 已经签到天数
                val signedDays = it.days
                // First pass: with days = 3, tiles 0 to 2 get status 2 and tiles 3 to 6 get status
                // 1.
                repeat(7) { index ->
                    daysViews[index].let { item ->
                        item.tvDay.text = "Day ${index + 1}"
                        item.tvCoinCount.text = "+${it.awards.getOrNull(index)?.goodsValue}"
                        if (index < signedDays) {
                            setSignStatus(item, 2)
                        } else {
                            setSignStatus(item, 1)
                        }
                    }
                }
                // 当前签到状态
                val index = (if (it.flag) signedDays - 1 else signedDays).coerceIn(0, 6)
                val item = daysViews[index]
                // Overwrites the first-pass status of that one tile.
                setSignStatus(item, if (it.flag) 4 else 0)
                // The day group is shown only after all tiles are styled.
                vb.groupDays.isVisible = true
            }
        }
    }
}
