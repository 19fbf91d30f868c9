// Stand-in for XPopup's PositionPopupView (library not served): a popup at PopupInfo's offsets, or
// centred horizontally; PopupShowRunnable places it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class PositionPopupView extends BasePopupView {
    final FrameLayout positionPopupContainer = container;

    public PositionPopupView(Context context) {
        super(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void place() {
        new PopupShowRunnable(0, this).run();
    }
}
