// Stand-in for RongCloud IMKit's LinkTextViewMovementMethod (library not served): a tapped link goes to the
// listener first; if it declines, the link opens as usual.
package io.rong.imkit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTextViewMovementMethod extends LinkMovementMethod {
    public interface ILinkClickListener {
        boolean onLinkClick(String link);
    }

    private final ILinkClickListener listener;

    public LinkTextViewMovementMethod(ILinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null) {
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
            if (spans.length > 0 && listener.onLinkClick(spans[0].getURL())) return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
