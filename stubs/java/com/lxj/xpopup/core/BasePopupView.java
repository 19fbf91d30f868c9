// Stand-in for XPopup's BasePopupView (library not served): a view added over the current activity's
// content with the shadow colour; it dismisses on back and on a touch outside as PopupInfo says, and
// has its own lifecycle (created on show, destroyed on dismiss or with the activity).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import anim.PopupAnimation;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    final FrameLayout container;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ComponentActivity host;
    private View implView;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (popupInfo.dismissOnBackPressed) dismiss();
        }
    };
    private final LifecycleEventObserver hostObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    BasePopupView(Context context, int width, int height, int gravity) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int w, int h) {
                int exact = getPopupWidth(), max = exact > 0 ? exact : popupInfo.maxWidth;
                if (max > 0 && MeasureSpec.getSize(w) > max)
                    w = MeasureSpec.makeMeasureSpec(max, exact > 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                super.onMeasure(w, h);
            }
        };
        addView(container, new LayoutParams(width, height, gravity));
    }

    protected abstract int getImplLayoutId();

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    }

    // A width above 0 fixes the popup's width; 0 lets it wrap its content.
    protected int getPopupWidth() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    // Places the popup once it is laid out; centre and bottom popups are placed by gravity.
    protected void place() {
    }

    protected void initAndStartAnimation() {
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
            float y = container.getTranslationY();
            container.setTranslationY(y - container.getBottom());
            container.animate().translationY(y).start();
        }
    }

    public BasePopupView show() {
        if (getParent() != null || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        host = (ComponentActivity) c;
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        host.getOnBackPressedDispatcher().addCallback(back);
        host.getLifecycle().addObserver(hostObserver);
        implView = createImplView();
        container.addView(implView);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        post(this::place);
        return this;
    }

    /**
     * This stub removes the popup at once and calls onDismiss with no exit animation, whereas
     * XPopup first plays its dismiss animation and calls onDismiss after it ends.
     */
    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        back.remove();
        host.getLifecycle().removeObserver(hostObserver);
        onDismiss();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect r = new Rect();
            container.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
