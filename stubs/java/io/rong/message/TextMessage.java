// Stand-in for RongCloud IMLib's TextMessage (library not served).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    public String content;

    /**
     * Only content is read from the JSON, while RongCloud's TextMessage also decodes extra and the
     * sender's user info.
     */
    public TextMessage(byte[] data) {
        content = str(fromJson(data), "content");
    }

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    @Override
    public byte[] encode() {
        return toJson("content", content);
    }

    @Override
    public List<String> getSearchableWord() {
        return Collections.singletonList(content);
    }
}
