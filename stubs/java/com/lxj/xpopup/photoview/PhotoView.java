// Stand-in for XPopup's PhotoView (library not served): the image view holding a snapshot of the
// image the viewer opened from.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * No pinch or double-tap zoom, unlike XPopup's PhotoView.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
