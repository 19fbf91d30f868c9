// Stand-in for RongCloud IMKit's UiMessage (library not served): a message as the chat list shows it.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    public final Message message;
    public boolean isPlaying;
    private SpannableStringBuilder contentSpannable;

    public UiMessage(Message message) {
        this.message = message;
    }

    public String getTargetId() {
        return message.targetId;
    }

    public UserInfo getUserInfo() {
        return RongUserInfoManager.getInstance().getUserInfo(message.senderUserId);
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }
}
