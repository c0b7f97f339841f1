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

import unnamed.ItemClickListener;
import unnamed.SkuItem;
import unnamed.SkuSelectListener;

public final class SelectSkuVH extends BindingViewHolder<SkuItem> {

    private final SkuSelectListener skuListener;
    private final PaySelectSkuVhBinding binding;

    public SelectSkuVH(ViewBinding binding, SkuSelectListener skuListener) {
        super(binding);
        this.skuListener = skuListener;
        this.binding = (PaySelectSkuVhBinding) binding;

        // The click reports the item at its current bind position; clicks are dropped when no
        // listener is set.
        itemView.setOnClickListener(v -> {
            ItemClickListener clickListener = getItemClickListener();
            if (clickListener == null) return;
            clickListener.onItemClick(getItem(), v, getBindPosition());
        });
    }

    @Override
    public void onBind(Context context, SkuItem sku, int pos, RecyclerView adapter, HashMap<String, Object> ext) {
        // The root view draws the SKU and reports selections straight to skuListener, bypassing
        // the item click listener.
        binding.getRoot().bindData(sku, pos, skuListener);
    }

    public SelectSkuVH(@NonNull ViewGroup parent, SkuSelectListener skuListener) {
        this(PaySelectSkuVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), skuListener);
    }
}
