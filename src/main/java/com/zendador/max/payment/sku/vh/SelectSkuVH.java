/*
 * Binds one SKU selection row by passing its state, its position and the stepper listener to the
 * row's root view, and forwards row taps to the item click listener.
 */
package com.zendador.max.payment.sku.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.payment.databinding.PaySelectSkuVhBinding;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import unnamed.OnItemClickListener;
import unnamed.SelectSkuState;
import unnamed.SkuStepperListener;

public final class SelectSkuVH extends BindingViewHolder<SelectSkuState> {

    /**
     * Stepper listener given at construction and handed to the root view on every bind.
     */
    private final SkuStepperListener skuListener;
    private final PaySelectSkuVhBinding binding;

    public SelectSkuVH(ViewBinding binding, SkuStepperListener skuListener) {
        super(binding);
        this.skuListener = skuListener;
        this.binding = (PaySelectSkuVhBinding) binding;

        // With no click listener set, taps are ignored; otherwise the listener gets the item, the
        // tapped view and the current position.
        itemView.setOnClickListener(v -> {
            OnItemClickListener clickListener = getItemClickListener();
            if (clickListener == null) return;
            clickListener.onItemClick(getItem(), v, getItemPosition());
        });
    }

    @Override
    public void onBind(Context context, SelectSkuState sku, int pos, RecyclerView adapter, HashMap<String, Object> ext) {
        binding.getRoot().bindSku(sku, pos, skuListener);
    }

    public SelectSkuVH(@NonNull ViewGroup parent, SkuStepperListener skuListener) {
        // Inflates without attaching to parent, then delegates to the binding constructor.
        this(PaySelectSkuVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), skuListener);
    }
}
