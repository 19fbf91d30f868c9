// Stand-in for GSYVideoPlayer's VideoAllCallBack (library not served): what a player tells its caller.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two of the many callbacks GSYVideoPlayer's VideoAllCallBack declares.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    // objects: MediaPlayer's what and extra codes.
    void onPlayError(String url, Object... objects);
}
