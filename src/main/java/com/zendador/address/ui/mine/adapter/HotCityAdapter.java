/*
 * Lists hot cities in the hot-city layout, one City per row. Each holder creates its view binding
 * once. bindData, reached through convert for every item, writes only the city name.
 */
package com.zendador.address.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.address.data.City;
import com.zendador.address.databinding.AdItemHotCityBinding;

import unnamed.LayoutIds6;

public final class HotCityAdapter extends BaseQuickAdapter<City, HotCityAdapter.MineAddressHolder> {

    public HotCityAdapter() {
        super(LayoutIds6.ad_item_hot_city);
    }

    public static final class MineAddressHolder extends BaseViewHolder {

        public final AdItemHotCityBinding binding;

        public MineAddressHolder(View view) {
            super(view);
            // The binding is made once per holder and reused every time the row is bound again.
            this.binding = AdItemHotCityBinding.bind(view);
        }

        @SuppressLint("SetTextI18n")
        public final void bindData(City city) {
            this.binding.cityName.setText(city.getName());
        }
    }

    @Override
    public void convert(MineAddressHolder mineAddressHolder, City city) {
        mineAddressHolder.bindData(city);
    }
}
