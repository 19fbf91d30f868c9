/*
 * Runs one of three show steps for a popup, chosen by type. Type 0 positions a PositionPopupView
 * and starts its animation, type 1 calls doAttach on an AttachPopupView, and any other value calls
 * doAttach on a BubbleAttachPopupView. Each branch casts the popup to that class, so a popup that
 * does not match its type throws ClassCastException.
 */
package com.lxj.xpopup.core;

import util.PopupUtils;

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
                PositionPopupView positionPopupView = (PositionPopupView)popupView;
                PopupInfo popupInfo = positionPopupView.popupInfo;
                // With no popupInfo, nothing is positioned or animated.
                if (popupInfo != null) {
                    if (popupInfo.isCenterHorizontal) {
                        // Centring shifts by half the screen width left over beside the container,
                        // negated for right-to-left layouts. For example, a 1080px screen and a
                        // 600px container give 240 left to right and -240 right to left.
                        float freeWidth = !PopupUtils.isLayoutRtl(positionPopupView.getContext()) ? PopupUtils.getScreenWidth(positionPopupView.getContext()) - positionPopupView.positionPopupContainer.getMeasuredWidth() : -(PopupUtils.getScreenWidth(positionPopupView.getContext()) - positionPopupView.positionPopupContainer.getMeasuredWidth());
                        positionPopupView.positionPopupContainer.setTranslationX(freeWidth / 2.0f);
                    } else {
                        positionPopupView.positionPopupContainer.setTranslationX(popupInfo.offsetX);
                    }
                    positionPopupView.positionPopupContainer.setTranslationY(positionPopupView.popupInfo.offsetY);
                    positionPopupView.initAndStartAnimation();
                }
                return;
            case 1:
                ((AttachPopupView)popupView).doAttach();
                return;
            default:
                ((BubbleAttachPopupView)popupView).doAttach();
                return;
        }
    }
}
