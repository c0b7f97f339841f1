/*
 * Lists cities that match a search, one City per row, using the same layout as CityAdapter's city
 * rows. The base adapter calls convert for each item, and bindData writes only the city name into
 * tv_city_name.
 */
package com.zendador.address.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.address.data.City;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class CitySearchAdapter extends BaseQuickAdapter<City, CitySearchAdapter.MineAddressHolder> {

    public CitySearchAdapter() {
        super(LayoutIds6.ad_item_city);
    }

    public static final class MineAddressHolder extends BaseViewHolder {

        public MineAddressHolder(View view) {
            super(view);
        }

        @SuppressLint("SetTextI18n")
        public final void bindData(MineAddressHolder mineAddressHolder, City city) {
            // The holder passed in by convert is this same holder object.
            mineAddressHolder.setText(ViewIds3.tv_city_name, city.getName());
        }
    }

    @Override
    public void convert(MineAddressHolder mineAddressHolder, City city) {
        mineAddressHolder.bindData(mineAddressHolder, city);
    }
}
