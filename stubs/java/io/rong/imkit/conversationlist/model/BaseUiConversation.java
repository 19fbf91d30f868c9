// Stand-in for RongCloud IMKit's BaseUiConversation (library not served): a conversation as the list shows it.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    /**
     * Only the Conversation is kept here, while IMKit's class also holds a title, portrait and
     * summary.
     */
    public final Conversation mCore;

    public BaseUiConversation(Conversation core) {
        mCore = core;
    }
}
