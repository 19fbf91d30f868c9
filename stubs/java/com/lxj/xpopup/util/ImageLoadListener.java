// Stand-in for XPopup's image download target (library not served): shows the downloaded file in the
// zoomable view and hides the spinner.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class ImageLoadListener extends CustomTarget<File> {
    private final ProgressBar progressBar;
    private final SubsamplingScaleImageView view;

    public ImageLoadListener(GlideImageLoader loader, ProgressBar progressBar, SubsamplingScaleImageView view, Context context) {
        this.progressBar = progressBar;
        this.view = view;
    }

    @Override
    public void onResourceReady(File file, Transition<? super File> transition) {
        progressBar.setVisibility(View.GONE);
        view.setImage(ImageSource.uri(Uri.fromFile(file)));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
