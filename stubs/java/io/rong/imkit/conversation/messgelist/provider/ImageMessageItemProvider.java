// Stand-in for RongCloud IMKit's ImageMessageItemProvider (library not served).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import java.util.List;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Uri uri = t.localUri != null ? t.localUri : t.remoteUri;
        RongConfigCenter.featureConfig().kitImageEngine.loadImage(holder.getContext(), String.valueOf(uri), holder.getView(R.id.rc_image));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Always false here, so a tap on an image only reaches the click listener, while IMKit
        // opens a full-screen picture viewer.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage && !messageContent.isDestruct;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage t) {
        return new SpannableString("[Image]");
    }
}
