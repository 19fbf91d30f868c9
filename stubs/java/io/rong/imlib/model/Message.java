// Stand-in for RongCloud IMLib's Message (library not served).
package io.rong.imlib.model;

import io.rong.imlib.model.Conversation.ConversationType;

public class Message {
    public enum MessageDirection {SEND, RECEIVE}

    public enum SentStatus {SENDING, FAILED, SENT}

    public static class ReceivedStatus {
        public final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public boolean isRead() {
            return (flag & 1) != 0;
        }
    }

    public int messageId;
    public ConversationType conversationType;
    public String targetId, senderUserId;
    public MessageDirection messageDirection;
    public SentStatus sentStatus;
    public ReceivedStatus receivedStatus = new ReceivedStatus(0);
    public long sentTime;
    public MessageContent content;

    public static Message obtain(String targetId, ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }
}
