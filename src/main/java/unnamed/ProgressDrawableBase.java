/*
 * Base for animated progress drawables: a single ValueAnimator repeats from 0 to 1 linearly over
 * duration milliseconds, and each frame passes that fraction to setProgress and asks the callback
 * to redraw. Subclasses draw from the stored progress, and start calls their prepare before
 * running the animator again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class ProgressDrawableBase {

    public float width;
    public float height;
    public long duration;

    public ValueAnimator animator;

    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();
            setProgress(progress);
            invalidate();
        }
    };

    public final Rect bounds = new Rect();

    public Drawable.Callback callback;

    public ProgressDrawableBase(Context context) {
        // The default size is a 56dp square converted to pixels, with a 1333 ms cycle;
        // initAnimator runs last so it picks up that duration.
        float size = DensityUtils.dpToPx(56f);
        width = size;
        height = size;
        duration = 1333;
        initAnimator();
    }

    //设置Bounds
    public void setBounds(Rect bounds) {
        this.bounds.set(bounds);
    }


    public abstract void draw(Canvas canvas);

    public abstract void setAlpha(int alpha);

    public abstract void setColorFilter(ColorFilter colorFilter);

    public abstract void setProgress(float progress);


    //invalidate
    public final void invalidate() {
        // setCallback must have been called first, since every animation frame calls this.
        callback.invalidateDrawable(null);
    }

    //子类使用该方法来更新动画
    public void start() {
        prepare();
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Reapplies duration so that a value changed after construction takes effect.
        animator.setDuration(duration);
        animator.start();
    }

    //在动画开始前进行的准备工作
    public abstract void prepare();

    //子类使用该方法来停止动画
    public void stop() {
        animator.removeUpdateListener(updateListener);
        // The listener is removed first, then the repeat count and duration are zeroed, so end()
        // completes at once without calling setProgress again.
        animator.setRepeatCount(0);
        animator.setDuration(0);
        animator.end();
    }


    public void setCallback(Drawable.Callback callback) {
        this.callback = callback;
    }

    //初始化动画
    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updateListener);
    }

    //动画是否开启
    public boolean isRunning() {
        return animator.isRunning();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

}
