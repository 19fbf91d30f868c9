// Stand-in for XPopup's image click listener (library not served): type 0 closes the image viewer.
package com.lxj.xpopup.util;

import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;

public class ImageViewClickListener implements View.OnClickListener {
    private final ImageViewerPopupView popupView;
    private final int type;

    public ImageViewClickListener(ImageViewerPopupView popupView, int type) {
        this.popupView = popupView;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) popupView.dismiss();
    }
}
