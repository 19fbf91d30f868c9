// Stand-in for the RongCloud service (not served): per-user conversations in memory, delivery between users,
// typing and tokens. The stub server calls deliver()/typing() as the cloud would; all work runs on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import java.util.*;
import java.util.function.Function;

public final class RongCloudHub {
    /** Token to user id, as the server issued it (default: the token is the user id). */
    public static Function<String, String> tokenResolver = t -> t;
    public static String currentUserId;
    public static RongIMClient.OnReceiveMessageWrapperListener receiver;
    static RongIMClient.TypingStatusListener typingListener;
    static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, Store> stores = new HashMap<>();
    private static final Map<String, TypingStatus> typing = new HashMap<>();
    private static final List<Runnable> watchers = new ArrayList<>();
    private static boolean pending;
    private static int nextId;

    static {
        register(TextMessage.class);
        register(ImageMessage.class);
        register(HQVoiceMessage.class);
    }

    /** Forgets the login, every user's conversations and typing state (a fresh IM server). */
    public static void reset() {
        currentUserId = null;
        stores.clear();
        typing.clear();
        pending = false;
    }

    public static final class Store {
        final Map<String, Conversation> convs = new LinkedHashMap<>();
        public final Set<String> blacklist = new HashSet<>();
    }

    /** Delivers content from one user to another, encoded and decoded by its registered type. */
    public static void deliver(String fromUserId, String toUserId, MessageContent content) {
        deliver(fromUserId, toUserId, tag(content).value(), content.encode());
    }

    public static void deliver(String fromUserId, String toUserId, String objectName, byte[] data) {
        post(() -> deliverNow(fromUserId, toUserId, objectName, data));
    }

    /** Typing status of fromUserId in the private chat with toUserId; it lapses after 6 s. */
    public static void typing(String fromUserId, String toUserId, String contentType) {
        post(() -> {
            if (!toUserId.equals(currentUserId)) return;
            TypingStatus s = new TypingStatus(fromUserId, contentType, System.currentTimeMillis());
            typing.put(fromUserId, s);
            fireTyping(fromUserId);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (typing.remove(fromUserId, s)) fireTyping(fromUserId);
            }, 6000);
        });
    }

    private static void fireTyping(String from) {
        TypingStatus s = typing.get(from);
        if (typingListener != null) typingListener.onTypingStatusChanged(ConversationType.PRIVATE, from,
                s == null ? Collections.emptyList() : Collections.singletonList(s));
    }

    public static boolean deliverNow(String from, String to, String objectName, byte[] data) {
        if (store(to).blacklist.contains(from)) return false;
        MessageContent content;
        try {
            content = types.get(objectName).getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            content = new UnknownMessage(objectName, data);
        }
        Message m = Message.obtain(from, ConversationType.PRIVATE, content);
        m.senderUserId = from;
        m.messageDirection = Message.MessageDirection.RECEIVE;
        m.receivedStatus = new Message.ReceivedStatus(0);
        save(to, m);
        if (to.equals(currentUserId) && receiver != null) receiver.onReceived(m, 0, false, false);
        changed();
        return true;
    }

    static void register(Class<? extends MessageContent> c) {
        types.put(c.getAnnotation(MessageTag.class).value(), c);
    }

    public static MessageTag tag(MessageContent c) {
        return c == null ? null : c.getClass().getAnnotation(MessageTag.class);
    }

    public static boolean unread(Message m) {
        MessageTag t = tag(m.content);
        return m.messageDirection == Message.MessageDirection.RECEIVE && !m.receivedStatus.isRead()
                && t != null && (t.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    public static Store store(String userId) {
        return stores.computeIfAbsent(userId, k -> new Store());
    }

    public static Conversation conversation(ConversationType type, String targetId, boolean create) {
        return conversation(currentUserId, type, targetId, create);
    }

    static Conversation conversation(String user, ConversationType type, String targetId, boolean create) {
        String key = type + ":" + targetId;
        Map<String, Conversation> convs = store(user).convs;
        return create ? convs.computeIfAbsent(key, k -> new Conversation(type, targetId)) : convs.get(key);
    }

    public static void removeConversation(ConversationType type, String targetId) {
        store(currentUserId).convs.remove(type + ":" + targetId);
        changed();
    }

    /** The logged-in user's conversations, latest first. */
    public static List<Conversation> conversations() {
        List<Conversation> l = currentUserId == null ? new ArrayList<>() : new ArrayList<>(store(currentUserId).convs.values());
        l.sort((a, b) -> lastId(b) - lastId(a));
        return l;
    }

    private static int lastId(Conversation c) {
        return c.messages.isEmpty() ? 0 : c.messages.get(c.messages.size() - 1).messageId;
    }

    /** Stores a message for owner unless its type is not persisted. */
    public static Message save(String owner, Message m) {
        m.messageId = ++nextId;
        if (m.sentTime == 0) m.sentTime = System.currentTimeMillis();
        MessageTag t = tag(m.content);
        if (t == null || (t.flag() & MessageTag.ISPERSISTED) != 0)
            conversation(owner, m.conversationType, m.targetId, true).messages.add(m);
        return m;
    }

    public static void watch(Runnable r) {
        watchers.add(r);
    }

    public static void unwatch(Runnable r) {
        watchers.remove(r);
    }

    /** Tells the watchers (kit views, unread observers) once the current work is done. */
    public static void changed() {
        if (pending) return;
        pending = true;
        post(() -> {
            pending = false;
            for (Runnable r : new ArrayList<>(watchers)) r.run();
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean offline(Object callback) {
        if (currentUserId != null) return false;
        reply(callback, null, ErrorCode.IPC_DISCONNECT);
        return true;
    }

    @SuppressWarnings("unchecked")
    public static void reply(Object cb, Object result, ErrorCode e) {
        if (cb != null) post(() -> {
            if (cb instanceof RongIMClient.OperationCallback) {
                if (e == null) ((RongIMClient.OperationCallback) cb).onSuccess();
                else ((RongIMClient.OperationCallback) cb).onError(e);
            } else if (e == null) ((RongIMClient.ResultCallback<Object>) cb).onSuccess(result);
            else ((RongIMClient.ResultCallback<Object>) cb).onError(e);
        });
    }
}
