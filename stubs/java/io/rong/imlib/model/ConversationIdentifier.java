// Stand-in for RongCloud IMLib's ConversationIdentifier (library not served).
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.rong.imlib.model.Conversation.ConversationType;

public class ConversationIdentifier implements Parcelable {
    public final ConversationType type;
    public final String targetId, channelId;

    public ConversationIdentifier(ConversationType type, String targetId) {
        this(type, targetId, "");
    }

    private ConversationIdentifier(ConversationType type, String targetId, String channelId) {
        this.type = type;
        this.targetId = targetId;
        this.channelId = channelId;
    }

    public static ConversationIdentifier obtain(ConversationType type, String targetId, String channelId) {
        return new ConversationIdentifier(type, targetId, channelId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(type.name());
        p.writeString(targetId);
        p.writeString(channelId);
    }

    public static final Creator<ConversationIdentifier> CREATOR = new Creator<ConversationIdentifier>() {
        public ConversationIdentifier createFromParcel(Parcel p) {
            return new ConversationIdentifier(ConversationType.valueOf(p.readString()), p.readString(), p.readString());
        }

        public ConversationIdentifier[] newArray(int n) {
            return new ConversationIdentifier[n];
        }
    };
}
