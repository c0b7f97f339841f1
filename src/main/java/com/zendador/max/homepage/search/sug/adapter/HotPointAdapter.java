/*
 * Binds hot-list ranking entries into rows of the hot-point item layout through BaseQuickAdapter,
 * which inflates the layout id passed to its constructor and calls convert once per item.
 */
package com.zendador.max.homepage.search.sug.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.homepage.databinding.HomeSearchHotPointItemBinding;
import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankBean;

import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.LayoutIds4;
import unnamed.StringIds;

/**
 * 热点榜Adapter
 */
public final class HotPointAdapter extends BaseQuickAdapter<NewTrendHotPointRankBean, HotPointAdapter.HotPointViewHolder> {

    public HotPointAdapter() {
        super(LayoutIds4.home_search_hot_point_item);
    }

    public static final class HotPointViewHolder extends BaseViewHolder {

        /**
         * View binding made once per holder, so convert reaches the image, title and description
         * views without looking them up again.
         */
        public final HomeSearchHotPointItemBinding binding;

        public HotPointViewHolder(View view) {
            super(view);
            this.binding = HomeSearchHotPointItemBinding.bind(view);
        }

        public final HomeSearchHotPointItemBinding getItemBinding() {
            return this.binding;
        }
    }

    @Override
    public void convert(HotPointViewHolder holder, NewTrendHotPointRankBean item) {
        // The entry's icon is loaded into the image view. The entry's name goes to the description
        // view, and its hot number, formatted through a string resource, goes to the title view.
        ImageLoader2.INSTANCE.loadResource$default(holder.getItemBinding().imageView, item.getIcon(), 0, 0, null, false, 30, null);
        holder.getItemBinding().descriptionView.setText(item.getName());
        holder.getItemBinding().titleView.setText(DensityUtils.formatString(StringIds.hot_number_desc, item.getHotNumberDesc()));
    }

}
