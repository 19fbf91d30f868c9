/*
 * Shows one user's status page inside the home navigation graph, built from the parcelable "user"
 * argument: cover, head, nickname and description. Both the back arrow and system back pop the
 * graph's back stack.
 */
package com.bririro.onechat.ui.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bririro.onechat.R
import com.bririro.onechat.model.UserDetail
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.click

/** The home graph's status page: argument "user" (UserDetail). */
class StatusDetailFragment : Fragment(R.layout.fragment_status_detail) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as its owner, so it only intercepts back
        // while the fragment is at least started; the graph then pops instead of the activity
        // closing.
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().popBackStack() }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument is required: a missing bundle throws, and so does a missing user.
        val user = requireArguments().getParcelable<UserDetail>("user")!!
        // The first cover is used, falling back to the head image when covers is null or empty.
        view.findViewById<ImageView>(R.id.iv_cover).loadImage(this, user.covers?.firstOrNull() ?: user.headImg)
        view.findViewById<ImageView>(R.id.iv_head).loadImage(this, user.headImg)
        view.findViewById<TextView>(R.id.tv_nick_name).text = user.nickName
        view.findViewById<TextView>(R.id.tv_description).text = user.description
        view.findViewById<View>(R.id.iv_back).click { findNavController().popBackStack() }
    }
}
