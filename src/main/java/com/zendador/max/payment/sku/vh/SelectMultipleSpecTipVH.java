/*
 * Renders a tip string as a rounded, tinted text block under a 12dp gap and forwards row taps to
 * the holder's item click listener. It also supplies its own fade animations to the item animator:
 * on add, a 400ms fade-in after a 200ms delay; on remove, a 100ms fade-out.
 */
package com.zendador.max.payment.sku.vh;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.payment.databinding.PaySelectMultipleTipBinding;
import com.zendador.max.widget.button.GradientButtonDrawable;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;
import unnamed.ColorIds;
import unnamed.DensityUtils;
import unnamed.OnItemClickListener;

public final class SelectMultipleSpecTipVH extends BindingViewHolder<String>
        implements AnimateViewHolder {

    public SelectMultipleSpecTipVH(ViewBinding binding) {
        super(binding);
        this.binding = (PaySelectMultipleTipBinding) binding;
        // Taps are dropped when no listener is set; otherwise the listener gets the bound item,
        // the tapped view and the current position.
        itemView.setOnClickListener(v -> {
            OnItemClickListener clickListener = getItemClickListener();
            if (clickListener == null) return;
            clickListener.onItemClick(getItem(), v, getItemPosition());
        });
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Starting from alpha 0 lets animateAddImpl fade the row in from invisible.
        holder.itemView.setAlpha(0.0F);
    }

    @Override
    public void animateRemoveImpl(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
        ViewPropertyAnimator animator = holder.itemView.animate();
        animator.alpha(0.0F);
        animator.setDuration(100L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(0L);
        // The passed listener must be attached so the animator is told when the fade ends.
        animator.setListener(listener);
        animator.start();
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener) {
        ViewPropertyAnimator animator = holder.itemView.animate();
        animator.setDuration(400L);
        animator.alpha(1.0F);
        animator.setInterpolator(new LinearInterpolator());
        animator.setListener(listener);
        animator.setStartDelay(200L);
        animator.start();
    }

    /**
     * Nothing to prepare; removal fades from whatever alpha the row has at that moment.
     */
    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onBind(Context context, String tipText, int position, RecyclerView recyclerView, HashMap<String, Object> dataExtra) {
        // Children are rebuilt on every bind, and clearing first keeps a recycled holder from
        // stacking a second gap and tip.
        binding.getRoot().removeAllViews();
        // -1 is MATCH_PARENT width, giving a full-width 12dp spacer above the tip.
        binding.getRoot().addView(new Space(context), -1, DensityUtils.dp2px(12));
        ViewGroup root = binding.getRoot();
        TextView tipView = new RoundButton(context);
        tipView.setText(tipText);
        tipView.setTextSize(12f);
        // Padding is 8dp on the left, top and bottom, and 0 on the right.
        tipView.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(8), DensityUtils.dp2px(0), DensityUtils.dp2px(8));
        GradientButtonDrawable background = new GradientButtonDrawable();
        background.setSolidColor(DensityUtils.getColor(ColorIds.tipBackground));
        background.setCornerRadius(DensityUtils.dp2px(4));
        tipView.setBackground(background);
        tipView.setTextColor(DensityUtils.getColor(ColorIds.textNormal));
        // Added at full width (MATCH_PARENT), with its height wrapping the text (WRAP_CONTENT).
        root.addView(tipView, -1, -2);
    }

    private final PaySelectMultipleTipBinding binding;

    public SelectMultipleSpecTipVH(@NonNull ViewGroup parent) {
        this(PaySelectMultipleTipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
