// Stand-in for RongCloud IMKit's BaseMessageItemProvider (library not served): a message row (portrait and
// content box) whose content a subclass draws for its message type.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.util.List;

import static io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel.CONTENT_CLICK;
import static io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel.PORTRAIT_CLICK;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    public static class MessageItemProviderConfig {
        /**
         * showReadState is never read in this stub, while IMKit's base provider uses it to show a
         * sent message's read state.
         */
        public boolean showReadState = true, showContentBubble = true;
    }

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.message.content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
        ViewGroup box = row.findViewById(R.id.rc_content);
        ViewHolder content = onCreateMessageContentViewHolder(box, viewType);
        box.addView(content.itemView);
        row.setTag(content);
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage ui, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder content = (ViewHolder) holder.itemView.getTag();
        Message m = ui.message;
        T t = (T) m.content;
        boolean send = m.messageDirection == Message.MessageDirection.SEND;
        ((LinearLayout) holder.itemView).setGravity(send ? Gravity.END : Gravity.START);
        ImageView left = holder.getView(R.id.rc_left_portrait), right = holder.getView(R.id.rc_right_portrait), portrait = send ? right : left;
        left.setVisibility(send ? View.GONE : View.VISIBLE);
        right.setVisibility(send ? View.VISIBLE : View.GONE);
        UserInfo user = ui.getUserInfo();
        if (user != null && user.portraitUri != null)
            RongConfigCenter.featureConfig().kitImageEngine.loadConversationPortrait(holder.getContext(), user.portraitUri.toString(), portrait, m);
        portrait.setOnClickListener(v -> listener.onViewClick(PORTRAIT_CLICK, ui));
        View box = holder.getView(R.id.rc_content);
        // The bubble is a flat colour here, light blue for sent and grey for received, rather than
        // IMKit's bubble drawables.
        box.setBackground(mConfig.showContentBubble ? new ColorDrawable(send ? 0xFFB3E5FC : 0xFFEEEEEE) : null);
        bindMessageContentViewHolder(content, holder, t, ui, position, list, listener);
        setClicks(box, v -> {
            if (!onItemClick(content, t, ui, position, list, listener)) listener.onViewClick(CONTENT_CLICK, ui);
        }, v -> listener.onViewLongClick(CONTENT_CLICK, ui));
    }

    private static void setClicks(View v, View.OnClickListener click, View.OnLongClickListener longClick) {
        v.setOnClickListener(click);
        v.setOnLongClickListener(longClick);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) setClicks(((ViewGroup) v).getChildAt(i), click, longClick);
    }
}
