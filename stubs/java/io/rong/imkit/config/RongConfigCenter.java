// Stand-in for RongCloud IMKit's RongConfigCenter (library not served): the kit's item providers and features.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.KitImageEngine;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.MessageContent;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig LIST = new ConversationListConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return LIST;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }

    public static class ConversationConfig {
        public final ProviderManager<UiMessage> providers = new ProviderManager<>();
        public ConversationClickListener clickListener;
        public boolean needDeleteRemoteMessage;

        ConversationConfig() {
            // Only the text, image and HQ voice providers are registered in this stub, while IMKit
            // also registers many others, such as file, GIF, recall and notification providers.
            providers.addProvider(new TextMessageItemProvider());
            providers.addProvider(new ImageMessageItemProvider());
            providers.addProvider(new HQVoiceMessageItemProvider());
        }

        public void setNeedDeleteRemoteMessage(boolean need) {
            needDeleteRemoteMessage = need;
        }

        public void replaceMessageProvider(Class<?> oldProvider, IViewProvider<UiMessage> provider) {
            providers.replaceProvider(oldProvider, provider);
        }

        public void addMessageProvider(IViewProvider<UiMessage> provider) {
            providers.addProvider(provider);
        }

        /** The conversation-list line for a message, from the provider that draws it. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Spannable getSummary(Context context, MessageContent content) {
            // The first provider whose isMessageViewType accepts the content gives the summary,
            // and content no provider accepts gets an empty line.
            for (IViewProvider<UiMessage> p : providers.list)
                if (p instanceof BaseMessageItemProvider && ((BaseMessageItemProvider) p).isMessageViewType(content))
                    return ((BaseMessageItemProvider) p).getSummarySpannable(context, content);
            return new SpannableString("");
        }
    }

    public static class ConversationListConfig {
        private final ProviderManager<BaseUiConversation> providers = new ProviderManager<>();

        ConversationListConfig() {
            providers.addProvider(new PrivateConversationProvider());
        }

        public ProviderManager<BaseUiConversation> getProviderManager() {
            return providers;
        }
    }

    public static class FeatureConfig {
        public KitImageEngine kitImageEngine = new GlideKitImageEngine();

        public void setKitImageEngine(KitImageEngine engine) {
            kitImageEngine = engine;
        }
    }
}
