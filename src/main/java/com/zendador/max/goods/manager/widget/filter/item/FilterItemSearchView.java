/*
 * Inflates the search filter layout into itself and exposes its binding so callers can reach the
 * inner views. The view adds no listeners or state of its own.
 */
package com.zendador.max.goods.manager.widget.filter.item;

import kotlin.Pair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.goods.databinding.GoodsLayoutFilterItemSearchViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 商品管理-搜索筛选View
 */
public final class FilterItemSearchView extends FilterItemBaseView<Pair<? extends String, ? extends String>> {

    public final GoodsLayoutFilterItemSearchViewBinding binding;

    /**
     * Always returns null, so this item supplies no value pair through getData, and any search
     * input has to be read through the binding.
     */
    @Override
    @Nullable
    public Pair<String, String> getData() {
        return null;
    }

    // Default-argument constructor: bits 2 and 4 of the mask select the defaults for attrs and defStyleAttr.
    public FilterItemSearchView(Context context,
                                AttributeSet attrs,
                                int defStyleAttr,
                                int defaultsMask,
                                DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FilterItemSearchView(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this view with true attaches the inflated layout as its child during inflation,
        // so nothing else has to add it.
        binding = GoodsLayoutFilterItemSearchViewBinding.inflate(
                inflater,
                this,
                true
        );
    }

    public FilterItemSearchView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final GoodsLayoutFilterItemSearchViewBinding getBinding() {
        return binding;
    }

}
