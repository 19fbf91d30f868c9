// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served): the one platform MediaPlayer that
// plays for one player view at a time, with its mute setting.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private MediaPlayer player;
    private StandardGSYVideoPlayer owner;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) player.setVolume(needMute ? 0 : 1, needMute ? 0 : 1);
    }

    // Called by StandardGSYVideoPlayer.startPlayLogic after stop(): prepares url for owner, which hears
    // prepared, error and completion.
    public MediaPlayer play(StandardGSYVideoPlayer owner, String url, boolean looping) {
        this.owner = owner;
        player = new MediaPlayer();
        player.setOnPreparedListener(owner);
        player.setOnErrorListener(owner);
        player.setOnCompletionListener(owner);
        player.setLooping(looping);
        setNeedMute(needMute);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            owner.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        return player;
    }

    public void stop() {
        if (player == null) return;
        player.release();
        player = null;
        owner.onCompletion(null);
    }

    public static void releaseAllVideos() {
        INSTANCE.stop();
    }

    // The stand-in has no full-screen window, so there is none to leave.
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
