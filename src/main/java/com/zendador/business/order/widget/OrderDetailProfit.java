/*
 * Lists an order's commission rows plus an optional allowance block. bindCommissions hides the
 * whole view for a null or empty list. Otherwise it clears the row container and inflates one row
 * per item, filling the description, the time, the prefixed commission title, the formatted amount
 * and the live brand commission text. It then shows the allowance view only when the commission
 * info carries a predicted confirm time description.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.CommissionItem;
import com.zendador.business.order.data.LiveBrandCommissionInfo;
import com.zendador.business.order.databinding.BoWidgetOrderDetailProfitBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.LayoutIds8;
import unnamed.PriceUtils;
import unnamed.ResIds8;
import unnamed.ResourceIdsOne;
import unnamed.StringIds;

public final class OrderDetailProfit extends ConstraintLayout {
    public final BoWidgetOrderDetailProfitBinding binding;
    /**
     * Resolved once at construction and used for both size parts of every formatted amount.
     */
    public final int defaultColor;
    /**
     * Kept so rows can be inflated on each bind without looking the inflater up again.
     */
    public final LayoutInflater inflater;

    public OrderDetailProfit(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
        this.defaultColor = DensityUtils.getColor(ResourceIdsOne.defaultTextColor);
        this.binding = BoWidgetOrderDetailProfitBinding.bind(from.inflate(LayoutIds8.layoutOrderDetailProfit, this, true));
    }

    public OrderDetailProfit(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderDetailProfit(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    // bit 2 of the mask means the commission info was left out
    public static void bindCommissions$default(OrderDetailProfit orderDetailProfit, List list, LiveBrandCommissionInfo liveBrandCommissionInfo, int mask, Object marker) {
        if ((mask & 2) != 0) {
            liveBrandCommissionInfo = null;
        }
        orderDetailProfit.bindCommissions(list, liveBrandCommissionInfo);
    }

    public final void bindCommissions(List<CommissionItem> list, LiveBrandCommissionInfo liveBrandCommissionInfo) {
        // This early return leaves the allowance view exactly as an earlier bind set it.
        if (list == null || list.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Clearing first makes a rebind replace the rows instead of adding to them.
        this.binding.profitLayout.removeAllViews();
        int i = 0;
        for (Object item : list) {
            int nextIndex = i + 1;
            // Guards the index against int overflow; the index only decides the top margin.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            CommissionItem commissionItem = (CommissionItem) item;
            // Inflated without attaching, so the layout params built below are the ones addView
            // applies.
            View inflate = this.inflater.inflate(LayoutIds8.layoutOrderProfitRow, this.binding.profitLayout, false);
            ((TextView) inflate.findViewById(ResIds8.descText)).setText(commissionItem.getDesc());
            ((TextView) inflate.findViewById(ResIds8.timeText)).setText(commissionItem.getTime());
            ((TextView) inflate.findViewById(ResIds8.commissionTitleText)).setText(DensityUtils.formatWithPrefix(commissionItem.getCommissionPrefix(), StringIds.commissionTitle));
            ((TextView) inflate.findViewById(ResIds8.commissionText)).setText(PriceUtils.formatPrice$default(commissionItem.getCommission(), DensityUtils.dp(13), this.defaultColor, DensityUtils.dp(11), this.defaultColor, false, 0, false, null, false, 0, 2016, null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row but the first gets a 14dp top margin: for three items the margins are 0,
            // 14dp and 14dp.
            if (i != 0) {
                layoutParams.topMargin = DensityUtils.dp(14);
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(ResIds8.liveBrandCommissionText);
            // The live brand text is made visible on every row, even when its description is null
            // or empty.
            appCompatTextView.setVisibility(View.VISIBLE);
            appCompatTextView.setText(commissionItem.getLiveBrandCommissionDesc());
            this.binding.profitLayout.addView(inflate, layoutParams);
            i = nextIndex;
        }
        // Shown whenever the description is non-null, even when it is an empty string; null info
        // or a null description hides it.
        this.binding.allowanceView.setVisibility((liveBrandCommissionInfo != null ? liveBrandCommissionInfo.getPredictConfirmTimeDesc() : null) == null ? View.GONE : View.VISIBLE);
        if (liveBrandCommissionInfo != null) {
            // Bound whenever the info is non-null, even if the view was just hidden.
            this.binding.allowanceView.bindInfo(liveBrandCommissionInfo, DensityUtils.dp(16));
        }
    }
}
