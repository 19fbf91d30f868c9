/*
 * Shows a home tab with a status list and a paged angel list, both loaded through HomeViewModel
 * and filtered against UserManager.blockIds. Pull-to-refresh, load-more and refresh() send
 * requests; the observers in observe() receive the results and fill the two adapters. popularPage
 * is shared by the requests and the angel observer, which accepts only the expected page and then
 * advances the counter. A local broadcast receiver, registered in initData and unregistered in
 * onDestroy, removes blocked users, reloads the lists or updates an anchor's status; language and
 * pay messages also reload.
 */
package com.bririro.onechat.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.databinding.FragmentHomePopularBinding
import com.bririro.onechat.databinding.LayoutNoDataBinding
import com.bririro.onechat.socket.SocketAnchorStateChange
import com.bririro.onechat.ui.home.adapter.HomeAngelAdapter
import com.bririro.onechat.ui.home.adapter.HomeStatusAdapter
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import org.greenrobot.eventbus.EventBus

class HomePopularFragment :
    BaseVmFragment<HomeViewModel, FragmentHomePopularBinding>() {

    companion object {
        fun newInstance(): HomePopularFragment {
            return HomePopularFragment()
        }
    }

    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside one, or
     * requireParentFragment throws.
     */
    private val parentViewModel by viewModels<HomeViewModel>({ requireParentFragment() })

    private val mainActivityViewModel by viewModels<MainViewModel>({ requireActivity() })

    /**
     * Next angel page expected. For example, refresh sets it to 1, page 1 arrives and it becomes
     * 2, so the next load-more requests page 2.
     */
    private var popularPage = 1

    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Drops the first matching item from each adapter by id. If the extra is missing, the
            // id defaults to 0.
            if (intent?.action == "action_block_user") {
                val blockId = intent.getIntExtra("key_block_id", 0)
                statusListAdapter.data.indexOfFirst {
                    it.uid == blockId
                }.let {
                    if (it >= 0) {
                        statusListAdapter.removeAt(it)
                    }
                }
                angelAdapter.data.indexOfFirst {
                    it.vsId == blockId
                }.let {
                    if (it >= 0) {
                        angelAdapter.removeAt(it)
                    }
                }
            } else if (intent?.action == "action_refresh_home_list") {
                refresh()
            } else if (intent?.action == "action_anchorstatechange") {
                // May be null. Its id is converted with toInt and compared to vsId, and only the
                // first matching angel changes.
                val socket2012 =
                    intent.getParcelableExtra<SocketAnchorStateChange>("action")

                val anchorIndex = angelAdapter.data.indexOfFirst { angel ->
                    angel.vsId == socket2012?.id?.toInt()
                }

                // A missing match gives -1, which this check rejects.
                if (anchorIndex < angelAdapter.data.size && anchorIndex >= 0) {
                    angelAdapter.data[anchorIndex].status = socket2012!!.status
                    angelAdapter.notifyItemChanged(anchorIndex)
                }
            }
        }
    }

    /**
     * A click fetches user details and then navigates to the status detail screen; the callback's
     * user is force-unwrapped.
     */
    private val statusListAdapter: HomeStatusAdapter by lazy {
        HomeStatusAdapter().apply {
            setOnItemClickListener { _, _, index ->
                viewModel.getUserDetail(
                    data.get(index).userId,
                    data.get(index).appId
                ) { user ->
                    findNavController().navigate(
                        HomeFragmentDirections.toStatusDetailFragment(
                            user!!
                        )
                    )
                }
            }
        }
    }

    private val angelAdapter: HomeAngelAdapter by lazy {
        HomeAngelAdapter(
            false
        ).apply {
            // Requests popularPage, which the observer has already advanced past the last page it
            // accepted.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestAngelList(popularPage)
            }
            setOnItemClickListener { _, view, position ->
                val angelItem = data.get(position)
                // Angels with video open the player through navigation; the others open the user
                // detail activity.
                if (angelItem.hasVideo) {
                    viewModel.getUserDetail(
                        angelItem.userId,
                        angelItem.appId
                    ) { user ->
                        findNavController()
                            .navigate(HomeFragmentDirections.toVideoPlayerFragment(user!!))
                    }
                } else {
                    UserDetailActivity.start(
                        requireContext(),
                        angelItem.userId,
                        angelItem.appId
                    )
                }
            }
        }
    }

    override fun initData() {
        lllog("get2012 initData ", "socket2012")
        // The receiver handles only these three actions, sent through the local broadcast manager.
        LocalBroadcastManager.getInstance(requireContext()).apply {
            val intentFilter = IntentFilter().apply {
                addAction("action_block_user")
                addAction("action_refresh_home_list")
                addAction("action_anchorstatechange")
            }
            registerReceiver(broadcastReceiver, intentFilter)
        }
        refresh()
    }

    override fun initView() {
        // Does the same as refresh(): resets the page and reloads both lists.
        vb.refreshView.setOnRefreshListener {
            popularPage = 1
            viewModel.requestStatusList()
            viewModel.requestAngelList(popularPage)
        }
        vb.rvAngels.adapter = angelAdapter
        vb.rvStatus.adapter = statusListAdapter
        // The status list is shown unless the home screen is flagged as special.
        vb.rvStatus.visibility = if (!UserManager.isHomeSpecial) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun observe() {
        // The view model's loading flag drives the refresh spinner.
        viewModel.dialogStatus.observe(this) {
            vb.refreshView.isRefreshing = it
        }
        viewModel.popularAngelPageLiveData.observe(this) { angelPage ->
            if (angelPage.pageNo != popularPage) return@observe
            val blockIds = UserManager.blockIds
            // Null items become an empty list. Blocked ids are removed before display.
            val dataList =
                angelPage.items?.filter { !blockIds.contains(it.vsId) }
                    .orEmpty()
            // The first page replaces the list and sets an empty view. Its button posts
            // HomeSecondActionEvent on EventBus.
            if (popularPage == 1) {
                angelAdapter.setList(dataList)
                angelAdapter.setEmptyView(
                    LayoutNoDataBinding.inflate(layoutInflater).apply {
                        tvHint.text = getString(R.string.no_popular_yet)
                        btnToMatch.click {
                            EventBus.getDefault().post(HomeSecondActionEvent())
                        }
                    }.root
                )
            } else {
                angelAdapter.addData(dataList)
            }
            // Advances after every accepted page, even an empty one.
            popularPage++
            if (dataList.isEmpty()) {
                // An empty page after filtering ends load-more. A page made up only of blocked
                // users also counts as empty.
                angelAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                angelAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.statusListLiveData.observe(this) { statusList ->
            val blockIds = UserManager.blockIds
            // A null result is passed on to setList as null.
            val statusList =
                statusList?.filter { !blockIds.contains(it.uid) }
            statusListAdapter.setList(statusList)
        }
        // Copies the parent's language into this fragment's view model before reloading, so the
        // reload uses the new value.
        parentViewModel.languageLiveData.observe(this) {
            viewModel.languageLiveData.value = it
            refresh()
        }
        // Any pay message reloads both lists.
        mainActivityViewModel.payMessageLiveData.observe(this) {
            refresh()
        }
    }

    /**
     * Resets paging to page 1, then requests both lists.
     */
    private fun refresh() {
        popularPage = 1
        viewModel.requestStatusList()
        viewModel.requestAngelList(popularPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration done in initData.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }


}
