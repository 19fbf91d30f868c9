// Stand-in for RongCloud IMLib's UnknownMessage (library not served): a body of an unregistered type.
package io.rong.imlib.model;

public class UnknownMessage extends MessageContent {
    public final String objectName;
    private final byte[] data;

    public UnknownMessage(String objectName, byte[] data) {
        this.objectName = objectName;
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
