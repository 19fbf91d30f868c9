/*
 * Builds the pages of an image viewer popup. Each page is a full-size frame that holds a zoomable
 * SubsamplingScaleImageView and a centred indeterminate spinner, and the image is downloaded
 * through Glide. All state comes from the shared ImageViewerPopupView: imageList, infiniteLoop,
 * snapshotView and imageLoader are read when a page is built. Page selection writes
 * currentPosition back to the popup and then asks it to load the current image.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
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

import util.PopupUtils;

public final class ImageViewerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    public final ImageViewerPopupView popupView;

    public ImageViewerPagerAdapter(ImageViewerPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // instantiateItem returns the page frame as the page object, so it can be removed directly
        // as a View.
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Infinite looping reports a fixed 100000 pages and relies on instantiateItem to wrap the
        // position into imageList. For example, position 12 with 5 images shows image 2.
        if (this.popupView.infiniteLoop) {
            return 100000;
        }
        return this.popupView.imageList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        if (this.popupView.infiniteLoop) {
            // Turns the pager position into a list index; an empty imageList throws
            // ArithmeticException here.
            position %= this.popupView.imageList.size();
        }
        Context context = viewGroup.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The spinner is a 40dp square converted to pixels.
        int size = PopupUtils.dp2px(this.popupView.contentView.getContext(), 40.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(View.GONE);
        Object image = this.popupView.imageList.get(position);
        PhotoView snapshotView = this.popupView.snapshotView;
        // The cast requires the popup's imageLoader to be a GlideImageLoader; any other loader
        // type throws ClassCastException.
        GlideImageLoader glideImageLoader = (GlideImageLoader) this.popupView.imageLoader;
        progressBar.setVisibility(View.VISIBLE);
        SubsamplingScaleImageView scaleImageView = new SubsamplingScaleImageView(this.popupView.getContext());

        scaleImageView.setOnStateChangedListener(new ImageStateChangedListener());
        scaleImageView.setOnClickListener(new ImageViewClickListener(this.popupView, 0));
        // Show the snapshot of the source view while the full image loads
        if (!(snapshotView == null || snapshotView.getDrawable() == null || (Integer) snapshotView.getTag() != position)) {
            if ((Object) scaleImageView instanceof PhotoView) {
                try {
                    ((PhotoView) (Object) scaleImageView).setImageDrawable(snapshotView.getDrawable().getConstantState().newDrawable());
                } catch (Exception unused) {
                }
            } else {
                // The snapshot is drawn into a bitmap as the first image only when the snapshot's
                // tag equals this page's index, so other pages get no placeholder.
                scaleImageView.setImage(ImageSource.bitmap(PopupUtils.viewToBitmap(snapshotView)));
            }
        }
        // downloadOnly fetches the image as a file instead of decoding it. ImageLoadListener
        // receives the loader, the spinner and the view.
        Glide.with(scaleImageView).downloadOnly().load(image).into(new ImageLoadListener(glideImageLoader, progressBar, scaleImageView, scaleImageView.getContext()));

        // The image view is added before the spinner, so the frame draws the spinner on top of it.
        frameLayout.addView(scaleImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(progressBar);
        // The frame is both the view added to the pager and the returned key that isViewFromObject
        // compares.
        viewGroup.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, so a plain identity check is enough.
        return object == view;
    }


    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int position) {
        // In infinite-loop mode this stores the raw pager position, not the wrapped list index.
        this.popupView.currentPosition = position;
        this.popupView.loadCurrent();
    }
}
