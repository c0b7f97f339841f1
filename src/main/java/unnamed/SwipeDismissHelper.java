/*
 * Runs a drag-down-to-dismiss gesture for a content view placed over a background view. The host
 * passes each MotionEvent to dispatchTouchEvent, which decides whether the touch is a vertical
 * drag, a tap or a long press. During a drag it moves and shrinks the content, fades the
 * background alpha and reports progress to a SwipeListener. On release it either ends the swipe
 * beyond dismissDistance or animates the content back to rest. Taps and long presses go to a
 * DismissListener; the long press arrives through a runnable posted on the background view, and
 * the chained setters configure everything.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 通用的下滑关闭视图状态机。
 * <p>
 * 内部维护触摸事件、长按事件。
 */
public final class SwipeDismissHelper {
    /**
     * Full opacity for Drawable.setAlpha, whose range is 0 to 255. The background alpha is this
     * value multiplied by the drag ratio.
     */
    private static final float MAX_ALPHA = 255f;

    static {
        new Companion(null);
    }

    public final Context context;
    public final ViewConfiguration viewConfiguration;

    /**
     * Set once a move passes the drag thresholds. It is cleared on release, on cancel, when a
     * second finger lands and on each new down.
     */
    public boolean dragging;
    /**
     * Set by LongPressRunnable when the long press fires, so the release that follows does not
     * also report a tap.
     */
    public boolean longPressed;
    /**
     * True while the restore animation runs. It blocks a second restore, and the animation writes
     * offsets only while this stays true.
     */
    public boolean settling;
    public boolean dismissible;

    /**
     * Down positions, where -1 means no gesture. The local pair feeds the threshold check and the
     * raw pair feeds the offset. While rawDownY is -1, move events are consumed and do nothing.
     */
    public float downX;
    public float downY;
    public float rawDownX;
    public float rawDownY;

    /**
     * Offset that a new drag starts from. The restore animation keeps it equal to the animated
     * position, and resetTouchState sets it back to 0.
     */
    public float baseOffsetX;
    public float baseOffsetY;

    public DismissListener dismissListener;
    public SwipeListener swipeListener;

    public LongPressRunnable longPressRunnable;
    /**
     * True from down until release, cancellation or the start of a drag. A tap or a long press can
     * only be reported while it is true.
     */
    public boolean tracking;
    /**
     * Content offset from rest in raw pixels, positive downward. It decides the release outcome
     * and is where the restore animation starts.
     */
    public float dragOffsetY;
    public float dragOffsetX;
    /**
     * Id of the first pointer at down. If a later move has a different first pointer, the gesture
     * is aborted.
     */
    public int pointerId;

    public View backgroundView;
    public View contentView;
    public boolean interceptEnabled;
    /**
     * Release threshold in pixels for a downward offset, 500 by default. It is also subtracted
     * from the height in the translation correction.
     */
    public int dismissDistance;
    public float minScale;

    public SwipeDismissHelper(Context context) {
        this.context = context;
        viewConfiguration = ViewConfiguration.get(context);
        this.dismissDistance = 500;
        this.minScale = 0.4f;
        // The -1 sentinels mean no down has been seen yet, so any move that comes first is
        // ignored.
        this.downY = -1;
        this.rawDownY = -1;
        this.downX = -1;
        this.rawDownX = -1;
    }

    /**
     * Returns true when the event belongs to a drag or ends one, and also for moves outside a
     * tracked gesture. It returns false in every other case.
     */
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A second finger aborts the gesture. An active drag animates back and the event is
        // consumed. Otherwise touch state and the pending long press are cleared.
        if (ev.getPointerCount() > 1) {
            log("action multi finger---> " + dragging);
            if (dragging) {
                dragging = false;
                animateRestore();
                return true;
            }
            resetTouchState();
            cancelLongPress();
            return false;
        }

