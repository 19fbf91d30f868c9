// Stand-in for XPopup's Glide image loader (library not served): the loader the image viewer uses;
// ImageViewerPagerAdapter loads with Glide itself.
package com.lxj.xpopup.util;

import loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
}
