/*
 * Shows address search results in a list, one SearchResult per row, using the same row layout as
 * MapAdapter. The base adapter calls convert for each row, which hands the item to the holder's
 * bindData. The holder looks up its views once when it is created and reuses them on every bind.
 * Unlike MapAdapter, this adapter keeps the map icon hidden.
 */
package com.zendador.address.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.address.databinding.AdItemMapBinding;

import unnamed.SearchResult;
import unnamed.LayoutIds6;

public final class AddressSearchAdapter extends BaseQuickAdapter<SearchResult, AddressSearchAdapter.MineAddressHolder> {

    public AddressSearchAdapter() {
        super(LayoutIds6.ad_item_map);
    }


    public static final class MineAddressHolder extends BaseViewHolder {

        public final AdItemMapBinding binding;

        public MineAddressHolder(View view) {
            super(view);
            // The binding is created once per holder, so each later bind only writes to the views
            // it already holds.
            this.binding = AdItemMapBinding.bind(view);
        }

        @SuppressLint("SetTextI18n")
        public final void bindData(SearchResult addressPayload) {
            AdItemMapBinding adItemMapBinding = this.binding;
            adItemMapBinding.addressText.setText(addressPayload.getAddress());
            TextView textView = adItemMapBinding.distanceText;
            textView.setText(addressPayload.getDistance());
            CharSequence distance = addressPayload.getDistance();
            textView.setVisibility((!(distance == null || distance.length() == 0)) ? View.VISIBLE : View.GONE);
            // The icon is hidden on every bind, so a recycled row never keeps a visible icon.
            adItemMapBinding.mapIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(MineAddressHolder mineAddressHolder, SearchResult addressPayload) {
        mineAddressHolder.bindData(addressPayload);
    }
}
