// Stand-in for RongCloud IMKit's DefaultExtensionConfig (library not served); the stand-in input bar has no plugins.
package io.rong.imkit.conversation.extension;

/**
 * Empty in this stub, unlike IMKit's class, which supplies the input bar's plugin and emoticon
 * modules.
 */
public class DefaultExtensionConfig {
}
