/*
 * Hosts the shared userVideo player as the home graph's video page, looping and with the default
 * cover. Both the player's back button and system back pop the graph, and onDestroyView hands the
 * player its onDestroy.
 */
package com.bririro.onechat.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.view.video.VideoView

/** The home graph's video player: argument "user" (UserDetail). */
class VideoPlayerFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().popBackStack() }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().userVideo(requireArguments().getParcelable<UserDetail>("user")!!, true, null) { findNavController().popBackStack() }

    /**
     * The cast below holds because onCreateView always returns the VideoView itself.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (view as VideoView).onDestroy()
    }
}
