/*
 * Binds each photo URL in the list to a row by loading it into that row's image view, with the
 * detail activity as the loading context.
 */
package com.bririro.onechat.ui.mine.detail

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.databinding.ItemPhotoBinding

class PhotoListAdapter(private val activity: UserDetailActivity, @LayoutRes layoutId: Int) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemPhotoBinding>>(layoutId) {
    override fun convert(holder: BaseDataBindingHolder<ItemPhotoBinding>, item: String) {
        // When the row's data binding is null, the safe calls leave the row without an image.
        holder.dataBinding?.ivPhoto?.loadImage(context = activity, url = item)
    }
}
