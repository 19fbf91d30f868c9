// Stand-in for XPopup's CenterPopupView (library not served): a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, -2, -2, Gravity.CENTER);
    }
}
