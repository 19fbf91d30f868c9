/*
 * Shows a refreshable list of game covers, the signed-in user's avatar and name, and a coin count,
 * and opens a tapped game in a web view. The game list comes from GameViewModel through
 * gameListLiveData. The refresh spinner follows both that list and dialogStatus. The coin count
 * comes from the activity-scoped MainViewModel. A local broadcast with the action
 * action_update_user_info re-reads the user header; its receiver is registered in initData and
 * unregistered in onDestroy.
 */
package com.bririro.onechat.ui.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.clickAnim
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.FragmentGameBinding
import com.bririro.onechat.databinding.ItemGameBinding
import com.bririro.onechat.model.Game
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.webView.WebViewActivity

class GameFragment : BaseVmFragment<GameViewModel, FragmentGameBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance, and its
     * account LiveData, with the activity's other fragments.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    private val updateUserInfoBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The filter in initData already limits delivery to this action, so this check is a
            // second guard.
            if (intent?.action == "action_update_user_info") {
                updateUserInfo()
            }
        }
    }

    companion object {
        fun newInstance() = GameFragment()
    }

    private val gameAdapter by lazy {
        // Each row loads its cover image and gets a click animation that launches that row's Game
        // through startGame.
        object : BaseQuickAdapter<Game, BaseDataBindingHolder<ItemGameBinding>>(R.layout.item_game) {
            override fun convert(holder: BaseDataBindingHolder<ItemGameBinding>, item: Game) {
                holder.dataBinding?.ivCover?.loadImage(this@GameFragment, url = item.picUrl)
                holder.dataBinding?.ivCover?.clickAnim {
                    startGame(item)
                }
            }
        }
    }

    override fun initData() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateUserInfoBroadcastReceiver, IntentFilter("action_update_user_info"))
        viewModel.requestGameList()
    }

    override fun initView() {
        vb.ivHead.fitStatusBar(6f)
        vb.rvGames.adapter = gameAdapter
        updateUserInfo()
        // Pull-to-refresh re-requests the whole list; the spinner is cleared when gameListLiveData
        // delivers.
        vb.refreshView.setOnRefreshListener {
            viewModel.requestGameList()
        }
    }

    private fun startGame(game: Game) {

        // Adds appId, userId and token after any query the game URL already has, so a gameUrl
        // ending in ?x=1 keeps x=1 and gains the three values after it.
        val uri = Uri.parse(game.gameUrl)
            .buildUpon()
            .apply {
                appendQueryParameter("appId", UserManager.userInfo?.appId)
                appendQueryParameter("userId", UserManager.getUserId())
                appendQueryParameter("token", UserManager.getToken())
            }.build()
            .toString()

        WebViewActivity.start(requireContext(), uri)
    }

    private fun updateUserInfo() {
        // With no current user the block is skipped, and the header keeps whatever it already
        // shows.
        UserManager.currentUser?.apply {
            vb.ivHead.loadImage(this@GameFragment, url = userInfo?.headImg)
            vb.tvUserName.text = userInfo?.nickname
        }
    }

    override fun observe() {
        mainViewModel.userAccountDetailLiveData.observe(this) {
            vb.tvCoinCount.text = it.gold.toString()
            // The coin text is always updated, but the text and the icon are visible only for VIP
            // users.
            vb.tvCoinCount.isVisible = UserManager.isVip
            vb.ivCoin.isVisible = UserManager.isVip
        }

        viewModel.gameListLiveData.observe(this) {
            // A delivered list ends any refresh in progress before it replaces the adapter's data.
            vb.refreshView.isRefreshing = false
            gameAdapter.setList(it)
        }

        viewModel.dialogStatus.observe(this) {
            // The spinner shows whenever dialogStatus is true, not only after a pull gesture.
            vb.refreshView.isRefreshing = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initData, so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateUserInfoBroadcastReceiver)
    }
}
