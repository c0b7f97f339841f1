/*
 * The constructor sets an opaque white paint with a shadow layer built from the config's radius,
 * colour and downward offset. onBoundsChange works out the inset rectangle, and draw paints it
 * each time with the config's corner radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A white rounded rectangle with a blurred shadow around it, inset from the bounds by the shadow
 * radius on the sides that have a shadow. The view needs a software layer for the blur.
 */
public class ShadowDrawable extends Drawable {
    private final ShadowConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowDrawable(ShadowConfig config) {
        this.config = config;
        paint.setColor(0xFFFFFFFF);
        paint.setShadowLayer(config.getShadowRadius(), 0, config.getShadowOffset(), config.getShadowColor());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float r = config.getShadowRadius();
        int side = config.getShadowSide();
        // Each flagged side moves in by the shadow radius to leave room for the blur. Bounds
        // 0,0,200,100 with radius 10 and SIDE_LEFT | SIDE_BOTTOM give 10,0,200,90.
        rect.set(bounds.left + ((side & ShadowConfig.SIDE_LEFT) != 0 ? r : 0),
                bounds.top + ((side & ShadowConfig.SIDE_TOP) != 0 ? r : 0),
                bounds.right - ((side & ShadowConfig.SIDE_RIGHT) != 0 ? r : 0),
                bounds.bottom - ((side & ShadowConfig.SIDE_BOTTOM) != 0 ? r : 0));
    }

    @Override
    public void draw(Canvas canvas) {
        // Until the first bounds change rect stays 0,0,0,0, so nothing is drawn.
        canvas.drawRoundRect(rect, config.getCornerRadius(), config.getCornerRadius(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners and the blur leave pixels only partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
