// Stand-in for ENViews' ENPlayView (library not served): a round play button.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Draws only a fixed white triangle, while ENViews' ENPlayView animates between play and
     * pause.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        Path p = new Path();
        p.moveTo(w * 0.35f, h * 0.25f);
        p.lineTo(w * 0.75f, h * 0.5f);
        p.lineTo(w * 0.35f, h * 0.75f);
        p.close();
        canvas.drawPath(p, paint);
    }
}
