// Stand-in for Agora RTC's RtcEngine (its Android build needs native libraries this JVM cannot load): one engine joins
// one channel in process; callbacks come on the main thread. The far side is put in or taken out of a channel by the
// stub server through remoteJoined/remoteLeft; users already in a channel are reported when the engine joins it.
// Leaving a channel tells the stub server through the onLeave hook it sets.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import io.agora.rtc2.video.VideoCanvas;
import java.util.*;

/**
 * Carries no audio or video and opens no network connection: canvases are only recorded, unlike
 * Agora's engine, which renders into them.
 */
public class RtcEngine {
    private static final Map<String, Set<Integer>> channels = new HashMap<>();
    private static RtcEngine instance;
    /** Told the channel the engine left (set by the stub server: the real service tells the backend). */
    public static volatile java.util.function.Consumer<String> onLeave;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private boolean video;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) throw new Exception("invalid RtcEngineConfig");
        if (instance == null) instance = new RtcEngine(config);
        return instance;
    }

    public static void destroy() {
        RtcEngine e;
        synchronized (RtcEngine.class) {
            e = instance;
            instance = null;
        }
        if (e != null) e.leaveChannel();
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (!video) return -7;
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /** 0, or -2 for no channel name, -17 when already in a channel. */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        // The token and options are neither checked nor acted on, whereas Agora verifies the token
        // and publishes and subscribes as the options say.
        if (channelId == null || channelId.isEmpty()) return -2;
        List<Integer> present;
        synchronized (RtcEngine.class) {
            if (channel != null) return -17;
            channel = channelId;
            present = new ArrayList<>(channels.getOrDefault(channelId, Collections.emptySet()));
        }
        int self = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        post(() -> {
            // elapsed is always 0 here, where Agora reports the milliseconds since joinChannel was
            // called.
            handler.onJoinChannelSuccess(channelId, self, 0);
            for (int r : present) handler.onUserJoined(r, 0);
        });
        return 0;
    }

    /**
     * Makes no onLeaveChannel callback, which Agora's engine makes after leaving.
     */
    public int leaveChannel() {
        String left;
        synchronized (RtcEngine.class) {
            left = channel;
            channel = null;
        }
        localCanvas = null;
        remoteCanvases.clear();
        java.util.function.Consumer<String> hook = onLeave; // called outside the lock: the server takes its own
        if (left != null && hook != null) hook.accept(left);
        return 0;
    }

    /** The far side [uid] is in channel [cname] (called by the stub server). */
    public static synchronized void remoteJoined(String cname, int uid) {
        if (channels.computeIfAbsent(cname, k -> new HashSet<>()).add(uid)) tell(cname, h -> h.onUserJoined(uid, 0));
    }

    /** The far side [uid] left channel [cname] (called by the stub server). */
    public static synchronized void remoteLeft(String cname, int uid) {
        Set<Integer> s = channels.get(cname);
        if (s != null && s.remove(uid)) tell(cname, h -> h.onUserOffline(uid, 0));
        if (s != null && s.isEmpty()) channels.remove(cname);
    }

    private static void tell(String cname, java.util.function.Consumer<IRtcEngineEventHandler> call) {
        RtcEngine e = instance;
        if (e != null && cname.equals(e.channel)) post(() -> call.accept(e.handler));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
