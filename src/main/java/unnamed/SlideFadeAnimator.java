/*
 * Slides and fades a view between its resting translation and an offset one full measured width or
 * height away. saveState must run first, once the view is measured: it records the resting
 * translation, hides the view, applies the offset and records that as the hidden target. animateIn
 * and animateOut then animate on a hardware layer toward the resting or hidden values, using the
 * shared duration.
 */
package unnamed;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class SlideFadeAnimator extends AnimationBase {
    public float startTranslationX;
    public float startTranslationY;
    public float hiddenTranslationX;
    public float hiddenTranslationY;

    @Override
    public void animateOut() {
        this.view.animate().translationX(this.hiddenTranslationX).translationY(this.hiddenTranslationY).alpha(0.0F).setInterpolator(new FastOutSlowInInterpolator()).setDuration(AnimationDefaults.getDuration()).withLayer().start();
    }

    @Override
    public void animateIn() {
        this.view.animate().translationX(this.startTranslationX).translationY(this.startTranslationY).alpha(1.0F).setInterpolator(new FastOutSlowInInterpolator()).setDuration(AnimationDefaults.getDuration()).withLayer().start();
    }

    @Override
    public void saveState() {
        this.startTranslationX = this.view.getTranslationX();
        this.startTranslationY = this.view.getTranslationY();
        // The view starts invisible and stays so until animateIn raises alpha to 1.
        this.view.setAlpha(0.0F);
        this.applyInitialOffset();
        // This is read after the offset so the hidden target includes it. For example, a
        // 200-pixel-wide view from the left gets hidden X -200, and its Y keeps the resting value.
        this.hiddenTranslationX = this.view.getTranslationX();
        this.hiddenTranslationY = this.view.getTranslationY();
    }

    // Moves the view fully off its own bounds on the side it should slide in from.
    public final void applyInitialOffset() {
        // Directions not listed leave the translation as it is, so the hidden target equals the
        // resting one.
        switch (this.direction) {
            case TranslateAlphaFromLeft:
                this.view.setTranslationX(-((float)this.view.getMeasuredWidth()));
                break;
            case TranslateAlphaFromTop:
                this.view.setTranslationY(-((float)this.view.getMeasuredHeight()));
                break;
            case TranslateAlphaFromRight:
                this.view.setTranslationX((float)this.view.getMeasuredWidth());
                break;
            case TranslateAlphaFromBottom:
                this.view.setTranslationY((float)this.view.getMeasuredHeight());
        }
    }

    public SlideFadeAnimator(View view, AnimationConfig config) {
        super(view, config);
    }
}
