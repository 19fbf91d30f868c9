// Stand-in for RongCloud IMLib's HQVoiceMessage (library not served); the local file stands for the upload.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    public Uri localPath, mediaUrl;
    public int duration;

    public HQVoiceMessage(byte[] data) {
        JSONObject o = fromJson(data);
        String u = str(o, "remoteUrl");
        mediaUrl = u == null ? null : Uri.parse(u);
        duration = o.optInt("duration");
    }

    private HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.localPath = localPath;
        m.duration = duration;
        return m;
    }

    @Override
    public byte[] encode() {
        // Without mediaUrl the local path goes out as remoteUrl; RongCloud's HQVoiceMessage
        // encodes localPath and remoteUrl separately.
        Uri u = mediaUrl != null ? mediaUrl : localPath;
        return toJson("remoteUrl", u == null ? null : u.toString(), "duration", duration);
    }
}
