// Stand-in for RongCloud IMLib's Conversation (library not served): one chat with its stored messages.
package io.rong.imlib.model;

import io.rong.imlib.RongCloudHub;
import java.util.ArrayList;
import java.util.List;

public class Conversation {
    public enum ConversationType {NONE, PRIVATE, SYSTEM}

    public final ConversationType conversationType;
    public final String targetId;
    public final List<Message> messages = new ArrayList<>();

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (Message m : messages) if (RongCloudHub.unread(m)) n++;
        return n;
    }

    public MessageContent getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).content;
    }
}
