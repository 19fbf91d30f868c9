// Stand-in for SVGAPlayer's SVGAImageView (library not served): steps through the frames of a range at
// the entity's frame rate, `loops` times (0: until replaced), then calls the callback's onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {
    private int loops;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int first, last, frame, played;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Only advances a frame counter and draws nothing, unlike SVGAPlayer, which renders
            // the entity's sprites on each frame.
            if (frame < last) frame++;
            else if (loops == 0 || ++played < loops) frame = first;
            else {
                if (callback != null) callback.onFinished();
                return;
            }
            handler.postDelayed(this, 1000L / videoItem.fps);
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (videoItem != null) startAnimation(new SVGARange(0, videoItem.frames));
    }

    public void startAnimation(SVGARange range) {
        stop();
        if (videoItem == null) return;
        first = range.location;
        last = range.location + range.length - 1;
        frame = first;
        played = 0;
        handler.postDelayed(step, 1000L / videoItem.fps);
    }

    // A replaced or detached animation ends without calling back.
    private void stop() {
        handler.removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
