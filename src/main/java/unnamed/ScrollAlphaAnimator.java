/*
 * Shows and hides a view by fading, scaling and scrolling its content together, starting from the
 * edge or corner chosen by the inherited direction. resetToFinalState puts the view in its hidden
 * start state, then on a posted run computes the pivot and scroll offsets from the measured size.
 * playEnterAnimation brings the view to full alpha, scale 1 and scroll 0, and playExitAnimation
 * takes it back out to the offsets. Both animations read the offsets and skipScaleY on every
 * update.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ScrollAlphaAnimator extends AnimationBase {

    /**
     * Scroll offsets in pixels for the hidden state, filled in by applyPivotAndOffsets from the
     * measured size; both start at 0.
     */
    public int offsetY;

    public int offsetX;

    public IntEvaluator evaluator = new IntEvaluator();

    /**
     * Alpha and scale applied by resetToFinalState; at the default 0 the view starts invisible and
     * collapsed at its pivot.
     */
    public float startAlpha = 0;

    public float startScale = 0;

    /**
     * When true, the Y scale is never touched, so only the width scales while alpha and scroll
     * still animate.
     */
    public boolean skipScaleY = false;

    public ScrollAlphaAnimator(View target, AnimationConfig config) {
        super(target, config);
    }

    @Override
    public void playEnterAnimation() {
        // In enter, alpha and scale run from 0 to 1 while the scroll runs from the offset back to 0.
        // At fraction 0.25, alpha is 0.25 and the scroll is three quarters of the offset.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction=animation.getAnimatedFraction();
                targetView.setAlpha(fraction);
                // IntEvaluator truncates to an int: with offsetX 200 and fraction 0.3 the scroll x
                // is (int)(200 + 0.3 * -200) = 140.
                targetView.scrollTo(evaluator.evaluate(fraction,offsetX,0), evaluator.evaluate(fraction,offsetY,0));
                targetView.setScaleX(fraction);
                if(!skipScaleY){
                    targetView.setScaleY(fraction);
                }
            }
        });
        anim.setDuration(AnimationDefaults.getDuration()).setInterpolator(new FastOutSlowInInterpolator());
        anim.start();
    }

    @Override
    public void playExitAnimation() {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction=animation.getAnimatedFraction();
                targetView.setAlpha(1-fraction);
                // In exit, the scroll runs from 0 to the offset while alpha and scale fall from 1
                // to 0.
                targetView.scrollTo(evaluator.evaluate(fraction,0,offsetX), evaluator.evaluate(fraction,0,offsetY));
                targetView.setScaleX(1-fraction);
                if(!skipScaleY){
                    targetView.setScaleY(1-fraction);
                }
            }
        });
        anim.setDuration(AnimationDefaults.getDuration()).setInterpolator(new FastOutSlowInInterpolator());
        anim.start();
    }

    @Override
    public void resetToFinalState() {
        targetView.setAlpha(startAlpha);
        targetView.setScaleX(startScale);
        if(!skipScaleY){
            targetView.setScaleY(startScale);
        }
        // Reads the measured size in a runnable posted to the view instead of at once, then jumps
        // straight to the offsets; alpha and scale change immediately.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                applyPivotAndOffsets();
                targetView.scrollTo(offsetX,offsetY);
            }
        });
    }

    public final void applyPivotAndOffsets() {
        // Places the pivot on the edge or corner the view grows from and sets offsets of one full
        // width or height. A positive scrollTo value moves content left or up, so FromLeft uses
        // +width and FromRight uses -width. With width 200 and height 101, FromLeft gives pivot
        // (0, 50), since height/2 is integer division, with offsetX 200 and offsetY 0. FromTop,
        // FromRight and FromBottom assign only one offset and keep the other field's current
        // value. A direction with no case changes nothing.
        switch (direction) {
            case ScrollAlphaFromLeft:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight()/2);
                offsetX=targetView.getMeasuredWidth();
                offsetY=0;
                break;
            case ScrollAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);
                offsetX=targetView.getMeasuredWidth();
                offsetY=targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromTop:
                targetView.setPivotX(targetView.getMeasuredWidth()/2);
                targetView.setPivotY(0);
                offsetY=targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);
                offsetX=-targetView.getMeasuredWidth();
                offsetY=targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromRight:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight()/2);
                offsetX=-targetView.getMeasuredWidth();
                break;
            case ScrollAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                offsetX=-targetView.getMeasuredWidth();
                offsetY=-targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromBottom:
                targetView.setPivotX(targetView.getMeasuredWidth()/2);
                targetView.setPivotY(targetView.getMeasuredHeight());
                offsetY=-targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromLeftBottom:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());
                offsetX=targetView.getMeasuredWidth();
                offsetY=-targetView.getMeasuredHeight();
                break;
        }
    }
}
