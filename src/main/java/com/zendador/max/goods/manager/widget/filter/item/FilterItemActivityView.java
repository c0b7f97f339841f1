/*
 * Shows a filter item with two fixed tag labels in a TagFlexboxLayout driven by a FlexTagAdapter.
 * The adapter is built in the constructor and attached to the layout later through post. Each tag
 * click forwards the clicked position to the adapter's onSelectionChanged.
 */
package com.zendador.max.goods.manager.widget.filter.item;

import kotlin.Pair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.goods.databinding.GoodsLayoutFilterItemActivityViewBinding;
import com.zendador.max.widget.flextbox.TagFlexboxLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlexTagAdapter;

public final class FilterItemActivityView extends FilterItemBaseView<Pair<? extends String, ? extends String>> {
    public final GoodsLayoutFilterItemActivityViewBinding binding;
    public FlexTagAdapter adapter;

    /**
     * Bit 2 of mask drops attributeSet to null and bit 4 sets defStyleAttr to 0; the two-argument
     * constructor passes 4, so it keeps attributeSet and uses style 0.
     */
    public FilterItemActivityView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final FlexTagAdapter adapterOf(FilterItemActivityView view) {
        return view.adapter;
    }

    public static final void attachAdapter(TagFlexboxLayout layout, FilterItemActivityView view) {
        layout.setAdapter(view.adapter);
    }

    public final GoodsLayoutFilterItemActivityViewBinding getBinding() {
        return binding;
    }

    public FilterItemActivityView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        binding = GoodsLayoutFilterItemActivityViewBinding.inflate(LayoutInflater.from(context), this, true);
        TagFlexboxLayout layout = binding.tagLayout;
        adapter = new FlexTagAdapter(CollectionsKt.listOf(new String[]{"\u9650\u65f6\u4f63\u91d1", "\u5b9a\u5411\u4f63\u91d1"}), layout);
        // The adapter is set on the layout only when the posted runnable runs, not during
        // construction.
        layout.post(() -> attachAdapter(layout, this));
        layout.setOnTagClickListener(new TagFlexboxLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View tagView, int position, FlexboxLayout flexboxLayout) {
                FilterItemActivityView.adapterOf(FilterItemActivityView.this).onSelectionChanged(position);
            }
        });
    }

    public FilterItemActivityView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public Pair<String, String> getData() {
        return null;
    }
}