        // When the listener reports canSwipe, no drag ever starts. If a dismiss listener is set,
        // only tap and long-press tracking runs, and the event is never consumed.
        if (swipeListener != null && swipeListener.canSwipe()) {
            log("action dispatch--->");
            if (dismissListener != null) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tracking = true;
                        scheduleLongPress();
                        break;
                    case MotionEvent.ACTION_UP:
                        cancelDrag();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelLongPress();
                        break;
                    default:
                        break;
                }
            }
            dragging = false;
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                log("action down--->");
                resetTouchState();
                // Local coordinates test the drag thresholds. Raw screen coordinates measure the
                // offset the content is moved by.
                downY = ev.getY();
                downX = ev.getX();
                rawDownY = ev.getRawY();
                rawDownX = ev.getRawX();
                tracking = true;
                scheduleLongPress();
                pointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                log("action move--->" + dragging + "---" + rawDownY);
                if (rawDownY == -1) {
                    return true;
                }
                // A different first pointer means the tracked finger is gone, so any drag animates
                // back and the gesture resets.
                if (pointerId != ev.getPointerId(0)) {
                    if (dragging) {
                        animateRestore();
                    }
                    resetTouchState();
                    return true;
                }

                float currentY = ev.getY();
                float currentX = ev.getX();
                // A drag starts only if vertical travel is more than twice the touch slop and more
                // than 1.5 times the horizontal travel. With a slop of 8, dy 30 and dx 15 start a
                // drag, because 30 > 16 and 30 > 22.5. With dx 25 there is no drag, because 30 <
                // 37.5. Once dragging, every move passes.
                if (dragging || (Math.abs(currentY - downY) > viewConfiguration.getScaledTouchSlop() * 2 && Math.abs(currentY - downY) > Math.abs(currentX - downX) * 1.5)) {
                    downY = currentY;
                    downX = currentX;

                    log("action move---> start close");

                    // Starting a drag cancels the long press and clears tracking, so this gesture
                    // reports no tap on release.
                    cancelLongPress();
                    currentY = ev.getRawY();
                    currentX = ev.getRawX();

                    if (!dragging) {
                        dragging = true;
                        SwipeListener listener = this.swipeListener;
                        if (listener != null) {
                            listener.onSwipeStart();
                        }
                    }

                    // The offset is the raw finger travel since down plus the base offset left by
                    // a restore animation.
                    dragOffsetY = baseOffsetY + (currentY - rawDownY);
                    dragOffsetX = baseOffsetX + (currentX - rawDownX);

                    View contentViewTmp = contentView;
                    // The ratio is 1 at rest and falls to 0 when the offset equals the content
                    // height, in either direction. For example, height 2000 and offset 500 give
                    // 0.75.
                    float ratio = (1 - Math.abs(dragOffsetY / (contentViewTmp != null ? contentViewTmp.getHeight() : 0)));

                    if (ratio > 1f) {
                        ratio = 1f;
                    } else if (ratio < 0) {
                        ratio = 0f;
                    }

                    View backgroundViewTmp = backgroundView;

                    Drawable drawable;
                    // mutate() gives the background drawable its own state, so changing its alpha
                    // does not affect other drawables built from the same resource.
                    if (backgroundViewTmp != null) {
                        Drawable background = backgroundViewTmp.getBackground();
                        if (background != null) {
                            drawable = background.mutate();
                        } else {
                            drawable = null;
                        }
                    } else {
                        drawable = null;
                    }

                    if (drawable != null) {
                        // A ratio of 0.75 gives alpha 191, because 255 × 0.75 = 191.25 and the
                        // cast truncates it.
                        drawable.setAlpha((int) (MAX_ALPHA * ratio));
                    }

                    SwipeListener listener = this.swipeListener;
                    if (listener != null) {
                        listener.onSwipeProgress(ratio);
                    }
                    float currentRatioY = ratio < minScale ? minScale : ratio;

                    // final = initial - (目标size - 真实size)*(1-缩放)/2
                    if (dragOffsetY > 0) {
                        contentViewTmp = contentView;
                        if (contentViewTmp != null) {
                            // Height 2000, dismissDistance 500, offset 500 and scale 0.75 give a
                            // translation of 500 - 1500 × 0.25 / 2 = 312.5.
                            contentViewTmp.setTranslationY(dragOffsetY - (((contentView != null ? contentView.getHeight() : 0) - dismissDistance) * (1 - currentRatioY) / 2));
                        }
                    } else {
                        contentViewTmp = contentView;
                        if (contentViewTmp != null) {
                            // Upward drags add the same correction, so the shift is still pulled
                            // back toward rest.
                            contentViewTmp.setTranslationY(dragOffsetY + (((contentView != null ? contentView.getHeight() : 0) - dismissDistance) * (1 - currentRatioY) / 2));
                        }
                    }

                    contentViewTmp = contentView;
                    if (contentViewTmp != null) {
                        contentViewTmp.setTranslationX(dragOffsetX);
                    }

                    contentViewTmp = contentView;
                    if (contentViewTmp != null) {
                        contentViewTmp.setScaleX(currentRatioY);
                    }

                    contentViewTmp = contentView;
                    if (contentViewTmp != null) {
                        contentViewTmp.setScaleY(currentRatioY);
                    }

                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                log("action up--->" + dragging);
                // Clearing rawDownY makes later moves do nothing until the next down.
                rawDownY = -1;
                // Reports a tap only if tracking is still set, which means no drag began and no
                // long press fired.
                cancelDrag();
                if (dragging) {
                    // Only a downward offset beyond dismissDistance counts; an upward drag of any
                    // length animates back. If dismissible is set, the listener gets
                    // onSwipeEnded(true) at once with no animation. Otherwise the content first
                    // slides off.
                    if (dragOffsetY > dismissDistance) {
                        if (dismissible) {
                            if (swipeListener != null) {
                                swipeListener.onSwipeEnded(true);
                            }
                        } else {
                            animateDismiss(dragOffsetY);
                        }
                    } else {
                        animateRestore();
                    }
                    dragging = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                rawDownY = -1;
                if (dragging) {
                    animateRestore();
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    public final SwipeDismissHelper setInterceptEnabled(boolean enabled) {
        this.interceptEnabled = enabled;
        return this;
    }

    public final SwipeDismissHelper setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * Until the views are supplied, every view step is skipped and the long press is never posted.
     */
    public final SwipeDismissHelper setViews(View backgroundView, View contentView) {
        this.backgroundView = backgroundView;
        this.contentView = contentView;
        return this;
    }

    public final SwipeDismissHelper setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
        return this;
    }

    public final SwipeDismissHelper setDismissDistance(int distance) {
        this.dismissDistance = distance;
        return this;
    }

    public final SwipeDismissHelper setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    /**
     * The annotation documents a range of 0.1 to 1.0, but the value is stored without a check.
     */
    public final SwipeDismissHelper setMinScale(@FloatRange(
            from = 0.1,
            to = 1.0
    ) float minScale) {
        this.minScale = minScale;
        return this;
    }

    /**
     * On release, if tracking is set and no long press fired, this removes the pending long press
     * and sends onDismiss(contentView, false).
     */
    public final void cancelDrag() {
        if (tracking) {
            if (!longPressed) {
                if (backgroundView != null) {
                    backgroundView.removeCallbacks(longPressRunnable);
                }
                if (dismissListener != null) {
                    DismissListener owner = dismissListener;
                    if (owner != null) {
                        owner.onDismiss(this.contentView, false);
                    }
                }
            }
            tracking = false;
        }

    }

    /**
     * The runnable is created once and reused. It is posted on backgroundView after the system
     * long-press timeout, and never fires without a background view.
     */
    public final void scheduleLongPress() {
        this.longPressed = false;
        if (longPressRunnable == null) {
            longPressRunnable = new LongPressRunnable();
        }

        if (backgroundView != null) {
            backgroundView.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        }
    }

    public final void animateDismiss(float currentY) {
        // The target is one full content height past rest in the drag direction, for example +2000
        // for a downward drag on a 2000-pixel view.
        int targetY = currentY > 0 ? (contentView != null ? contentView.getHeight() : 0) : -(contentView != null ? contentView.getHeight() : 0);
        ValueAnimator animator = ValueAnimator.ofFloat(this.dragOffsetY, targetY);
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator it) {
                Object value = it.getAnimatedValue();

                Float animatedY;
                if (value instanceof Float) {
                    animatedY = (Float) value;
                } else {
                    animatedY = null;
                }

                float dragY = animatedY != null ? animatedY : 0.0F;
                int height = contentView != null ? contentView.getHeight() : 0;
                // This scale only feeds the translation correction. scaleX and scaleY keep
                // whatever the last move set.
                float currentRatioY = Math.abs(dragY / height);
                float scale = 1 - currentRatioY;
                if (scale < minScale) {
                    scale = minScale;
                }

                // final = initial - (目标size - 真实size)*(1-缩放)/2
                if (dragY > 0) {
                    View contentViewTmp = contentView;
                    if (contentViewTmp != null) {
                        contentViewTmp.setTranslationY(dragY - ((height - dismissDistance) * (1 - scale) / 2));
                    }
                } else {
                    View contentViewTmp = contentView;
                    if (contentViewTmp != null) {
                        contentViewTmp.setTranslationY(dragY + ((height - dismissDistance) * (1 - scale) / 2));
                    }
                }

                View contentViewTmp = contentView;
                if (contentViewTmp != null) {
                    contentViewTmp.setTranslationX(dragOffsetX);
                }
            }
        }));
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {

            }

            public void onAnimationEnd(Animator animator) {
                // onSwipeEnded(false) follows the slide. The dismissible path reports true and
                // does not animate.
                if (swipeListener != null) {
                    swipeListener.onSwipeEnded(false);
                }
            }

            public void onAnimationCancel(Animator animator) {

            }

            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public final void animateRestore() {
        // Skipped while a restore is already running or when there is no vertical offset. In the
        // second case onSwipeSettled is not called and the alpha is not reset.
        if (!settling && dragOffsetY != 0f) {
            settling = true;
            // The x/y ratio is fixed at the start, so x shrinks in step with y and the content
            // returns in a straight line. For example, y 200 and x 50 give 0.25, so at y 100 x is
            // 25.
            final float ratio = dragOffsetX / dragOffsetY;
            ValueAnimator animator = ValueAnimator.ofFloat(dragOffsetY, 0f);
            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (it) -> {
                if (settling) {
                    Object value = it.getAnimatedValue();

                    Float animatedY;
                    if (value instanceof Float) {
                        animatedY = (Float) value;
                    } else {
                        animatedY = null;
                    }

                    float dragY = animatedY != null ? animatedY : 0.0F;

                    dragOffsetY = dragY;
                    float dragX = ratio * dragY;
                    dragOffsetX = dragX;
                    // The move step adds new finger travel to these base offsets, so a drag begun
                    // during the restore continues from the animated position.
                    baseOffsetY = dragY;
                    baseOffsetX = dragX;
                    applyTranslation(dragX, dragY);
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {

                }

                public void onAnimationEnd(Animator animation) {
                    if (settling) {
                        Drawable drawable;
                        if (backgroundView != null) {
                            Drawable background = backgroundView.getBackground();
                            if (background != null) {
                                drawable = background.mutate();
                            } else {
                                drawable = null;
                            }
                        } else {
                            drawable = null;
                        }

                        if (drawable != null) {
                            // Restores full opacity, undoing the fade applied during the drag.
                            drawable.setAlpha((int) SwipeDismissHelper.MAX_ALPHA);
                        }

                        dragOffsetY = 0;
                        dragOffsetX = 0;
                        settling = false;
                        SwipeListener listener = swipeListener;
                        if (listener != null) {
                            listener.onSwipeSettled();
                        }
                    }
                }

                public void onAnimationCancel(Animator animation) {

                }

                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.setDuration(100L).start();
        }
    }

    /**
     * Removes the pending long press and clears tracking and longPressed, so nothing more is
     * reported until the next down.
     */
    public final void cancelLongPress() {
        if (backgroundView != null) {
            backgroundView.removeCallbacks(longPressRunnable);
        }
        tracking = false;
        longPressed = false;
    }

    /**
     * Clears drag state and restores the -1 sentinels. settling and the current offsets are left
     * alone for any running restore.
     */
    public final void resetTouchState() {
        dragging = false;
        baseOffsetY = 0;
        baseOffsetX = 0;
        downY = -1;
        downX = -1;
        rawDownY = -1;
        rawDownX = -1;
    }

    /**
     * Places the content using the same ratio, minScale floor and translation correction as the
     * move step, but leaves the background alpha alone.
     */
    public final void applyTranslation(float dragX, float dragY) {
        float currentRatioY = Math.abs(dragY / (contentView != null ? contentView.getHeight() : 0));

        View contentViewTmp;
        float scale = 1 - currentRatioY;
        float currentRatioY2 = scale < minScale ? minScale : scale;

        // final = initial - (目标size - 真实size)*(1-缩放)/2
        if (dragY > 0) {
            contentViewTmp = contentView;
            if (contentViewTmp != null) {
                contentViewTmp.setTranslationY(dragY - (((contentView != null ? contentView.getHeight() : 0) - dismissDistance) * (1 - currentRatioY2) / 2));
            }
        } else {
            contentViewTmp = contentView;
            if (contentViewTmp != null) {
                contentViewTmp.setTranslationY(dragY + (((contentView != null ? contentView.getHeight() : 0) - dismissDistance) * (1 - currentRatioY2) / 2));
            }
        }

        contentViewTmp = contentView;
        if (contentViewTmp != null) {
            contentViewTmp.setTranslationX(dragX);
        }

        contentViewTmp = contentView;
        if (contentViewTmp != null) {
            contentViewTmp.setScaleX(currentRatioY2);
        }

        contentViewTmp = contentView;
        if (contentViewTmp != null) {
            contentViewTmp.setScaleY(currentRatioY2);
        }
    }

    public final void log(String message) {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * If the finger is still tracking when the timeout ends, this reports onDismiss(contentView,
     * true). It sets longPressed so the release adds no tap.
     */
    public final class LongPressRunnable implements Runnable {
        @Override
        public void run() {

            if (tracking) {
                DismissListener listener = dismissListener;
                if (listener != null) {
                    listener.onDismiss(contentView, true);
                }
                longPressed = true;
            }
        }
    }

    /**
     * longPressed is false for a tap reported on release and true for a long press reported on
     * timeout.
     */
    public interface DismissListener {
        void onDismiss(View contentView, boolean longPressed);
    }

    /**
     * canSwipe returning true turns dragging off. onSwipeProgress receives the ratio, from 1 down
     * to 0, on each drag move. onSwipeEnded closes a dismissal and onSwipeSettled closes a
     * restore.
     */
    public interface SwipeListener {
        boolean canSwipe();

        void onSwipeStart();

        void onSwipeProgress(float ratio);

        void onSwipeEnded(boolean dismissed);

        void onSwipeSettled();
    }
}
