// Stand-in for XPopup's AttachPopupView (library not served): a popup beside PopupInfo's atView, below
// it when there is room, else above it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
    }

    @Override
    protected void place() {
        new PopupShowRunnable(1, this).run();
    }

    public void doAttach() {
        // This stub attaches only to atView, which must be set; XPopup's AttachPopupView can also
        // attach at a touch point.
        View at = popupInfo.atView;
        int[] a = new int[2], me = new int[2];
        at.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int left = a[0] - me[0], top = a[1] - me[1], w = container.getMeasuredWidth(), h = container.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? (getWidth() - w) / 2
                : left + at.getWidth() / 2 > getWidth() / 2 ? left + at.getWidth() - w : left;
        int y = top + at.getHeight() + h <= getHeight() ? top + at.getHeight() : top - h;
        container.setTranslationX(Math.max(0, Math.min(x, getWidth() - w)) + popupInfo.offsetX);
        container.setTranslationY(Math.max(0, y) + popupInfo.offsetY);
        initAndStartAnimation();
    }
}
