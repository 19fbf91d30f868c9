/*
 * Shows a bottom sheet where the user picks a membership plan and goes on to payment. onCreateView
 * gets the view model and inflates the layout. onViewCreated registers the plan observer, wires
 * the clicks, builds the banner and then loads plans, either from JSON cached in DataHandler or
 * through a view-model request whose result comes back to the observer. Both paths split the plans
 * by showType and preselect the first regular one into checkedPayConfig, which VipTypeAdapter
 * reads to draw the selection. toPay decides in onDismiss whether a dismissal is counted and
 * broadcast.
 */
package com.bririro.onechat.ui.mine.membership

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.toast
import com.valralix.base.utils.click
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogFragmentSubscribeMembershipBinding
import com.bririro.onechat.gp.DataHandler
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.ui.pay.PayUtils
import com.bririro.onechat.ui.pay.PaymentMethodDialogFragment
import com.bririro.onechat.view.webView.WebViewActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

@SuppressLint("NotifyDataSetChanged,SetTextI18n")
class SubscribeMemberDialogFragment : BottomSheetDialogFragment() {
    lateinit var viewModel: SubscribeMemberViewModel
    private lateinit var vb: DialogFragmentSubscribeMembershipBinding
    /**
     * VipTypeAdapter compares this with each row's item using ==, so PayConfig equality decides
     * which row looks checked. It stays null when no regular plan exists.
     */
    var checkedPayConfig: PayConfig? = null
    /**
     * Set only on the way to payment, so onDismiss can tell that close apart from the user backing
     * out.
     */
    private var toPay = false

    /**
     * Created on first use in initView. The whole list is redrawn on a click because the
     * previously checked row must also lose its highlight.
     */
    private val adapter: VipTypeAdapter by lazy {
        VipTypeAdapter(this, R.layout.item_vip_type).apply {
            setOnItemClickListener { _, _, position ->
                checkedPayConfig = getItem(position)
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Each call creates and shows a new instance with an empty tag.
         */
        fun show(activity: AppCompatActivity) {
            SubscribeMemberDialogFragment().show(activity.supportFragmentManager, "")
        }

        fun show(fragment: Fragment) {
            SubscribeMemberDialogFragment().show(fragment.childFragmentManager, "")
        }
    }

    /**
     * With no plan selected, only a toast appears. Otherwise PayUtils.discountPay is reset to
     * false and the payment-method dialog opens for the chosen plan.
     */
    private fun continuePay() {
        checkedPayConfig?.let {
            PayUtils.discountPay = false
            PaymentMethodDialogFragment.show(
                requireContext(),
                it
            )
            // Set before dismissing because onDismiss, which runs from the dismissal, reads this
            // flag.
            toPay = true
            dismissAllowingStateLoss()
        } ?: let {
            toast("Select pay type")
        }
    }

    private fun initBanner() {
        // Page positions index into titles and details, so both string arrays need an entry for
        // every one of these four pages.
        val bannerDrawables = listOf(
            R.drawable.banner_vip1,
            R.drawable.banner_vip2,
            R.drawable.banner_vip3,
            R.drawable.banner_vip4
        )

        //Title for each banner page
        val titles = resources.getStringArray(R.array.vip_banner_titles)

        //Description for each banner page
        val details = resources.getStringArray(R.array.vip_banner_details)
        val adapter = MembershipBannerAdapter(bannerDrawables, this)
        vb.banner.setAdapter(adapter)

        //Monitor page changes and update the title and description.
        vb.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                //Dynamically update the title and description of the current page
                vb.tvBannerTitle.text = titles[position]
                vb.tvBannerDetail.text = details[position]}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        setupIndicator(vb.banner, vb.indicator)
    }

    private fun setupIndicator(
        banner: Banner<*, *>,
        indicator: RectangleIndicator
    ) {
        // Use the indicator from the layout instead of adding it to the banner
        banner.setIndicator(indicator, false)

        // Indicator shape, size and colors
        banner.setIndicatorRadius(60)
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(4.0f))
        banner.setIndicatorHeight(BannerUtils.dp2px(4.0f))
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(12.0f))
        banner.setIndicatorSelectedColor(Color.WHITE)
        banner.setIndicatorNormalColor(Color.parseColor("#80FFFFFF")) // Unselected color

        // Redraws the indicator so it picks up the settings applied above.
        indicator.invalidate()
    }
    private fun initData() {
        // When the cache is null or empty, the request's result reaches the observer, which also
        // fills the cache for later openings.
        if (DataHandler.buyProductItemsSubVip.isNullOrEmpty()) {
            viewModel.requestPayConfigs()
        } else {
            // A null parse result becomes an empty list, which leaves no plan selected and an
            // empty list shown.
            val payConfigList = JSON.parseArray(
                DataHandler.buyProductItemsSubVip,
                PayConfig::class.java
            ) ?: listOf()
            // find takes the first showType 1 entry as the discount plan. Only showType 0 entries
            // are listed, so any other value is dropped.
            val discountPayConfig = payConfigList.find { it.showType == 1 }
            PayUtils.discountPayConfig = discountPayConfig
            val list = payConfigList.filter { it.showType == 0 }
            checkedPayConfig = if (list.isNotEmpty()) list[0] else null
            adapter.setList(list)
        }
    }

    private fun initView() {
        vb.rvVips.adapter = adapter

        vb.btnContinue.click {
            continuePay()
        }

        vb.tvAgreement.click {
            WebViewActivity.start(requireActivity(), "https://video.chatapp.example/protocols/v1/agreement.html")
        }

        vb.tvPrivacy.click {
            WebViewActivity.start(requireActivity(), "https://video.chatapp.example/protocols/v1/privacy.html")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initViewModel()
        vb = DialogFragmentSubscribeMembershipBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * Runs for every dismissal. When toPay is false, the dismiss counter goes up and other
     * components in the app get a local broadcast.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lllog("onDismiss")
        if (!toPay) {
            PayUtils.dismissCount++
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("action_dismiss_vip_dialog"))
        }
    }

    //Open the sheet fully expanded and skip the collapsed state
    override fun onStart() {
        super.onStart()
        // The binding's root sits inside the sheet container that BottomSheetDialog provides, and
        // the behavior is read from that container.
        val bottomSheet = vb.root.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapsing skipped and hiding allowed, dragging down from the expanded state hides
        // the sheet instead of stopping halfway.
        behavior.skipCollapsed = true
        behavior.isHideable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before initData, so a request started there has a listener
        // for its result.
        observe()
        initView()
        initBanner()
        initData()

    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[SubscribeMemberViewModel::class.java]
    }

    private fun observe() {
        // Bound to the fragment's lifecycle. It caches the list as JSON, then applies the same
        // showType split and first-item preselection as initData.
        viewModel.payConfigsLiveData.observe(this) {
            DataHandler.buyProductItemsSubVip = Gson().toJson(it)
            val discountPayConfig = it.find { it.showType == 1 }
            PayUtils.discountPayConfig = discountPayConfig
            val list = it.filter { it.showType == 0 }
            checkedPayConfig = if (list.isNotEmpty()) list[0] else null
            adapter.setList(list)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A BottomSheetDialog with the custom theme; onStart depends on this dialog type for the
        // sheet behavior.
        return BottomSheetDialog(requireContext(), R.style.MyTransparentBottomSheetDialogTheme)
    }
}
