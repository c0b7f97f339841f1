/*
 * Animates a view's background between currentColor and the shared target color from
 * AnimationDefaults, using ArgbEvaluator and a fast-out-slow-in curve. fadeIn and fadeOut run the
 * same animation in opposite directions. resetColor jumps straight back to currentColor, and
 * noAnimation makes either fade finish at once by using zero duration.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ColorTransitionHelper extends AnimationBase {

    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * The start color of fadeIn and the end color of fadeOut. Set it before fading, because each
     * animator reads it when it is created.
     */
    public int currentColor = 0;

    public boolean noAnimation = false;

    public ColorTransitionHelper(View targetView){
        super(targetView);
    }

    @Override
    public void fadeOut() {
        ValueAnimator va = ValueAnimator.ofObject(argbEvaluator, AnimationDefaults.getTargetColor(), currentColor);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });
        va.setInterpolator(new FastOutSlowInInterpolator());
        va.setDuration(noAnimation ? 0 : AnimationDefaults.getDuration()).start();
    }

    @Override
    public void fadeIn() {
        ValueAnimator va = ValueAnimator.ofObject(argbEvaluator, currentColor, AnimationDefaults.getTargetColor());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });
        va.setInterpolator(new FastOutSlowInInterpolator());
        va.setDuration(noAnimation ? 0 : AnimationDefaults.getDuration()).start();
    }

    @Override
    public void resetColor() {
        view.setBackgroundColor(currentColor);
    }

    /**
     * Returns the color a fraction of the way from currentColor to the target: 0 gives
     * currentColor, 1 gives the target, and 0.5 gives the midpoint of each channel.
     */
    public int getInterpolatedColor(float percent){
       return (int) argbEvaluator.evaluate(percent,currentColor,AnimationDefaults.getTargetColor());
    }

    public ColorTransitionHelper() {
    }
}
