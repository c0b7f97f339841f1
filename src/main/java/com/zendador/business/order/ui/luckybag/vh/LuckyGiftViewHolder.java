/*
 * Holds a view holder for business orders whose bind callback does nothing and whose protected
 * constructor passes null to the BindingViewHolder base.
 */
package com.zendador.business.order.ui.luckybag.vh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.business.order.data.BusinessOrder;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

public final class LuckyGiftViewHolder extends BindingViewHolder<BusinessOrder> {
    @Override
    public void onBind(Context context, BusinessOrder t, int position, RecyclerView parent, HashMap<String, Object> payloads) {
    }

    protected LuckyGiftViewHolder() {
        super(null);
    }
}
