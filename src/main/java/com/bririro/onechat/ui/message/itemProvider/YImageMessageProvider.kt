/*
 * Reuses the IM kit's image message item, switching off its read state and content bubble through
 * the inherited mConfig at construction.
 */
package com.bririro.onechat.ui.message.itemProvider

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider

/** The kit's image item without its bubble or read state. */
class YImageMessageProvider : ImageMessageItemProvider() {
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble = false
    }
}
