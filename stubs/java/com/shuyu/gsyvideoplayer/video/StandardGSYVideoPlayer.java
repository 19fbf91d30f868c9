// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served): a player view with a
// surface, a cover (thumb) and a start button from its layout; it plays through GSYVideoManager and
// reports prepared and error to its VideoAllCallBack. It has no full-screen mode.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * No progress bar, seeking or auto-hiding controls, unlike GSYVideoPlayer's standard player.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements View.OnTouchListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_ERROR = 7;
    protected String mUrl;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    private final ViewGroup thumb;
    private final TextureView texture;
    private MediaPlayer player;
    private VideoAllCallBack callBack;
    private boolean looping;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        ViewGroup surface = findViewById(R.id.surface_container);
        texture = new TextureView(context);
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                if (player != null) player.setSurface(new Surface(st));
            }

            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
            }

            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                return true;
            }

            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        surface.addView(texture);
        surface.setOnTouchListener(this);
        thumb = findViewById(R.id.thumb);
        mStartButton = findViewById(R.id.start);
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
    }

    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    /**
     * cacheWithPlay is ignored and nothing is cached, whereas GSYVideoPlayer can cache while
     * playing through a local proxy.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) titleView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    // Full-screen options: the stand-in has no full-screen mode.
    public void setShowFullAnimation(boolean b) {
    }

    public void setNeedLockFull(boolean b) {
    }

    public void setLockLand(boolean b) {
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().stop();
        setState(CURRENT_STATE_PREPAREING);
        player = GSYVideoManager.instance().play(this, mUrl, looping);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            player.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) clickStartIcon();
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) clickStartIcon();
    }

    // The stand-in's start button has no state images; subclasses may set them.
    protected void updateStartImage() {
    }

    private void setState(int state) {
        mCurrentState = state;
        if (thumb != null) thumb.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        updateStartImage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (texture.isAvailable()) mp.setSurface(new Surface(texture.getSurfaceTexture()));
        mp.start();
        setState(CURRENT_STATE_PLAYING);
        if (callBack != null) callBack.onPrepared(mUrl);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        GSYVideoManager.instance().stop();
        setState(CURRENT_STATE_ERROR);
        if (callBack != null) callBack.onPlayError(mUrl, what, extra);
        return true;
    }

    // Also called with null when GSYVideoManager stops or releases this player's media.
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == null) player = null;
        setState(CURRENT_STATE_NORMAL);
    }
}
