// Stand-in for GSYVideoPlayer's GSYSampleCallBack (library not served): a VideoAllCallBack that does nothing.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
