// Stand-in for RongCloud IMLib's TypingStatus (library not served).
package io.rong.imlib.typingmessage;

public class TypingStatus {
    public final String userId, typingContentType;
    public final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }
}
