/*
 * Binds a store home page list in which each StoreMainObj becomes either a titled 4-column grid of
 * action icons or a single image, chosen by the object's type. The outer adapter keeps its own
 * copy of the list given to setList. It passes one click callback down into VHGrid, then into a
 * new StoreItemAdapter on each bind, then into each grid cell's VH, and also into VHSimple; each
 * click calls it with 0 and the clicked StoreMainItem. SpaceItemDecoration offsets grid cells by
 * column, and binding a simple image row also sends two Tracker events.
 */
package com.zendador.max.homepage.store.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMapKt;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.homepage.store.bean.StoreMainItem;
import com.zendador.max.homepage.store.bean.StoreMainObj;
import com.youzan.yzimg.YzImgView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheManager;
import kotlin.collections.CollectionsKt;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.Function2;
import unnamed.ImageLoader2;
import unnamed.LayoutIds4;
import unnamed.LocalCacheManager;
import unnamed.Tracker;
import unnamed.Navigator2;
import kotlin.Pair;
import kotlin.Unit;
import unnamed.ViewIds7;

public final class StoreMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final class VHGrid extends RecyclerView.ViewHolder {
        public final Function2<Integer, Object, Unit> clickListener;

        public TextView nameTextView;
        public Group upperRightGroup;
        public AppCompatTextView upperRightTextView;
        public RecyclerView itemRecyclerView;
        public int spanCount;

