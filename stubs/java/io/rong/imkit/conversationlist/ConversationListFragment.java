// Stand-in for RongCloud IMKit's ConversationListFragment (library not served): the logged-in user's
// conversations, latest first, drawn by the conversation providers; a tap opens the chat.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderAdapter;
import io.rong.imlib.RongCloudHub;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements IViewProviderListener<BaseUiConversation> {
    private final Runnable watcher = this::load;
    private ProviderAdapter<BaseUiConversation> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter = new ProviderAdapter<>(RongConfigCenter.conversationListConfig().getProviderManager(), this));
        RongCloudHub.watch(watcher);
        load();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongCloudHub.unwatch(watcher);
        super.onDestroyView();
    }

    private void load() {
        List<BaseUiConversation> items = new ArrayList<>();
        for (Conversation c : RongCloudHub.conversations()) items.add(new BaseUiConversation(c));
        adapter.setData(items);
    }

    @Override
    public void onViewClick(int clickType, BaseUiConversation data) {
        RouteUtils.routeToConversationActivity(requireContext(), new ConversationIdentifier(data.mCore.conversationType, data.mCore.targetId));
    }

    /**
     * A long press is never consumed and shows nothing here; IMKit's ConversationListFragment
     * offers to pin or remove the conversation.
     */
    @Override
    public boolean onViewLongClick(int clickType, BaseUiConversation data) {
        return false;
    }
}
