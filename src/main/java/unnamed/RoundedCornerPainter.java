/*
 * Clips drawing to a rounded rectangle: setSize fixes the bounds, then draw saves a layer holding
 * a white rounded rectangle and a second layer whose paint uses SRC_IN. Content drawn after draw
 * and then restored shows only inside the rounded shape. setSize must run first, or the bounds
 * stay empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundedCornerPainter {

    public final RectF bounds = new RectF();
    public float cornerRadius = 10.0f;
    public final Paint maskPaint = new DefaultPaint();
    public final Paint contentPaint = new DefaultPaint();

    public RoundedCornerPainter(View view, Context context) {
        // Replaces the default 10 with the dimension resource, rounded to whole pixels.
        cornerRadius =
                context.getResources().getDimensionPixelSize(ResourceIdTable.roundCornerRadius);
        initPaints();
    }

    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, contentPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, contentPaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
    }

    public final void initPaints() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        contentPaint.setAntiAlias(true);
        contentPaint.setColor(0xffffffff);
    }

    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }
}
