/*
 * Binds each video entry of a profile to a row by loading its url as an image into the cover view.
 * Taps are handled by the activity's item click listener, which opens the media viewer.
 */
package com.bririro.onechat.ui.mine.detail

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.databinding.ItemVideoBinding
import com.bririro.onechat.model.UserDetail

class VideoListAdapter(private val activity: UserDetailActivity, @LayoutRes layoutId: Int) :
    BaseQuickAdapter<UserDetail.Secrets, BaseDataBindingHolder<ItemVideoBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemVideoBinding>, item: UserDetail.Secrets) {
        // When the row's data binding is null, the safe calls leave the cover empty.
        holder.dataBinding?.ivCover?.loadImage(context = activity, url = item.url)
    }
}
