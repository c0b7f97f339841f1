/*
 * Draws an alphabetical city list that mixes city rows with letter-heading rows. The base adapter
 * reads each CityWrapper's own item type to pick the layout registered for it. It then calls
 * convert, which passes the holder and the item to bindData to fill the single text view of that
 * layout.
 */
package com.zendador.address.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.address.data.CityWrapper;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class CityAdapter extends BaseMultiItemQuickAdapter<CityWrapper, CityAdapter.MineAddressHolder> {

    public CityAdapter() {
        super(null);
        addItemType(0, LayoutIds6.ad_item_city);
        addItemType(1, LayoutIds6.ad_item_city_letter);
    }

    public static final class MineAddressHolder extends BaseViewHolder {
        public MineAddressHolder(View view) {
            super(view);
        }

        @SuppressLint("SetTextI18n")
        public final void bindData(MineAddressHolder mineAddressHolder, CityWrapper cityWrapper) {
            // Type 0 rows show the city name and type 1 rows show the heading letter. Any other
            // type returns without setting text, so the row keeps whatever text its recycled view
            // already held.
            int itemViewType = mineAddressHolder.getItemViewType();
            if (itemViewType == 0) {
                mineAddressHolder.setText(ViewIds3.tv_city_name, cityWrapper.getCity().getName());
            } else {
                if (itemViewType != 1) {
                    return;
                }
                mineAddressHolder.setText(ViewIds3.tv_letter, cityWrapper.getLetter());
            }
        }
    }

    @Override
    public void convert(MineAddressHolder mineAddressHolder, CityWrapper cityWrapper) {
        mineAddressHolder.bindData(mineAddressHolder, cityWrapper);
    }
}
