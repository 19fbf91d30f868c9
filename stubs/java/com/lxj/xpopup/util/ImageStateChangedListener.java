// Stand-in for XPopup's zoom-state listener of the image viewer (library not served).
package com.lxj.xpopup.util;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImageStateChangedListener extends SubsamplingScaleImageView.DefaultOnStateChangedListener {
}
