// Stand-in for RongCloud IMKit's ConversationClickListener (library not served): true consumes the click.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public interface ConversationClickListener {
    boolean onUserPortraitClick(Context context, ConversationType conversationType, UserInfo user, String targetId);

    boolean onUserPortraitLongClick(Context context, ConversationType conversationType, UserInfo user, String targetId);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLinkClick(Context context, String link, Message message);

    boolean onMessageLongClick(Context context, View view, Message message);

    boolean onReadReceiptStateClick(Context context, Message message);
}
