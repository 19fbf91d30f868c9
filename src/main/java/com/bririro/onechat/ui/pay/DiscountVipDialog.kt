/*
 * Offers a time-limited discounted VIP plan in a centered popup that counts down to the discount's
 * expiry and spins a background image. The companion's show opens nothing while
 * PayUtils.discountVipShowing is set. onCreate sets that flag, and onDismiss clears it along with
 * cancelling the timer and the animator. Tapping buy sets PayUtils.discountPay before opening the
 * payment method sheet, and PayUtils.paySuccess later reads that flag to record the discount as
 * used.
 */
package com.bririro.onechat.ui.pay

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogDiscountVipBinding
import com.bririro.onechat.model.PayConfig
import kotlin.math.roundToInt
import popup.PopupBuilder

class DiscountVipDialog(context: Context) : CenterPopupView(context) {

    companion object {
        fun show(context: Context?, payConfig: PayConfig?, disCountExpireTime: Long) {
            context ?: return
            // Keeps a second copy from stacking on top while one is already open.
            if (PayUtils.discountVipShowing) return
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(true)
            builder.dismissOnTouchOutside(true)
            builder.hasShadowBg(false)
            val dialog = DiscountVipDialog(context)
            // Both fields are assigned before show so that onCreate, which reads them, finds them
            // filled in.
            dialog.payConfig = payConfig
            dialog.disCountExpireTime = disCountExpireTime
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }

    private lateinit var vb: DialogDiscountVipBinding

    private var payConfig: PayConfig? = null
    private var disCountExpireTime: Long = 0L
    private var animator: ValueAnimator? = null
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_discount_vip

    override fun onCreate() {
        super.onCreate()
        PayUtils.discountVipShowing = true
        vb = DialogDiscountVipBinding.bind(popupImplView)
        vb.tvTitle.text = payConfig?.name
        // The first character of the title is put before the price, so a title starting with "$"
        // and a price of 4.99 give "$4.99".
        vb.tvPrice.text = payConfig?.title?.firstOrNull().toString() + payConfig?.price.toString()
        vb.btnBuyNow.click {
            // With no payConfig the button only dismisses the popup.
            payConfig?.let {
                PayUtils.discountPay = true
                lllog("当前值：${PayUtils.discountPay}")
                PaymentMethodDialogFragment.show(context, it)
            }
            dismiss()
        }

        startCountDown()
        startAnimate()
    }

    private fun startCountDown() {
        // Milliseconds left until disCountExpireTime. If the expiry has already passed, this is
        // zero or negative and CountDownTimer goes straight to onFinish, closing the popup.
        val endTime = disCountExpireTime - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(endTime, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // The value is rounded rather than truncated, so 59,600 ms becomes 60 s and shows
                // "01:00".
                val second = (millisUntilFinished.toFloat() / 1000).roundToInt()
                val ss = second % 60
                // Minutes are not wrapped into hours, so 3,725 s shows "62:05".
                val mm = second / 60

                val sTxt = if (ss < 10) "0$ss" else "$ss"
                val mTxt = if (mm < 10) "0$mm" else "$mm"
                vb.btnBuyNow.text = "Buy now  $mTxt:$sTxt"
            }

            override fun onFinish() {
                dismiss()
            }

        }.also { it.start() }
    }

    private fun startAnimate() {
        // One full linear turn every 5 seconds, restarting at 0 forever, so the image spins at a
        // steady speed until onDismiss cancels it.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                vb.ivBlur.rotation = it.animatedValue as Float
            }
            duration = 5_000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Stops the timer and the animator so neither keeps writing to vb after the popup closes.
     * Clears the flag so the companion's show can open the popup again.
     */
    override fun onDismiss() {
        super.onDismiss()
        animator?.cancel()
        countDownTimer?.cancel()
        PayUtils.discountVipShowing = false
    }
}
