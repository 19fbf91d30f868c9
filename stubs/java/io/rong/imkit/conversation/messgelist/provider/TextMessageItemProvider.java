// Stand-in for RongCloud IMKit's TextMessageItemProvider (library not served): text with web links.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import java.util.List;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_message_item, parent, false));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(t.content == null ? "" : t.content);
        // Only web URLs are linked here, and a link tap never reaches onMessageLinkClick, unlike
        // IMKit, which also draws emoji.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        uiMessage.setContentSpannable(text);
        ((TextView) holder.getView(R.id.rc_text)).setText(text);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TextMessage && !messageContent.isDestruct;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage t) {
        return new SpannableString(t.content == null ? "" : t.content);
    }
}
