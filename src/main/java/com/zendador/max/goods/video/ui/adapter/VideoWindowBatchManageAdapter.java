/*
 * Lists goods with check boxes for batch selection and keeps a list of selected aliases in step
 * with each item's check flag. A row click toggles one item through onItemClick. selectAll sets
 * every item and rebuilds the list through setSelectedAliases. After each change the listener
 * receives the alias list and whether all loaded items are selected.
 */
package com.zendador.max.goods.video.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemVideoWindowGoodsCheckBinding;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import java.util.ArrayList;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.SelectionListener;
import unnamed.ViewIds;

public final class VideoWindowBatchManageAdapter extends BaseQuickAdapter<GoodsInfoItem, VideoWindowBatchManageAdapter.BatchGoodsVH> implements LoadMoreModule {
    /**
     * Optional; when it is null, selection changes are applied without notice.
     */
    public SelectionListener selectionListener;
    /**
     * This same list object is handed to the listener on every change, so it later sees further
     * edits unless it copies the list.
     */
    public ArrayList<String> selectedAliases = new ArrayList<>();
    public VideoWindowBatchManageAdapter() {
        super(ViewIds.goods_item_video_window_goods_check);
    }

    public final void selectAll(boolean selectAll) {
        // Flags are set first so the notifyDataSetChanged at the end redraws the rows in their new
        // state.
        for (GoodsInfoItem item : getData()) {
            item.setCheck(selectAll);
        }
        
        ArrayList<String> newSelectedAliases = new ArrayList<>();
        // Deselecting passes an empty list, so the listener gets nothing selected and "all" as
        // false.
        if (selectAll) {
            for (GoodsInfoItem item : getData()) {
                newSelectedAliases.add(item.getAlias());
            }
        }
        
        setSelectedAliases(newSelectedAliases);
    }

    public final void setSelectedAliases(ArrayList<String> aliases) {
        // The old selection is replaced, not merged; aliases is read after the clear, so it must
        // be a different list object from selectedAliases.
        selectedAliases.clear();
        selectedAliases.addAll(aliases);

        if (selectionListener != null) {
            // "All selected" compares the selection count with the loaded data count: 3 aliases
            // over 3 items gives true, and an empty selection always gives false.
            selectionListener.onSelectionChanged(selectedAliases, !selectedAliases.isEmpty() && selectedAliases.size() == getData().size());
        }

        // Every row is redrawn because any number of flags may have changed.
        notifyDataSetChanged();
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Static and given the adapter explicitly; it updates only this row's check box, without
     * notifying the adapter.
     */
    public static final void onItemClick(GoodsInfoItem item, GoodsItemVideoWindowGoodsCheckBinding binding, VideoWindowBatchManageAdapter adapter, View view) {
        item.setCheck(!item.getCheck());
        binding.goodsCheckBox.setChecked(item.getCheck());
        
        if (item.getCheck()) {
            adapter.selectedAliases.add(item.getAlias());
        } else {
            // Removes only the first alias equal to this item's alias.
            adapter.selectedAliases.remove(item.getAlias());
        }

        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(
                adapter.selectedAliases, 
                !adapter.selectedAliases.isEmpty() && adapter.selectedAliases.size() == adapter.getData().size()
            );
        }
    }

    @Override
    public void convert(@NonNull BatchGoodsVH holder, GoodsInfoItem item) {
        GoodsItemVideoWindowGoodsCheckBinding binding = holder.getItemBinding();

        // Binds the shared commerce view with the same arguments the goods list adapter uses.
        GoodsCheckCommerceItemView.bindItem$default(binding.commerceItemView, item, false, false, false, false, 30, null);

        // Set on every bind because a recycled row still shows the previous item's box state.
        binding.goodsCheckBox.setChecked(item.getCheck());

        // The click listener is replaced on each bind, so a recycled row toggles the item it now
        // shows.
        binding.getRoot().setOnClickListener((v) -> onItemClick(item, binding, this, v));
    }

    /**
     * The view binding is created once per row view in the constructor and reused by every convert
     * call.
     */
    public final class BatchGoodsVH extends BaseViewHolder {
        public final GoodsItemVideoWindowGoodsCheckBinding binding;

        public BatchGoodsVH(@NonNull View view) {
            super(view);
            this.binding = GoodsItemVideoWindowGoodsCheckBinding.bind(view);
        }

        public final GoodsItemVideoWindowGoodsCheckBinding getItemBinding() {
            return this.binding;
        }
    }

}
