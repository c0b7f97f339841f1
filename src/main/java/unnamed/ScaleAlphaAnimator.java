/*
 * Shows and hides a view by scaling and fading it around its center or a chosen corner.
 * prepareForAnimation collapses the view to zero scale and alpha, then posts a pivot update so the
 * pivot comes from the measured size. animateIn grows it to full size with a slight overshoot, and
 * animateOut shrinks and fades it back to zero.
 */
package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ScaleAlphaAnimator extends AnimationBase {
    public ScaleAlphaAnimator(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public void prepareForAnimation() {
        this.view.setScaleX(0.0F);
        this.view.setScaleY(0.0F);
        this.view.setAlpha(0.0F);
        // pivot needs the measured size, so it is set after layout
        this.view.post((Runnable)(new Runnable() {
            public final void run() {
                ScaleAlphaAnimator.runPivotUpdate(ScaleAlphaAnimator.this);
            }
        }));
    }

    public final void updatePivot() {
        // Pivots are in view-local pixels: a 200x100 view scaled from its center pivots at (100,
        // 50), and integer division gives a 201-wide view pivot X 100. Any other pivot type leaves
        // the current pivot unchanged.
        switch(this.pivotType) {
            case ScaleAlphaFromCenter:
                this.view.setPivotX((float)(this.view.getMeasuredWidth() / 2));
                this.view.setPivotY((float)(this.view.getMeasuredHeight() / 2));
                break;
            case ScaleAlphaFromLeftTop:
                this.view.setPivotX(0.0F);
                this.view.setPivotY(0.0F);
                break;
            case ScaleAlphaFromRightTop:
                this.view.setPivotX((float)this.view.getMeasuredWidth());
                this.view.setPivotY(0.0F);
                break;
            case ScaleAlphaFromLeftBottom:
                this.view.setPivotX(0.0F);
                this.view.setPivotY((float)this.view.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                this.view.setPivotX((float)this.view.getMeasuredWidth());
                this.view.setPivotY((float)this.view.getMeasuredHeight());
        }

    }

    @Override
    public void animateIn() {
        // withLayer renders through a hardware layer only while this animation runs.
        this.view.animate().scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(AnimationDefaults.getDuration()).setInterpolator(new OvershootInterpolator(1.0F)).withLayer().start();
    }

    @Override
    public void animateOut() {
        this.view.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(AnimationDefaults.getDuration()).setInterpolator(new FastOutSlowInInterpolator()).withLayer().start();
    }

    /**
     * Static bridge called from the Runnable posted in prepareForAnimation.
     */
    public static void runPivotUpdate(ScaleAlphaAnimator animator) {
        animator.updatePivot();
    }
}
