/*
 * A bottom tip banner that slides up from 200 pixels below its resting place, shows a message and
 * an optional action text, then slides back down on its own. showTip cancels any running
 * animation, slides the view in and posts showContent. showContent fills the texts and schedules
 * hideRunnable. Clicking the action hides the view and runs the caller's callback. Pending hides
 * and animations are cleared when the view is detached.
 */
package com.zendador.max.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.widget.databinding.IgBottomTipViewBinding;

import unnamed.BottomTipView;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class CustomBottomTipView extends ConstraintLayout implements BottomTipView {

    public ViewPropertyAnimator animator;

    public final IgBottomTipViewBinding binding;

    public CustomBottomTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = IgBottomTipViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The tip starts hidden and offset downward so the first showTip can slide it into place.
        setVisibility(GONE);
        setTranslationY(200F);
    }

    public IgBottomTipViewBinding getViewBinding() {
        return binding;
    }

    @Override
    public void showTip(String icon, String title, String message, String actionText, ResultProducer<Unit> actionCallback) {
        // Cancelling first, with the listener removed, stops an earlier slide from fighting the
        // new one.
        cancelAnimation();
        setTranslationY(200);
        setVisibility(VISIBLE);
        animator = animate().translationY(0F);
        if (animator != null) {
            animator.start();
        }
        // Posting delays filling the texts until the view's message queue next runs.
        post(() -> showContent(actionText, message, actionCallback));
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.setListener(null);
            animator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null) {
            animator.setListener(null);
        }
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            slideOut(CustomBottomTipView.this);
        }
    };

    private void showContent(String primaryText, String secondaryText, final ResultProducer<Unit> actionCallback) {
        removeCallbacks(hideRunnable);
        // Removing the earlier hide first means only the latest tip's timer runs: 3000 ms without
        // an action text, 5000 ms with one.
        postDelayed(hideRunnable, TextUtils.isEmpty(primaryText) ? 3000 : 5000);
        binding.secondaryText.setText(secondaryText);
        binding.primaryText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(primaryText)) {
            return;
        }
        binding.primaryText.setVisibility(View.VISIBLE);
        binding.primaryText.setText(primaryText);
        binding.primaryText.setOnClickListener(v -> onCloseClick(actionCallback));
    }

    private void onCloseClick(ResultProducer<Unit> actionCallback) {
        // The view is hidden at once rather than slid out, and the callback runs afterwards.
        CustomBottomTipView.this.setVisibility(View.GONE);
        actionCallback.invoke();
    }

    private static void slideOut(CustomBottomTipView view) {
        view.animator = view.animate().translationY(200F);
        if (view.animator != null) {
            view.animator.start();
        }
    }
}
