/*
 * Fades the target view out and in with property animations that run on a hardware layer and use
 * the shared default duration. prepareFade hides the view and centres its pivot.
 */
package unnamed;

import android.view.View;

public final class FadeScaleAnimation extends BaseViewHolder2 {
    public FadeScaleAnimation(View target, AnimationConfig animationConfig) {
        super(target, animationConfig);
    }

    @Override
    public void fadeOut() {
        View view = targetView;
        view.animate().alpha(0.0F).setDuration(AnimationDefaults.getDuration()).withLayer().start();
    }

    @Override
    public void fadeIn() {
        View view = targetView;
        view.animate().alpha(1.0F).setDuration(AnimationDefaults.getDuration()).withLayer().start();
    }

    @Override
    public void prepareFade() {
        targetView.setAlpha(0.0F);
        // Posted so the pivot is set after layout, when measured sizes are known. Integer division
        // puts the pivot of a 301-pixel-wide view at 150.
        targetView.post(() -> postCenterPivot(FadeScaleAnimation.this));
    }

    public final void centerPivot() {
        targetView.setPivotX(targetView.getMeasuredWidth() / 2);
        targetView.setPivotY(targetView.getMeasuredHeight() / 2);
    }

    public static final void postCenterPivot(FadeScaleAnimation animation) {
        animation.centerPivot();
    }
}
