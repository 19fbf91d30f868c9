// Stand-in for RongCloud IMKit's MessageViewModel (library not served): one chat's messages, read while shown,
// and the clicks the kit hands to the ConversationClickListener.
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongCloudHub;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain class here, created and released by the fragment, while IMKit's is an AndroidViewModel.
 */
public class MessageViewModel {
    public static final int CONTENT_CLICK = 1, PORTRAIT_CLICK = 2;
    private final MediatorLiveData<List<UiMessage>> uiMessages = new MediatorLiveData<>();
    private final Map<Message, UiMessage> cache = new HashMap<>();
    private final Fragment fragment;
    private final ConversationIdentifier id;
    private final Runnable watcher = this::refresh;

    public MessageViewModel(Fragment fragment, ConversationIdentifier id) {
        this.fragment = fragment;
        this.id = id;
        RongCloudHub.watch(watcher);
        refresh();
    }

    public MediatorLiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessages;
    }

    private void refresh() {
        List<UiMessage> list = new ArrayList<>();
        Conversation c = RongCloudHub.conversation(id.type, id.targetId, false);
        boolean read = false;
        for (Message m : c == null ? new ArrayList<Message>() : c.messages) {
            if (RongCloudHub.unread(m)) {
                m.receivedStatus = new Message.ReceivedStatus(1);
                read = true;
            }
            UiMessage u = cache.get(m);
            if (u == null) cache.put(m, u = new UiMessage(m));
            list.add(u);
        }
        if (read) RongCloudHub.changed();
        uiMessages.setValue(list);
    }

    public void release() {
        RongCloudHub.unwatch(watcher);
    }

    public void onViewClick(int clickType, UiMessage data) {
        ConversationClickListener l = RongConfigCenter.conversationConfig().clickListener;
        if (l == null || data == null) return;
        Message m = data.message;
        // Only portrait and message clicks reach the listener here, and onUserPortraitLongClick is
        // never called.
        if (clickType == PORTRAIT_CLICK) l.onUserPortraitClick(fragment.getContext(), m.conversationType, data.getUserInfo(), m.targetId);
        else l.onMessageClick(fragment.getContext(), fragment.getView(), m);
    }
}
