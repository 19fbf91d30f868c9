package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.GlideImageLoader;
import com.lxj.xpopup.util.ImageLoadListener;
import com.lxj.xpopup.util.ImageStateChangedListener;
import com.lxj.xpopup.util.ImageViewClickListener;

import loader.ImageLoader;
import util.PopupUtils;

/**
 * Pager adapter for the image viewer popup. It also listens for page changes so the popup's
 * current position follows the pager.
 */
public final class ImageViewerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    public final ImageViewerPopupView popupView;

    public ImageViewerPagerAdapter(ImageViewerPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes the frame that instantiateItem added and returned for this position.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // In loop mode the pager gets a large fixed count, and instantiateItem maps each position
        // back with a modulo. For example, with 5 images, position 12 shows image 2.
        if (this.popupView.infiniteLoop) {
            return 100000;
        }
        return this.popupView.imageList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        if (this.popupView.infiniteLoop) {
            // An empty image list in loop mode makes this modulo throw ArithmeticException.
            i %= this.popupView.imageList.size();
        }
        Context context = viewGroup.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 is MATCH_PARENT, so the page frame fills the pager.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        Context context2 = viewGroup.getContext();
        ProgressBar progressBar = new ProgressBar(context2);
        progressBar.setIndeterminate(true);
        // The spinner is a 40dp square converted to pixels; gravity 17 is Gravity.CENTER.
        int l = PopupUtils.dp2px(this.popupView.contentView.getContext(), 40.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(l, l);
        layoutParams.gravity = 17;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(8);
        ImageLoader imageLoader = this.popupView.imageLoader;
        Object obj = this.popupView.imageList.get(i);
        PhotoView imageViewer = this.popupView.snapshotView;
        // The cast requires the popup's loader to be a GlideImageLoader, otherwise it throws
        // ClassCastException.
        GlideImageLoader glideImageLoader = (GlideImageLoader) imageLoader;
        progressBar.setVisibility(View.VISIBLE);
        Context context3 = this.popupView.getContext();
        SubsamplingScaleImageView photoView = new SubsamplingScaleImageView(context3);

        photoView.setOnStateChangedListener(new ImageStateChangedListener());
        photoView.setOnClickListener(new ImageViewClickListener(this.popupView, 0));
        Context context4 = photoView.getContext();
        // Show the snapshot of the source view while the full image loads
        if (!(imageViewer == null || imageViewer.getDrawable() == null || (Integer) imageViewer.getTag() != i)) {
            if ((Object) photoView instanceof PhotoView) {
                try {
                    ((PhotoView) (Object) photoView).setImageDrawable(imageViewer.getDrawable().getConstantState().newDrawable());
                } catch (Exception unused) {
                }
            } else {
                photoView.setImage(ImageSource.bitmap(PopupUtils.viewToBitmap(imageViewer)));
            }
        }
        // downloadOnly fetches the raw file rather than a decoded bitmap. Glide.with(View) ties
        // the request to the lifecycle of the view's host.
        Glide.with((View)photoView).downloadOnly().load(obj).into(new ImageLoadListener(glideImageLoader, progressBar, photoView, context4));

        frameLayout.addView(photoView, new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(progressBar);
        // The frame is both added to the container and returned as the page key, which
        // isViewFromObject checks by identity.
        viewGroup.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return obj == view;
    }


    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // This stores the raw pager position. In loop mode it is not reduced by the list size
        // here.
        this.popupView.currentPosition = i;
        ImageViewerPopupView imageViewerPopupView = this.popupView;
        imageViewerPopupView.loadCurrent();
    }
}
