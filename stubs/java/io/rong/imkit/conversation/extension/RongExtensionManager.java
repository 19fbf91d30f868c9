// Stand-in for RongCloud IMKit's RongExtensionManager (library not served): holds the input bar's config.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private DefaultExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig extensionConfig) {
        // This stub stores the config but never reads it, while IMKit builds the input bar's
        // plugins from it.
        config = extensionConfig;
    }
}
