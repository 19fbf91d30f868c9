// Stand-in for XPopup's BubbleAttachPopupView (library not served): an attached popup drawn as a
// rounded bubble with a coloured edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawn as a plain rounded rectangle with no arrow, unlike XPopup's bubble, whose arrow points at
 * the anchor view.
 */
public abstract class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();
    private int shadowColor, shadowSize;

    public BubbleAttachPopupView(Context context) {
        super(context);
        container.setBackground(bubble);
    }

    public void setBubbleBgColor(int color) {
        bubble.setColor(color);
    }

    public void setBubbleShadowColor(int color) {
        shadowColor = color;
        bubble.setStroke(shadowSize, color);
    }

    public void setBubbleShadowSize(int size) {
        shadowSize = size;
        bubble.setStroke(size, shadowColor);
        container.setPadding(size, size, size, size);
    }

    @Override
    protected void place() {
        bubble.setCornerRadius(popupInfo.borderRadius);
        new PopupShowRunnable(2, this).run();
    }
}
