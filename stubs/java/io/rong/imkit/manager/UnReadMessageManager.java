// Stand-in for RongCloud IMKit's UnReadMessageManager (library not served): tells observers the logged-in
// user's unread total over their conversation types, at once and whenever it changes.
package io.rong.imkit.manager;

import io.rong.imlib.RongCloudHub;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Map<IUnReadMessageObserver, ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> counts = new HashMap<>();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(ConversationType[] types, IUnReadMessageObserver observer) {
        if (observers.isEmpty()) RongCloudHub.watch(this::update);
        observers.put(observer, types);
        update();
    }

    private void update() {
        for (Map.Entry<IUnReadMessageObserver, ConversationType[]> e : observers.entrySet()) {
            int n = 0;
            for (Conversation c : RongCloudHub.conversations())
                if (Arrays.asList(e.getValue()).contains(c.conversationType)) n += c.getUnreadMessageCount();
            Integer old = counts.put(e.getKey(), n);
            if (old == null || old != n) e.getKey().onCountChanged(n);
        }
    }
}
