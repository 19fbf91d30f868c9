package com.lxj.xpopup.core;

import util.PopupUtils;

/**
 * Deferred step for showing a popup. The type must match the popupView's class, otherwise a cast
 * throws ClassCastException.
 */
public final class PopupShowRunnable implements Runnable {

    public final int type;
    public final BasePopupView popupView;

    public PopupShowRunnable(int type, BasePopupView basePopupView) {
        this.type = type;
        this.popupView = basePopupView;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PositionPopupView basePopupView = (PositionPopupView)popupView;
                PopupInfo popupInfo = basePopupView.popupInfo;
                // With no popupInfo, nothing is positioned and no animation starts.
                if (popupInfo != null) {
                    if (popupInfo.isCenterHorizontal) {
                        // This centers the container horizontally. For example, a 1080px screen
                        // and a 600px container give 480, halved to 240. Under RTL the value is
                        // negated.
                        float o = !PopupUtils.isLayoutRtl(basePopupView.getContext()) ? PopupUtils.getScreenWidth(basePopupView.getContext()) - basePopupView.positionPopupContainer.getMeasuredWidth() : -(PopupUtils.getScreenWidth(basePopupView.getContext()) - basePopupView.positionPopupContainer.getMeasuredWidth());
                        basePopupView.positionPopupContainer.setTranslationX(o / 2.0f);
                    } else {
                        basePopupView.positionPopupContainer.setTranslationX(popupInfo.offsetX);
                    }
                    basePopupView.positionPopupContainer.setTranslationY(basePopupView.popupInfo.offsetY);
                    // Translations are applied before the animation starts, so it runs at the
                    // final placement.
                    basePopupView.initAndStartAnimation();
                }
                return;
            case 1:
                ((AttachPopupView)popupView).doAttach();
                return;
            // Any type other than 0 or 1 is treated as a bubble attach popup.
            default:
                ((BubbleAttachPopupView)popupView).doAttach();
                return;
        }
    }
}
