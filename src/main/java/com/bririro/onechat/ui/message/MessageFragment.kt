/*
 * Embeds the IM kit's conversation list as a child fragment and keeps the title's unread count
 * current. It reads UnReadObserver's count once on view creation and again on each local unread
 * broadcast. The receiver lives only as long as the view.
 */
package com.bririro.onechat.ui.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmFragment
import com.bririro.onechat.R
import com.bririro.onechat.base.Const
import com.bririro.onechat.databinding.FragmentConversationBinding
import com.bririro.onechat.utils.UnReadObserver
import io.rong.imkit.conversationlist.ConversationListFragment

/** The messages tab: the IM conversation list under a title with the unread total. */
class MessageFragment : BaseVmFragment<BaseViewModel, FragmentConversationBinding>() {
    /**
     * Ignores the broadcast's contents and rereads UnReadObserver.count.
     */
    private val unreadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = showUnread(UnReadObserver.count)
    }

    override fun initView() {
        childFragmentManager.beginTransaction().replace(R.id.fl_conversation, ConversationListFragment()).commit()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(unreadReceiver, IntentFilter(Const.ACTION_MESSAGE_UNREAD_COUNT_CHANGED))
        showUnread(UnReadObserver.count)
    }

    private fun showUnread(count: Int) {
        // For example, 5 unread shows "Messages (5)"; zero or a negative count shows the bare
        // title.
        vb.tv1.text = if (count > 0) "Messages ($count)" else "Messages"
    }

    override fun onDestroyView() {
        // Unregistered before the view goes, so a late broadcast cannot reach the destroyed title.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(unreadReceiver)
        super.onDestroyView()
    }
}
