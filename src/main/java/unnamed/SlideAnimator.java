/*
 * Moves a view between its resting translation and a spot just beyond one edge of its parent.
 * saveState must run first: it records the resting translation once, places the view past the
 * chosen edge and stores that offset and the view's size. animateIn animates to the stored offset;
 * animateBack animates to the resting translation.
 */
package unnamed;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * This class is responsible for animating target view with the slide
 * transition.
 */
public class SlideAnimator extends AnimationBase {
  public float initialX;
  public float offsetX;
  public float initialY;
  public float offsetY;

  public int viewWidth;
  public int viewHeight;
  public boolean initialized = false;

  public SlideAnimator(View targetView, AnimationConfig config) {
    super(targetView, config);
  }

  @Override
  public void animateIn() {
    // Adds the change in measured size since saveState: FromRight with width 200 at save and 250
    // now adds 50. The offsets change in place, so a second animateIn without a new saveState adds
    // the difference again.
    switch (direction) {
      case TranslateFromLeft:
        offsetX -=  (targetView.getMeasuredWidth() - viewWidth);
        break;
      case TranslateFromTop:
        offsetY -= (targetView.getMeasuredHeight() - viewHeight);
        break;
      case TranslateFromRight:
        offsetX += (targetView.getMeasuredWidth() - viewWidth);
        break;
      case TranslateFromBottom:
        offsetY += (targetView.getMeasuredHeight() - viewHeight);
        break;
      default:
        break;
    }
    targetView.animate()
        .translationX(offsetX)
        .translationY(offsetY)
        .setInterpolator(new FastOutSlowInInterpolator())
        .setDuration(AnimationDefaults.getAnimationDuration())
        .withLayer()
        .start();
  }

  @Override
  public void animateBack() {
    targetView.animate()
        .translationX(initialX)
        .translationY(initialY)
        .setInterpolator(new FastOutSlowInInterpolator())
        .setDuration(AnimationDefaults.getAnimationDuration())
        .withLayer()
        .start();
  }

  @Override
  public void saveState() {
    // Only the first call records the resting translation; later calls find the view already moved
    // away from it.
    if (!initialized) {
      initialX = targetView.getTranslationX();
      initialY = targetView.getTranslationY();
      initialized = true;
    }
    applyStartTranslation();
    offsetX = targetView.getTranslationX();
    offsetY = targetView.getTranslationY();
    viewWidth = targetView.getMeasuredWidth();
    viewHeight = targetView.getMeasuredHeight();
  }

  public final void applyStartTranslation() {
    // Directions not listed here leave the translation as it is.
    switch (direction) {
      case TranslateFromLeft:
        targetView.setTranslationX(-targetView.getRight());
        return;
      case TranslateFromTop:
        targetView.setTranslationY(-targetView.getBottom());
        return;
      case TranslateFromRight:
        View superView = (View) targetView.getParent();
        // Puts the left edge at the parent's measured width; a parent that is not a View makes the
        // cast throw.
        targetView.setTranslationX(superView.getMeasuredWidth() - targetView.getLeft());
        return;
      case TranslateFromBottom:
        superView = (View) targetView.getParent();
        targetView.setTranslationY(superView.getMeasuredHeight() - targetView.getTop());
        return;
    }
  }
}
