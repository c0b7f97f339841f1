/*
 * Item animator in which added rows slide in from the right while fading in, and removed rows
 * slide left while fading out. It uses the base animator's durations and per-holder delays.
 */
package com.zendador.max.payment.sku.vh;

import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class SlideInLeftAnimator extends BaseItemAnimator {
    public SlideInLeftAnimator(Interpolator interpolator) {
        setInterpolator(interpolator);
    }
    public SlideInLeftAnimator() {
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Added rows start 200 pixels right of their place and fully transparent; animateAddImpl
        // brings them to offset 0 and alpha 1.
        holder.itemView.setTranslationX(200f);
        holder.itemView.setAlpha(0.0f);
    }

    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        super.preAnimateRemoveImpl(holder);
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator animation = holder.itemView.animate();
        animation.translationX(0.0f);
        animation.alpha(1.0f);
        animation.setDuration(getAddDuration());
        animation.setInterpolator(animation.getInterpolator());
        // The default listeners from BaseItemAnimator handle the end of each animation for this
        // holder.
        animation.setListener(new DefaultAddAnimatorListener(holder));
        animation.setStartDelay(getAddDelay(holder));
        animation.start();
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator animation = holder.itemView.animate();
        // Removal moves the row 100 pixels left of its place while its alpha drops to 0.
        animation.translationX(-100F);
        animation.setDuration(getRemoveDuration());
        animation.setInterpolator(animation.getInterpolator());
        animation.alpha(0.0f);
        animation.setListener(new DefaultRemoveAnimatorListener(holder));
        animation.setStartDelay(getRemoveDelay(holder));
        animation.start();
    }
}
