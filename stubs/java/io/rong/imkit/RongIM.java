// Stand-in for RongCloud IMKit's RongIM (library not served): connect with a token, local inserts, click listener.
package io.rong.imkit;

import static io.rong.imlib.RongCloudHub.*;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        String userId = token == null || token.isEmpty() ? null : tokenResolver.apply(token);
        post(() -> {
            if (userId == null || userId.isEmpty()) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            currentUserId = userId;
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
            changed();
        });
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongConfigCenter.conversationConfig().clickListener = listener;
    }

    /**
     * Here logout only clears the current user and notifies watchers, while IMKit's logout also
     * disconnects from the server and stops push.
     */
    public void logout() {
        currentUserId = null;
        changed();
    }

    /**
     * The time is always the current clock here, with no overload that takes a sent time.
     */
    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        long time = System.currentTimeMillis();
        if (IMCenter.interceptor != null && IMCenter.interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, time) || offline(callback)) return;
        Message m = Message.obtain(targetId, type, content);
        m.senderUserId = currentUserId;
        m.messageDirection = Message.MessageDirection.SEND;
        m.sentStatus = sentStatus;
        insert(m, time, callback);
    }

    public void insertIncomingMessage(ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        long time = System.currentTimeMillis();
        if (IMCenter.interceptor != null && IMCenter.interceptor.interceptOnInsertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, time) || offline(callback)) return;
        Message m = Message.obtain(targetId, type, content);
        m.senderUserId = senderUserId;
        m.messageDirection = Message.MessageDirection.RECEIVE;
        m.receivedStatus = receivedStatus;
        insert(m, time, callback);
    }

    private static void insert(Message m, long time, RongIMClient.ResultCallback<Message> callback) {
        m.sentTime = time;
        save(currentUserId, m);
        changed();
        reply(callback, m, null);
    }
}
