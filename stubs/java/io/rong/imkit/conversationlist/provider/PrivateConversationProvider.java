// Stand-in for RongCloud IMKit's PrivateConversationProvider (library not served): a private-chat row with
// the peer's portrait and name, the latest message's summary and the unread count.
package io.rong.imkit.conversationlist.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import java.util.List;

public class PrivateConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item.mCore.conversationType == Conversation.ConversationType.PRIVATE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversationlist_item, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        Conversation c = item.mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.targetId);
        ((TextView) holder.getView(R.id.rc_conversation_title)).setText(user != null && user.name != null ? user.name : c.targetId);
        ((TextView) holder.getView(R.id.rc_conversation_content)).setText(RongConfigCenter.conversationConfig().getSummary(holder.getContext(), c.getLatestMessage()));
        int unread = c.getUnreadMessageCount();
        TextView count = holder.getView(R.id.rc_conversation_unread_count);
        count.setText(String.valueOf(unread));
        count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        if (user != null && user.portraitUri != null)
            RongConfigCenter.featureConfig().kitImageEngine.loadConversationListPortrait(holder.getContext(), user.portraitUri.toString(), holder.getView(R.id.rc_conversation_portrait), c);
        holder.itemView.setOnClickListener(v -> listener.onViewClick(0, item));
        holder.itemView.setOnLongClickListener(v -> listener.onViewLongClick(0, item));
    }
}
