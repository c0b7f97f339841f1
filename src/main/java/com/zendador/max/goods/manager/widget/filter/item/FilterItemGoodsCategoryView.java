/*
 * Shows goods labels as a wrapping row of check boxes and keeps at most one of them selected. The
 * view inflates its layout into itself, lays the list out with a row-direction flexbox, and passes
 * items to the inner adapter through setItems. The adapter holds the selected item. A user tap
 * updates that item, reports it to the view's listener and rebinds every row so the check states
 * follow it. clearSelection clears the state without calling the listener.
 */
package com.zendador.max.goods.manager.widget.filter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zendador.max.goods.databinding.GoodsItemFilterGoodsCategoryBinding;
import com.zendador.max.goods.databinding.GoodsLayoutFilterItemGoodsCategoryViewBinding;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

/**
 * 商品管理-商品分类筛选View
 */
public final class FilterItemGoodsCategoryView extends FrameLayout {

    /**
     * Created once in the constructor and holds the selection. setItems leaves selectedItem
     * untouched, so an item in a new list whose tag matches the old selection is shown checked.
     */
    public GoodsCategoryAdapter adapter;

    /**
     * Called from the row tap handler with the tapped item, or with null when a tap unchecks it.
     * While it is null, taps only change the adapter's local state.
     */
    @Nullable
    public OnCategorySelectListener listener;

    public final GoodsLayoutFilterItemGoodsCategoryViewBinding binding;

    // Default-argument constructor: bits 2 and 4 of the mask select the defaults for attrs and defStyleAttr.
    public FilterItemGoodsCategoryView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defaultsMask,
                                       DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FilterItemGoodsCategoryView(@NonNull Context context,
                                       @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterItemGoodsCategoryView(@NonNull Context context,
                                       @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = GoodsLayoutFilterItemGoodsCategoryViewBinding.inflate(
                inflater,
                this,
                true
        );

        // A row-direction flexbox places the check boxes side by side and wraps them onto new
        // lines when the width runs out.
        binding.categoryList.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW));
        adapter = new GoodsCategoryAdapter();
        binding.categoryList.setAdapter(adapter);
    }

    public void setItems(@NonNull List<GoodsLabelInfoItem> items) {
        adapter.setList(items);
    }

    public void clearSelection() {
        // The rebind is what unchecks the box on screen, and the listener is not told about this
        // reset.
        adapter.setSelectedItem(null);
        adapter.notifyDataSetChanged();
    }

    public final class GoodsCategoryAdapter
            extends BaseQuickAdapter<GoodsLabelInfoItem, GoodsCategoryAdapter.Holder> {

        /**
         * Rows are matched to it by tag, not by object identity. An equal-tagged item from a
         * refreshed list therefore counts as selected, and null means nothing is selected.
         */
        public GoodsLabelInfoItem selectedItem;

        public GoodsCategoryAdapter() {
            super(ViewIds.goods_item_filter_goods_category, null);
        }

        public final void setSelectedItem(@Nullable GoodsLabelInfoItem item) {
            selectedItem = item;
        }

        @Override
        public void convert(Holder holder,
                            GoodsLabelInfoItem item) {
            // Check state is derived at bind time: with a selected tag of "A", only rows tagged
            // "A" are checked, and areEqual also copes with a null tag or a null selection.
            holder.getItemBinding().checkBox.setText(item.getTag());
            holder.getItemBinding().checkBox.setChecked(
                    Intrinsics.areEqual(
                            item.getTag(),
                            (selectedItem != null) ? selectedItem.getTag() : null
                    )
            );

            // The listener is replaced on every bind because holders are recycled, so the lambda
            // always captures the item this row currently shows.
            holder.getItemBinding().checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only react to user taps, not to programmatic setChecked calls while binding.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        selectedItem = item;

                        if (listener != null) {
                            listener.onCategorySelected(item);
                        }
                    } else {
                        selectedItem = null;

                        if (listener != null) {
                            listener.onCategorySelected(null);
                        }
                    }

                    // Rebinding every row unchecks the previously selected box, which keeps at
                    // most one box checked.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Binds the row layout once per holder so convert can reach the check box without repeated
         * lookups.
         */
        public final class Holder extends BaseViewHolder {

            public final GoodsItemFilterGoodsCategoryBinding binding;

            public Holder(@NonNull View itemView) {
                super(itemView);

                binding = GoodsItemFilterGoodsCategoryBinding.bind(itemView);
            }

            public final GoodsItemFilterGoodsCategoryBinding getItemBinding() {
                return binding;
            }
        }
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(@Nullable GoodsLabelInfoItem item);
    }

    @Nullable
    public final OnCategorySelectListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable OnCategorySelectListener listener) {
        this.listener = listener;
    }
}
