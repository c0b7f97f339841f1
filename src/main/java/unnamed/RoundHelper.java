/*
 * updateSize rebuilds the clip path from the given size, and preDraw clips to that path.
 * updateSize must run, for example from onSizeChanged, before the clip has any effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Clips a view's drawing to a rectangle with rounded corners (8dp) of the view's size.
 */
public final class RoundHelper {
    private final View view;
    private final float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundHelper(View view, Context context) {
        this.view = view;
        // 8dp in pixels; on a screen of density 3 the radius is 24px.
        this.radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    /** The view's new size. */
    public void updateSize(int width, int height) {
        rect.set(0, 0, width, height);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    /** Saves the canvas and clips it; the caller restores it after drawing. */
    public void preDraw(Canvas canvas) {
        canvas.save();
        // Before any size is set, the path is empty and drawing is left unclipped. save still
        // runs, so the caller's restore stays balanced.
        if (!path.isEmpty()) {
            canvas.clipPath(path);
        }
    }
}
