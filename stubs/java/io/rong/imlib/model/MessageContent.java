// Stand-in for RongCloud IMLib's MessageContent (library not served): a message body, encoded as JSON bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    public String extra;
    public boolean isDestruct;

    public abstract byte[] encode();

    public List<String> getSearchableWord() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** JSON bytes of the given name/value pairs plus extra; nulls are left out. */
    protected byte[] toJson(Object... nameValues) {
        try {
            JSONObject o = new JSONObject().putOpt("extra", extra);
            for (int i = 0; i < nameValues.length; i += 2) o.putOpt((String) nameValues[i], nameValues[i + 1]);
            return o.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Parses JSON bytes and takes extra from them. */
    protected JSONObject fromJson(byte[] data) {
        JSONObject o;
        try {
            o = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            o = new JSONObject();
        }
        extra = str(o, "extra");
        return o;
    }

    protected static String str(JSONObject o, String name) {
        return o.isNull(name) ? null : o.optString(name);
    }
}
