// Stand-in for XPopup's PopupInfo (library not served): the options of one popup.
package com.lxj.xpopup.core;

import android.view.View;

import anim.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, hasShadowBg = true, isCenterHorizontal;
    public int shadowBgColor = 0x7F000000, maxWidth, offsetX, offsetY;
    public float borderRadius;
    public View atView;
    public PopupAnimation popupAnimation;
    // Set by the app under their obfuscated names; nothing here acts on them.
    public boolean s, u, v;
}