        public VHGrid(View itemView, Function2<? super Integer, Object, Unit> clickListener) {
            super(itemView);
            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.nameTextView = itemView.findViewById(ViewIds7.tv_name);
            this.upperRightGroup = itemView.findViewById(ViewIds7.group);
            this.upperRightTextView = itemView.findViewById(ViewIds7.tv_upper_right);
            this.itemRecyclerView = itemView.findViewById(ViewIds7.item_container_view);
            this.spanCount = 4;
            // The decoration is added once in the constructor rather than in bind, so rebinding
            // does not stack offsets; it uses the same spanCount of 4 as the GridLayoutManager
            // that bind sets.
            itemRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp(2), spanCount));
        }

        public void bind(StoreMainObj obj) {
            this.nameTextView.setText(obj.getName());
            // isEnable is true when the upper-right text is empty, and the group is then hidden;
            // any non-empty text shows the group and makes the text open getUpperRightUrl through
            // Navigator2.
            boolean isEnable = TextUtils.isEmpty(obj.getUpperRightText());
            if (!isEnable) {
                this.upperRightGroup.setVisibility(View.VISIBLE);
                this.upperRightTextView.setText(obj.getUpperRightText());
                // The listener is replaced on every bind, so a recycled holder always navigates to
                // the URL of the object it currently shows.
                upperRightTextView.setOnClickListener(v -> {
                    Navigator2.navigate$default(Navigator2.INSTANCE, itemView.getContext(), obj.getUpperRightUrl(), null, 0, 0, 0, 0, 124, null);
                });
            } else {
                this.upperRightGroup.setVisibility(View.GONE);
            }

            // A new GridLayoutManager and StoreItemAdapter are built on every bind, so the inner
            // grid is rebuilt from scratch for each object; a null item list becomes an empty
            // grid.
            itemRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            itemRecyclerView.setAdapter(new StoreMainAdapter.StoreItemAdapter(clickListener,
                    obj.getItems() == null ? new ArrayList<>() : obj.getItems()));
        }
    }

    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;
        public final int spanCount;

        public SpaceItemDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //统计当前项在行中的位置
            int position = parent.getChildAdapterPosition(view);
            // With spacing dp(2) and spanCount 4, the item at position 6 is in column 6 % 4 = 2
            // and gets a left offset of 2 × dp(2); the first column of each row gets 0. Only the
            // left edge is set, so offsets grow across a row rather than being split between
            // neighbours.
            int column = position % spanCount;
            int left = spacing * column;
            outRect.left = left;
        }
    }

    public static final class VHSimple extends RecyclerView.ViewHolder {
        public final Function2<Integer, Object, Unit> clickListener;
        public YzImgView imageView;

        public VHSimple(View itemView, Function2<? super Integer, Object, Unit> clickListener) {
            super(itemView);
            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.imageView = itemView.findViewById(ViewIds7.iv_image);
        }

        public void bind(StoreMainObj obj) {
            // Returns without touching the view when items is null or empty, so a recycled holder
            // keeps the image and click listener of the object it showed before.
            List<StoreMainItem> items = obj.getItems();
            if (items == null) return;
            StoreMainItem item = CollectionsKt.firstOrNull(items);
            if (item == null) return;
            String actionId = item.getActionId();
            // Both events fire every time this row is bound, including rebinds after scrolling;
            // the second one uses the action id itself as the event name, or "" when the id is
            // null.
            Tracker.instance.track("shop_action",
                    "ShopPage", ArrayMapKt.arrayMapOf(
                            new Pair<String, Object>("actionType", actionId == null ? "" : actionId)));
            Tracker.instance.track(actionId == null ? "" : actionId, "ShopPage", null);
            String actionIcon = item.getActionIcon();
            // A null icon is passed as "" rather than skipped.
            ImageLoader2.DefaultImpls.loadResource$default(imageView, actionIcon == null ? "" : actionIcon, 0, 0, null, false, 30, null);

            imageView.setOnClickListener(v -> {
                // With a null listener, clicks on the image do nothing.
                if (clickListener != null) {
                    clickListener.invoke(0, item);
                }
            });
        }
    }

    public static final class StoreItemAdapter extends BaseQuickAdapter<StoreMainItem, StoreItemAdapter.VH> {
        public Function2<? super Integer, Object, Unit> clickListener;

        public StoreItemAdapter(Function2<? super Integer, Object, Unit> clickListener, List<StoreMainItem> data) {
            super(LayoutIds4.homepage_store_main_item, data);
            this.clickListener = clickListener;
        }

        @Override
        public void convert(VH holder, StoreMainItem item) {
            // The listener is copied into the holder on each convert because VH's constructor
            // takes none; bind's lambda reads the field at click time, so the latest listener is
            // used.
            holder.setClickListener(clickListener);
            holder.bind(item);
        }

        public static final class VH extends BaseViewHolder {
            public YzImgView iconImageView;
            public Function2<? super Integer, Object, Unit> clickListener;
            public TextView titleTextView;
            public YzImgView newFeatImageView;
            public View itemRootView;

            public VH(View itemView) {
                super(itemView);
                this.iconImageView = itemView.findViewById(ViewIds7.iv_icon);
                this.titleTextView = itemView.findViewById(ViewIds7.tv_action_name);
                this.newFeatImageView = itemView.findViewById(ViewIds7.iv_new_feat);
                this.itemRootView = itemView.findViewById(ViewIds7.item_root_view);

                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                // Cells are square, each side a quarter of the screen width minus dp(24) twice;
                // for example, if the screen width is 1080 and dp(24) returns 72, each side is
                // (1080 - 72 - 72) / 4 = 234.
                lp.width = (DeviceUtils.getScreenWidth() - DensityUtils.dp(24) - DensityUtils.dp(24)) / 4;
                lp.height = (DeviceUtils.getScreenWidth() - DensityUtils.dp(24) - DensityUtils.dp(24)) / 4;
                itemView.setLayoutParams(lp);
            }

            public void bind(StoreMainItem item) {
                itemRootView.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.invoke(0, item);
                    }
                });
                this.iconImageView.setRadius(6);
                ImageLoader2.DefaultImpls.loadResource$default(this.iconImageView, item.getActionIcon(), 0, 0, null, false, 30, null);
                String actionId = item.getActionId();
                // The badge is hidden when there is no badge icon or when the cache holds true
                // under the action id ("" for a null id). Because the lookup defaults to false,
                // the badge shows until something stores true under that key.
                if (TextUtils.isEmpty(item.getNewFeatIcon())
                        || CacheManager.instance.getCache().getBoolean(
                        actionId == null ? "" : actionId, false)) {
                    this.newFeatImageView.setVisibility(View.GONE);
                } else {
                    this.newFeatImageView.setVisibility(View.VISIBLE);
                    ImageLoader2.DefaultImpls.loadResource$default(this.newFeatImageView, item.getNewFeatIcon(), 0, 0, null, false, 30, null);
                }
                this.titleTextView.setText(item.getActionName());
            }

            public void setClickListener(Function2<? super Integer, Object, Unit> clickListener) {
                this.clickListener = clickListener;
            }
        }
    }

    public static final class Companion {
    }

    static {
        new Companion();
    }

    /**
     * Owned by the adapter: setList copies into it and does not keep the caller's list.
     */
    public final ArrayList<StoreMainObj> items;
    public Function2<? super Integer, Object, Unit> itemClickListener;

    public StoreMainAdapter(Function2<? super Integer, Object, Unit> clickListener) {
        this.itemClickListener = clickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Integer type;
        type = items.get(position).getType();
        // A null type falls back to 1, the grid row.
        return type == null ? 1 : type;
    }

    public void setList(List<StoreMainObj> data) {
        // The adapter clears and then copies, so later changes to the caller's list do not reach
        // it; a null argument throws from addAll after the old rows are already cleared.
        // notifyDataSetChanged redraws every row.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 inflates the grid row; every other type, including 2, gets the simple image row.
        switch (i) {
            case 1:
                View gridItemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.homepage_store_main_grid_item, viewGroup, false);
                return new VHGrid(gridItemView, itemClickListener);
            default:
                View simpleItemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.homepage_store_main_simple_item, viewGroup, false);
                return new VHSimple(simpleItemView, itemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // getOrNull returns null for an out-of-range position, so binding is skipped instead of
        // throwing.
        StoreMainObj obj = CollectionsKt.getOrNull(items, position);
        if (obj == null) return;
        // Only types 1 and 2 are bound, and each instanceof check skips the bind when the holder
        // kind does not match the type.
        switch (getItemViewType(position)) {
            case 1:
                if (viewHolder instanceof VHGrid) {
                    ((VHGrid) viewHolder).bind(obj);
                }
                break;
            case 2:
                if (viewHolder instanceof VHSimple) {
                    ((VHSimple) viewHolder).bind(obj);
                }
                break;
            default:
        }
    }
}
