// Stand-in for SVGAPlayer's SVGARange (library not served): frames location .. location + length - 1.
package com.opensource.svgaplayer.utils;

public class SVGARange {
    public final int location, length;

    public SVGARange(int location, int length) {
        this.location = location;
        this.length = length;
    }
}
