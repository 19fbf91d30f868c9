// Stand-in for RongCloud IMKit's IMCenter (library not served): receive listeners, the interceptor, sending.
package io.rong.imkit;

import static io.rong.imlib.RongCloudHub.*;

import android.app.Application;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    static MessageInterceptor interceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> listeners = new ArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, InitOption option) {
        INSTANCE.listeners.clear();
        receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message m, int left, boolean hasPackage, boolean offline) {
                if (interceptor != null && interceptor.interceptReceivedMessage(m, left, hasPackage, offline)) return true;
                for (RongIMClient.OnReceiveMessageWrapperListener l : new ArrayList<>(INSTANCE.listeners))
                    l.onReceived(m, left, hasPackage, offline);
                return false;
            }
        };
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        listeners.add(listener);
    }

    public void setMessageInterceptor(MessageInterceptor messageInterceptor) {
        interceptor = messageInterceptor;
    }

    public void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        if (offline(callback)) return;
        io.rong.imlib.RongCloudHub.removeConversation(type, targetId);
        reply(callback, true, null);
    }

    /**
     * pushContent and pushData are ignored, so no push notification is made, whereas RongCloud
     * uses them for offline pushes.
     */
    public void sendMessage(Message m, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(m)) return;
        String me = currentUserId;
        if (me == null) {
            if (callback != null) post(() -> callback.onError(m, RongIMClient.ErrorCode.IPC_DISCONNECT));
            return;
        }
        m.senderUserId = me;
        m.messageDirection = Message.MessageDirection.SEND;
        m.sentStatus = Message.SentStatus.SENDING;
        save(me, m);
        changed();
        if (callback != null) post(() -> callback.onAttached(m));
        post(() -> {
            // Only private conversations are delivered here; any other type fails, though
            // RongCloud also sends to groups, chat rooms and other types.
            boolean ok = m.conversationType == ConversationType.PRIVATE
                    && deliverNow(me, m.targetId, tag(m.content).value(), m.content.encode());
            m.sentStatus = ok ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
            changed();
            if (ok && interceptor != null) interceptor.interceptOnSentMessage(m);
            if (callback == null) return;
            // Every failed delivery is reported as REJECTED_BY_BLACKLIST, whatever made it fail.
            if (ok) callback.onSuccess(m);
            else callback.onError(m, RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST);
        });
    }
}
