/*
 * Shows a list of drawable resource ids as banner pages. Each page inflates the banner item layout
 * with the owning dialog fragment's context and displays its id as the cover image.
 */
package com.bririro.onechat.ui.mine.membership

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bririro.onechat.databinding.ItemMembershipBannerBinding
import com.youth.banner.adapter.BannerAdapter

class MembershipBannerAdapter(
    list: List<Int>?,
    private val fragment: SubscribeMemberDialogFragment) :
    BannerAdapter<Int,
    BaseDataBindingHolder<ItemMembershipBannerBinding>
>(list) {

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseDataBindingHolder<ItemMembershipBannerBinding> {
        val binding = ItemMembershipBannerBinding.inflate(
            LayoutInflater.from(fragment.context), parent, false
        )
        return BaseDataBindingHolder(binding.root)
    }

    override fun onBindView(
        holder: BaseDataBindingHolder<ItemMembershipBannerBinding>?,
        data: Int,
        position: Int,
        size: Int
    ) {
        // The bind is skipped when the holder or its binding is null.
        holder?.dataBinding?.ivCover?.setImageResource(data)
    }
}
