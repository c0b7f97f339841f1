/*
 * Lists map search results, each row showing the address, an optional distance and a marker icon.
 * The base adapter calls convert for each item, and convert forwards to the holder's bindData. The
 * holder's view binding is created once and reused across binds. The icon depends on the row's
 * adapter position, so the first row gets its own marker and every other row shares one.
 */
package com.zendador.address.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.address.databinding.AdItemMapBinding;

import unnamed.SearchResult;
import unnamed.DrawableIds;
import unnamed.LayoutIds6;

public final class MapAdapter extends BaseQuickAdapter<SearchResult, MapAdapter.MineAddressHolder> {

    public MapAdapter() {
        super(LayoutIds6.ad_item_map);
    }

    public static final class MineAddressHolder extends BaseViewHolder {

        public final AdItemMapBinding binding;

        public MineAddressHolder(View view) {
            super(view);
            this.binding = AdItemMapBinding.bind(view);
        }

        @SuppressLint("SetTextI18n")
        public final void bindData(SearchResult addressPayload) {
            AdItemMapBinding adItemMapBinding = this.binding;
            adItemMapBinding.addressText.setText(addressPayload.getAddress());
            TextView textView = adItemMapBinding.distanceText;
            textView.setText(addressPayload.getDistance());
            CharSequence distance = addressPayload.getDistance();
            boolean noDistance = true;
            // noDistance stays true (hide) for null or empty distance, so the distance view is shown only
            // when there is text.
            if (distance != null && distance.length() != 0) {
                noDistance = false;
            }
            textView.setVisibility(!noDistance ? View.VISIBLE : View.GONE);
            // Position 0 gets ic_map_first, and any other position, for example 3, gets
            // ic_map_other. The choice is made at bind time, so a row shows the first marker only
            // after it has been bound at position 0.
            if (getAdapterPosition() == 0) {
                adItemMapBinding.mapIcon.setImageResource(DrawableIds.ic_map_first);
            } else {
                adItemMapBinding.mapIcon.setImageResource(DrawableIds.ic_map_other);
            }
        }
    }

    @Override
    public void convert(MineAddressHolder mineAddressHolder, SearchResult addressPayload) {
        mineAddressHolder.bindData(addressPayload);
    }
}
