/*
 * Clips a view's drawing to a rounded rectangle. It paints a white rounded mask into an offscreen
 * layer, then opens a second SRC_IN layer above it for the content. setSize must run before draw,
 * because the rect starts empty. setCornerRadius stores the radius and invalidates the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public final class RoundViewDelegate {
    public final Paint clearPaint;
    public float cornerRadius;
    public final Paint fillPaint;
    public final RectF rect;
    public final View view;

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
        this.rect = new RectF();
        this.cornerRadius = 24.0f;
        this.clearPaint = new Paint();
        this.fillPaint = new Paint();
        initPaints();
    }

    // Draws a rounded mask, then opens a SRC_IN layer so the following content is clipped to it.
    public final void draw(Canvas canvas) {
        if (canvas != null) {
            // The two saved layers are composited only when the caller restores the canvas after
            // drawing its content, so each draw needs matching restores.
            canvas.saveLayer(this.rect, this.fillPaint);
        }
        if (canvas != null) {
            RectF rectF = this.rect;
            float f = this.cornerRadius;
            canvas.drawRoundRect(rectF, f, f, this.fillPaint);
        }
        if (canvas != null) {
            canvas.saveLayer(this.rect, this.clearPaint);
        }
    }

    public final void initPaints() {
        this.clearPaint.setAntiAlias(true);
        // SRC_IN keeps new pixels only where the mask beneath is opaque.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.fillPaint.setAntiAlias(true);
        // -1 is 0xFFFFFFFF, opaque white, so the mask is fully opaque inside the rounded rect.
        this.fillPaint.setColor(-1);
    }

    public final void setSize(int width, int height) {
        this.rect.set(0.0f, 0.0f, width, height);
    }

    public final void setCornerRadius(float f) {
        this.cornerRadius = f;
        View view = this.view;
        if (view != null) {
            // Redraws the view so the next draw uses the new radius.
            view.invalidate();
        }
    }
}
