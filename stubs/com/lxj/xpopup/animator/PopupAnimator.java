/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Animates a popup's content in and out. Subclasses override either initAnimator/animateShow/
 * animateDismiss or the other names (prepareForAnimation/animateIn/animateOut) the app uses.
 */
public class PopupAnimator {
    public View targetView;
    public Object animationConfig;

    public PopupAnimator() {
    }

    public PopupAnimator(View targetView) {
        this.targetView = targetView;
    }

    public PopupAnimator(View targetView, Object animationConfig) {
        this.targetView = targetView;
        this.animationConfig = animationConfig;
    }

    public void initAnimator() {
        prepareForAnimation();
    }

    public void animateShow() {
        animateIn();
    }

    public void animateDismiss() {
        animateOut();
    }

    public void prepareForAnimation() {
    }

    public void animateIn() {
    }

    public void animateOut() {
    }
}
