/*
 * Spinner drawable that draws 12 capsule-shaped spokes around the center with rising alpha. The
 * whole set turns in 30-degree steps driven by a repeating ValueAnimator. start attaches this
 * drawable as the update listener and stop detaches it. Each update snaps the angle into rotation
 * and invalidates, and draw rebuilds the spoke path only when the bounds size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class TickSpinnerDrawable extends PlaceholderDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * lastHeight and lastWidth record the size the cached path was built for; 0 forces a build on
     * the first draw.
     */
    public int lastHeight;
    public int lastWidth;
    public Path path;
    public ValueAnimator animator;
    /**
     * Current base angle in degrees, always a multiple of 30 once updated.
     */
    public int rotation;

    public TickSpinnerDrawable() {
        this.lastWidth = 0;
        this.lastHeight = 0;
        this.rotation = 0;
        this.path = new Path();
        // The animator runs linearly (a null interpolator means linear) from 30 to 3600 degrees
        // every 10 s, about 357 degrees per second, and then restarts.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{30, 3600});
        this.animator = valueAnimator;
        valueAnimator.setDuration(10000L);
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override  // android.graphics.drawable.Drawable
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float floatWidth = ((float)width);
        // The spoke radius is width/22, at least 1. For a width of 88, r is 4 and the spoke spans
        // x = 64 to 88, 8 px thick, at vertical center.
        float radius = Math.max(1.0f, floatWidth / 22.0f);
        if(this.lastWidth != width || this.lastHeight != height) {
            this.path.reset();
            // The spoke is built once at the right edge; the canvas rotations place the other 11
            // copies around the center.
            this.path.addCircle(floatWidth - radius, ((float)height) / 2.0f, radius, Path.Direction.CW);
            this.path.addRect(floatWidth - 5.0f * radius, ((float)height) / 2.0f - radius, floatWidth - radius, (((float)height)) / 2.0f + radius, Path.Direction.CW);
            this.path.addCircle(floatWidth - 5.0f * radius, ((float)height) / 2.0f, radius, Path.Direction.CW);
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.save();
        canvas.rotate(((float)this.rotation), floatWidth / 2.0f, ((float)height) / 2.0f);
        for(int i = 0; i < 12; ++i) {
            // Alpha grows with i, starting at 85 for the first spoke.
            this.paint.setAlpha((i + 5) * 17);
            // Rotating before each draw places the first spoke 30 degrees past the base angle. The
            // rotations add up within the save/restore pair.
            canvas.rotate(30.0f, floatWidth / 2.0f, ((float)height) / 2.0f);
            canvas.drawPath(this.path, this.paint);
        }
        canvas.restore();
    }

    @Override  // android.graphics.drawable.Animatable
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is floored to a multiple of 30, so the spokes jump one position at a time
        // instead of sweeping; 347 becomes 330.
        this.rotation = ((int)(((Integer)animation.getAnimatedValue())));
        this.rotation /= 30;
        this.rotation *= 30;
        this.invalidateSelf();
    }

    @Override  // android.graphics.drawable.Animatable
    public void start() {
        // The guard keeps the listener from being added twice when start is called on a running
        // spinner.
        if(!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    @Override  // android.graphics.drawable.Animatable
    public void stop() {
        if(this.animator.isRunning()) {
            // All listeners are removed before cancel, which also removes this drawable, so start
            // must add it again.
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }
}
