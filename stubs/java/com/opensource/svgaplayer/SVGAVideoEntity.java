// Stand-in for SVGAPlayer's SVGAVideoEntity (library not served): a decoded animation's frame rate and
// frame count (the stand-in draws no sprites).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps, frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }
}
