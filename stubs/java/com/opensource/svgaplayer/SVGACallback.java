// Stand-in for SVGAPlayer's SVGACallback (library not served): told when an animation has played all its loops.
package com.opensource.svgaplayer;

/**
 * Only onFinished here, whereas SVGAPlayer's callback also has onPause, onRepeat and onStep.
 */
public interface SVGACallback {
    void onFinished();
}
