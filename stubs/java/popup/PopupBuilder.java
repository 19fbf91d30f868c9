// Stand-in for XPopup's Builder, in the app's renamed package (library not served): collects a PopupInfo.
package popup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

public class PopupBuilder {
    public final PopupInfo popupInfo = new PopupInfo();

    /**
     * The context is dropped, unlike XPopup's Builder, which keeps it for the popup it builds.
     */
    public PopupBuilder(Context context) {
    }

    public PopupBuilder hasShadowBg(boolean b) {
        popupInfo.hasShadowBg = b;
        return this;
    }

    public PopupBuilder dismissOnBackPressed(boolean b) {
        popupInfo.dismissOnBackPressed = b;
        return this;
    }

    public PopupBuilder dismissOnTouchOutside(boolean b) {
        popupInfo.dismissOnTouchOutside = b;
        return this;
    }

    // Every popup here is a view over the activity's content, destroyed on dismiss: these options change nothing.
    public PopupBuilder isDestroyOnDismiss(boolean b) {
        return this;
    }

    public PopupBuilder setViewMode(boolean b) {
        return this;
    }

    // The defaults are PopupInfo's initial values; callers call this between their options.
    public PopupBuilder prepare() {
        return this;
    }
}
