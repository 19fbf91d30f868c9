// Stand-in for RongCloud IMLib's RongIMClient (library not served): the logged-in user's messages kept by RongCloudHub.
package io.rong.imlib;

import static io.rong.imlib.RongCloudHub.*;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> c : types) register(c);
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingListener = listener;
    }

    public void cleanHistoryMessages(ConversationType type, String targetId, long recordTime, boolean cleanRemote, OperationCallback callback) {
        if (offline(callback)) return;
        Conversation c = conversation(type, targetId, false);
        if (c != null) c.messages.removeIf(m -> m.sentTime <= recordTime);
        changed();
        reply(callback, null, null);
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        if (offline(callback)) return;
        store(currentUserId).blacklist.add(userId);
        reply(callback, null, null);
    }

    public void searchMessages(ConversationType type, String targetId, String keyword, int count, long beginTime, ResultCallback<List<Message>> callback) {
        if (offline(callback)) return;
        List<Message> found = new ArrayList<>();
        Conversation c = conversation(type, targetId, false);
        for (int i = c == null ? -1 : c.messages.size() - 1; i >= 0 && found.size() < count; i--) {
            Message m = c.messages.get(i);
            List<String> words = m.content.getSearchableWord();
            if ((beginTime == 0 || m.sentTime < beginTime) && words != null) for (String w : words) {
                if (w != null && w.contains(keyword)) {
                    found.add(m);
                    break;
                }
            }
        }
        reply(callback, found, null);
    }

    public enum ErrorCode {IPC_DISCONNECT, REJECTED_BY_BLACKLIST}

    public enum ConnectionErrorCode {RC_CONN_TOKEN_INCORRECT}

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS}

    public interface TypingStatusListener {
        void onTypingStatusChanged(ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}
