// Stand-in for XPopup's ImageViewerPopupView (library not served): a full-screen pager of images
// (ImageViewerPagerAdapter) with a "position/count" line; callers fill the public fields before show().
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import loader.ImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    public List<Object> imageList = new ArrayList<>();
    public boolean infiniteLoop;
    public int currentPosition;
    public ImageLoader imageLoader = new GlideImageLoader();
    public PhotoView snapshotView;
    public View contentView;
    private TextView indicator;

    public ImageViewerPopupView(Context context) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 because the views are built in code in createImplView, whereas XPopup's viewer
        // inflates a layout of its own.
        return 0;
    }

    @Override
    protected View createImplView() {
        FrameLayout frame = new FrameLayout(getContext());
        ViewPager pager = new ViewPager(getContext());
        contentView = pager;
        ImageViewerPagerAdapter adapter = new ImageViewerPagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(adapter);
        frame.addView(pager);
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        frame.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setCurrentItem(currentPosition);
        loadCurrent();
        return frame;
    }

    void loadCurrent() {
        int n = imageList.size();
        indicator.setText(n == 0 ? "" : currentPosition % n + 1 + "/" + n);
    }
}
