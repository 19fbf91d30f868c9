/*
 * Shows a paged, pull-to-refresh list of followed users fetched through a fragment-scoped
 * HomeViewModel, plus a parent-scoped instance for shared language and scroll state. A request
 * always starts from starPage, and observe() accepts only the response whose page matches it, then
 * advances starPage so load-more asks for the next one. Local broadcasts remove a blocked user,
 * update one row's status, or restart from page 1. The receiver is registered in initData and
 * unregistered in onDestroy, so those two must stay paired.
 */
package com.bririro.onechat.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.utils.click
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.FragmentHomePopularBinding
import com.bririro.onechat.databinding.LayoutNoDataBinding
import com.bririro.onechat.socket.SocketAnchorStateChange
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.detail.UserDetailActivity

class HomeStarFragment : BaseVmFragment<HomeViewModel, FragmentHomePopularBinding>() {
    companion object {
        fun newInstance() = HomeStarFragment()
    }

    /**
     * Same type as viewModel but a separate instance owned by the parent fragment, so its language
     * and scroll values are shared with whatever else uses that parent.
     */
    private val parentViewModel: HomeViewModel by viewModels({ requireParentFragment() })
    private val mainActivityViewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Handles block, refresh and anchor-state broadcasts directly on the adapter's current data.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_block_user") {
                // A missing extra yields 0, which matches only an item whose vsId is 0.
                val blockId = intent.getIntExtra("key_block_id", 0)
                var index = -1
                // Only the first matching row is removed, even if duplicates exist.
                angelAdapter.data.forEachIndexed { i, angel ->
                    if (index < 0 && angel.vsId == blockId) {
                        index = i
                    }
                }
                if (index >= 0) {
                    angelAdapter.removeAt(index)
                }
            } else if (intent?.action == "action_refresh_home_list") {
                refresh()
            } else if (intent?.action == "action_anchorstatechange") {
                // If the parcelable is absent, action is null, the id comparison never matches and
                // index stays -1.
                val action = intent.getParcelableExtra<SocketAnchorStateChange?>("action")
                var index = -1
                angelAdapter.data.forEachIndexed { i, angel ->
                    if (index < 0 && action?.id?.toInt() == angel.vsId) {
                        index = i
                    }
                }
                if (index < angelAdapter.data.size && index >= 0) {
                    // The !! is reached only after a match, which required action to be non-null.
                    angelAdapter.data[index].status = action!!.status
                    angelAdapter.notifyItemChanged(index)
                }
            }
        }
    }


    /**
     * Next page to request: reset to 1 by refresh() and increased by one after each accepted
     * response.
     */
    var starPage = 1
    private val angelAdapter: HomeAngelAdapter by lazy {
        HomeAngelAdapter(false).apply {
            // Reads starPage at call time, so it requests whatever page the last accepted response
            // left pending.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestStarList(starPage)
            }
            setOnItemClickListener { adapter, view, position ->
                val angel = getItem(position)
                // Users with video open the player after their detail loads; others open the
                // detail screen directly.
                if (angel.hasVideo) {
                    viewModel.getUserDetail(angel.userId, angel.appId) {
                        VideoPlayActivity.startPullVideo(requireContext(), it, true, null)
                    }
                } else {
                    UserDetailActivity.start(
                        requireContext(),
                        angel.userId,
                        angel.appId
                    )
                }
            }
        }
    }

    override fun initData() {
        // Must be undone in onDestroy, or the receiver outlives the fragment.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver,
            IntentFilter().apply {
                addAction("action_block_user")
                addAction("action_refresh_home_list")
                addAction("action_anchorstatechange")
            })
        refresh()
    }

    private fun refresh() {
        starPage = 1
        viewModel.requestStarList(starPage)
    }

    override fun initView() {
        vb.rvAngels.adapter = angelAdapter
        vb.refreshView.setOnRefreshListener { refresh() }
        vb.rvAngels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll callback, not once per gesture.
                parentViewModel.scrollLiveData.value = true
            }
        })
    }

    override fun observe() {
        viewModel.dialogStatus.observe(this) {
            vb.refreshView.isRefreshing = it
        }
        viewModel.starAngelListLiveData.observe(this) {
            // Drops stale responses: after a refresh resets starPage to 1, a late page 3 reply is
            // ignored.
            if (it.page != starPage) return@observe
            // Null data, as when no language code is set, becomes an empty list.
            val list = it.data?.filter { mUser -> !UserManager.blockIds.contains(mUser.vsId) } ?: emptyList()
            // Page 1 replaces the whole list and installs the empty-state view; later pages
            // append.
            if (starPage == 1) {
                angelAdapter.setList(list)
                angelAdapter.setEmptyView(LayoutNoDataBinding.inflate(layoutInflater).apply {
                    tvHint.text = getString(R.string.no_star_yet)
                    btnToMatch.click {
                        org.greenrobot.eventbus.EventBus.getDefault().post(HomeSecondActionEvent())
                    }
                }.root)
            } else {
                angelAdapter.addData(list)
            }
            // Advances even for an empty page, which also ends load-more below.
            starPage += 1
            if (list.isEmpty()) {
                angelAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                angelAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Copies the parent's language into this instance, which requestStarList reads, then
        // reloads.
        parentViewModel.languageLiveData.observe(this) {
            viewModel.languageLiveData.value = it
            refresh()
        }
        mainActivityViewModel.payMessageLiveData.observe(this) {
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }
}
