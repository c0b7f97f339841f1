/*
 * Shows a coach avatar with a button that opens by scaling on X and then closes by itself.
 * showCoach sets a cache flag, hides the button and posts animateShow. animateShow scales the
 * button from 0 to 1 over one second and then posts autoHideTask three seconds later. That task
 * runs animateHide, which scales the button back to 0, sets it GONE and resets displayState to 0.
 * animateOut plays an animation on the avatar and can chain into showCoach. The host activity's
 * ON_DESTROY sets the destroyed flag, drops pending callbacks and nulls the shared Handler, so
 * later listener callbacks do nothing.
 */
package com.zendador.max.academy.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zendador.max.academy.databinding.AcaCoachIconBinding;

import unnamed.ArgumentValues;
import unnamed.CacheManager;
import unnamed.ContextUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.ThemeAttrIds;
import kotlin.Unit;

public final class CoachIconView extends FrameLayout {

    /**
     * Bound to the constructing thread's Looper and set to null on destroy, so both places that
     * use it check for null first.
     */
    public Handler handler;

    public final AcaCoachIconBinding binding;

    /**
     * 0 means idle or hidden. 1 is set by startIntroAnimation and makes showCoach return early. 2
     * is set by showCoach while the button is shown.
     */
    public int displayState;

    /**
     * Set when the host lifecycle reaches ON_DESTROY; the animation listeners check it before
     * touching views or posting work.
     */
    public boolean destroyed;

    /**
     * Receives 0 on each avatar click; when null, clicks do nothing.
     */
    public Function1<? super Integer, Unit> clickAction;

    public Runnable autoHideTask;

    /**
     * Default-argument bridge: bit 2 of mask replaces attrs with null, and bit 4 replaces
     * defStyleAttr with 0. For example, the two-argument constructor passes mask 4, which keeps
     * attrs and uses style 0.
     */
    public CoachIconView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CoachIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the binding's views children from construction on.
        AcaCoachIconBinding inflated = AcaCoachIconBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        this.handler = new Handler();
        Activity activity = ContextUtils.getActivity(context);
        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
        // The view learns of destruction only when the context resolves to an Activity that is a
        // LifecycleOwner. Otherwise destroyed stays false and the handler is never cleared.
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        destroyed = true;
                        Handler handler = obtainHandler(CoachIconView.this);
                        if (handler != null) {
                            // A null token removes every pending callback and message, including a
                            // queued autoHideTask.
                            handler.removeCallbacksAndMessages(null);
                        }
                        setHandler(CoachIconView.this, null);
                    }
                }
            });
        }
        binding.avatarIcon.setOnClickListener((v) -> notifyClickAction(CoachIconView.this, v));
        // Kept as a single Runnable instance, so every show posts the same task object.
        autoHideTask = () -> animateHide(CoachIconView.this);
        // created here but never posted
        Runnable introTask = () -> startIntroAnimation(CoachIconView.this, context);
    }

    public CoachIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public static final Handler obtainHandler(CoachIconView coachIconView) {
        return coachIconView.handler;
    }

    public static final AcaCoachIconBinding obtainBinding(CoachIconView coachIconView) {
        return coachIconView.binding;
    }

    public static final boolean isDestroyed(CoachIconView coachIconView) {
        return coachIconView.destroyed;
    }

    public static final void setDestroyed(CoachIconView coachIconView, boolean destroyed) {
        coachIconView.destroyed = destroyed;
    }

    public static final void setDisplayState(CoachIconView coachIconView, int displayState) {
        coachIconView.displayState = displayState;
    }

    public static final void setHandler(CoachIconView coachIconView, Handler handler) {
        coachIconView.handler = handler;
    }

    /**
     * The clicked view is ignored and the action always receives 0.
     */
    public static final void notifyClickAction(CoachIconView coachIconView, View it) {
        Function1 function = coachIconView.clickAction;
        if (function != null) {
            int i = 0;
            function.invoke(i);
        }
    }

    /**
     * Sets state 1 so that showCoach is skipped, then plays ThemeAttrIds.ATTR_SECOND on the
     * avatar. Its listener is empty, so the state stays 1 until animateHide or animateOut resets
     * it.
     */
    public static final void startIntroAnimation(CoachIconView instance, Context context) {
        instance.displayState = 1;
        Animation fadeIn = AnimationUtils.loadAnimation(context, ThemeAttrIds.ATTR_SECOND);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        instance.binding.avatarIcon.startAnimation(fadeIn);
    }

    public static final void animateShow(CoachIconView coachIconView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Scales the button's width from nothing to full size over 1000 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(coachIconView.binding.button, "scaleX", 0.0f, 1.0f);
        scaleXAnimator.setDuration(1000L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // showCoach left the button INVISIBLE; it becomes visible only when scaling starts
                // from 0.
                if (coachIconView.destroyed) return;
                coachIconView.binding.button.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (coachIconView.destroyed) return;
                Handler h = obtainHandler(coachIconView);
                // Keeps the button fully open for 3 s before the one-second hide begins.
                if (h != null) h.postDelayed(obtainHideTask(coachIconView), 3000L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        TextView textView = coachIconView.binding.button;
        // The pivot is derived from the button's width, which needs a measured layout; that is why
        // showCoach posts this method instead of calling it directly.
        textView.setPivotX(ArgumentValues.toFloat(textView.getWidth(), 0.0f));
        animatorSet.play(scaleXAnimator);
        animatorSet.start();
    }

    public static final Runnable obtainHideTask(CoachIconView coachIconView) {
        return coachIconView.autoHideTask;
    }

    /**
     * The CoachIconShow flag is written before any animation runs, so it is recorded even if the
     * view is destroyed during the show.
     */
    public final void showCoach() {
        // 是否显示播放动画，若是则不做显示动画
        if (displayState == 1) return;
        displayState = 2;
        CacheManager.INSTANCE.getCache().putBoolean("CoachIconShow", true);
        binding.button.setVisibility(INVISIBLE);
        // Posting defers the animation past the current message, so the INVISIBLE change is
        // applied before the width is read.
        binding.button.post(() -> animateShow(CoachIconView.this));
    }

    public static final void animateHide(CoachIconView coachIconView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Hide animation (scaleX from 1.0 to 0.0)
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(coachIconView.binding.button, "scaleX", 1.0f, 0.0f);
        scaleXAnimator.setDuration(1000L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When destroyed, displayState is left unchanged and the views are not touched.
                if (coachIconView.destroyed) return;
                // GONE, unlike the INVISIBLE set in showCoach, also releases the button's layout
                // space.
                coachIconView.binding.button.setVisibility(GONE);
                coachIconView.displayState = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        TextView textView = coachIconView.binding.button;
        textView.setPivotX(ArgumentValues.toFloat(textView.getWidth(), 0.0f));

        // Play the animation
        animatorSet.play(scaleXAnimator);
        animatorSet.start();
    }

    /**
     * Sets state 0 immediately so a pending showCoach is not blocked, then plays
     * ThemeAttrIds.ATTR_FIRST on the avatar.
     */
    public final void animateOut(boolean showAfter) {
        displayState = 0;
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), ThemeAttrIds.ATTR_FIRST);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (CoachIconView.this.destroyed) return;
                // Chains into showCoach only when requested and the view is still alive; it still
                // returns early if startIntroAnimation set state 1 meanwhile.
                if (showAfter) {
                    showCoach();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.avatarIcon.startAnimation(fadeOut);
    }

    /**
     * Replaces any earlier action; null disables click handling.
     */
    public final void setClickAction(Function1<? super Integer, Unit> action) {
        this.clickAction = action;
    }

}
