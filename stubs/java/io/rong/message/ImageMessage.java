// Stand-in for RongCloud IMLib's ImageMessage (library not served); the local file stands for the upload.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    public Uri thumUri, localUri, remoteUri;

    public ImageMessage(byte[] data) {
        JSONObject o = fromJson(data);
        String u = str(o, "imageUri");
        remoteUri = u == null ? null : Uri.parse(u);
    }

    private ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        return m;
    }

    @Override
    public byte[] encode() {
        Uri u = remoteUri != null ? remoteUri : localUri;
        // Only imageUri is encoded, while RongCloud's ImageMessage also carries its thumbnail as
        // base64 content.
        return toJson("imageUri", u == null ? null : u.toString());
    }
}
