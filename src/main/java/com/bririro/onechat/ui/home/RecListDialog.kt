/*
 * Shows a centered popup with a grid of up to four online anchors fetched from the server. Each
 * card opens that anchor's profile and closes the popup. The dialog takes its popup info from
 * PopupBuilder, and its content view is a two-column RecyclerView built in code. onCreate fills
 * the adapter once the request returns; an empty result closes the popup rather than leaving it
 * blank.
 */
package com.bririro.onechat.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.ItemAngelsBinding
import com.bririro.onechat.model.Angel
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.AngleApi
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lxj.xpopup.core.CenterPopupView
import com.valralix.base.ktx.loadImage
import kotlinx.coroutines.launch
import popup.PopupBuilder
import retrofit2.create

/** After a call while free link cards remain: online anchors to call next; a tap opens the profile. */
@SuppressLint("ViewConstructor")
class RecListDialog(context: Context) : CenterPopupView(context) {
    /**
     * Uses the same item_angels layout as the home list but always shows "Online", because
     * onCreate only passes anchors whose status is 0.
     */
    private val adapter = object : BaseQuickAdapter<Angel, BaseDataBindingHolder<ItemAngelsBinding>>(R.layout.item_angels) {
        override fun convert(holder: BaseDataBindingHolder<ItemAngelsBinding>, item: Angel) {
            val b = holder.dataBinding ?: return
            b.ivCover.loadImage(context = context, url = item.headImg)
            b.tvNickName.text = item.nickName
            b.tvStatus.text = "Online"
        }
    }.apply {
        setOnItemClickListener { _, _, i ->
            getItem(i).let { UserDetailActivity.start(context, it.userId, it.appId, it.headImg) }
            dismiss()
        }
    }

    /**
     * Returns 0 because createImplView below builds the content view.
     */
    override fun getImplLayoutId() = 0

    override fun createImplView(): View = RecyclerView(context).also {
        it.setBackgroundColor(Color.WHITE)
        it.layoutManager = GridLayoutManager(context, 2)
        it.adapter = adapter
    }

    /**
     * Four fifths of the screen width; for example, 1080 px gives 864 px.
     */
    override fun getPopupWidth() = resources.displayMetrics.widthPixels * 4 / 5

    override fun onCreate() {
        lifecycleScope.launch {
            // Asks for page 1 with the home-special flag. Anything thrown by the request or by
            // requireSuccess becomes an empty list, and so does missing data or items.
            val list = runCatching { HttpClient.retrofit.create<AngleApi>().queryAllList(1, null, UserManager.isHomeSpecial).requireSuccess().data?.items }
                .getOrNull().orEmpty().filter { it.status == 0 }.take(4)
            // Only online anchors (status 0) are kept, at most four. A page with six online
            // anchors shows the first four; a page with none dismisses the popup.
            if (list.isEmpty()) dismiss() else adapter.setList(list)
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            RecListDialog(activity).apply { popupInfo = PopupBuilder(activity).popupInfo }.show()
        }
    }
}
