/*
 * Renders an order's extra details panel: order number, a transaction link, order type, pay type,
 * and booking, payment and success times. Each row is a label, then a "." sized by a 16dp span,
 * then a value. bindOrder stores the order and shows each row only when its value is non-empty or,
 * for times, non-zero; it hides the whole panel when no row shows. There are two click paths: the
 * title text routes to this view's onClick, which copies the stored order number and toasts. The
 * transaction label gets its own listener, which navigates by the transaction key.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.data.OrderDetailExtraVo;
import com.zendador.business.order.databinding.BoWidgetOrderDetailExtraBinding;
import com.zendador.max.widget.utils.span.SpanUtils;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.AppContextHolder;
import unnamed.DateFormatUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds8;
import unnamed.Navigator2;
import unnamed.SpannedText;
import unnamed.StringIds;
import unnamed.ToastUtils;

public final class OrderDetailExtra extends ConstraintLayout implements View.OnClickListener {
    public final BoWidgetOrderDetailExtraBinding binding;
    /**
     * Stored by bindOrder so onClick can read the order number later; while it is null the copy
     * uses an empty string.
     */
    public BusinessOrder order;

    static {
        new Companion(null);
    }

    /**
     * Runs when the transaction label is clicked. A null detail or a null key falls back to an
     * empty key, so navigate always receives a non-null key.
     */
    public static final void openTransaction(OrderDetailExtra orderDetailExtra, OrderDetailExtraVo orderDetailExtraVo, View view) {
        String transactionTargetKey;
        if (orderDetailExtraVo == null || (transactionTargetKey = orderDetailExtraVo.getTransactionTargetKey()) == null) {
            transactionTargetKey = "";
        }
        Navigator2.navigate$default(Navigator2.INSTANCE, orderDetailExtra.getContext(), transactionTargetKey, null, 0, 0, 0, 0, 124, null);
    }

    public OrderDetailExtra(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = BoWidgetOrderDetailExtraBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutOrderDetailExtra, this, true));
        // Clicks on the title text reach this view's onClick, which is where the order number gets
        // copied.
        this.binding.extraTitleText.setOnClickListener(this);
    }

    public OrderDetailExtra(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructor) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OrderDetailExtra(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final BoWidgetOrderDetailExtraBinding getViewBinding() {
        return this.binding;
    }

    public final void bindOrder(BusinessOrder businessOrder) {
        this.order = businessOrder;
        CharSequence orderNo = businessOrder.getOrderNo();
        // Starts true and is lowered only in the success-time branch, which is the last check and
        // so sees the result of every earlier row.
        boolean visible = true;
        // set once any row is shown; the whole view is hidden when none is
        boolean anyRowShown = !(orderNo == null || orderNo.length() == 0);
        if (anyRowShown) {
            this.binding.extraValueText.setVisibility(View.VISIBLE);
            // Example: the label, then "." enlarged by the 16dp span, then the number. The title
            // text is shown or hidden together with this value, so the copy target exists only
            // when there is a number.
            this.binding.extraValueText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.orderNoLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append((CharSequence) businessOrder.getOrderNo()));
            this.binding.extraTitleText.setVisibility(View.VISIBLE);
        } else {
            this.binding.extraValueText.setVisibility(View.GONE);
            this.binding.extraTitleText.setVisibility(View.GONE);
        }
        // May be null; every field read below is guarded, and a null detail hides every row after
        // the order number.
        final OrderDetailExtraVo detailExtraVo = businessOrder.getDetailExtraVo();
        CharSequence transactionTargetKey = detailExtraVo != null ? detailExtraVo.getTransactionTargetKey() : null;
        if (!(transactionTargetKey == null || transactionTargetKey.length() == 0)) {
            this.binding.extraGroup.setVisibility(View.VISIBLE);
            this.binding.extraLabelText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.transactionLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append((CharSequence) DensityUtils.getString(StringIds.viewDetailLabel)));
            // A fresh listener is set on each bind, replacing any earlier one, and it captures
            // this bind's detail object.
            this.binding.extraLabelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OrderDetailExtra.openTransaction(OrderDetailExtra.this, detailExtraVo, view);
                }
            });
            anyRowShown = true;
        } else {
            this.binding.extraGroup.setVisibility(View.GONE);
        }
        CharSequence orderTypeDesc = detailExtraVo != null ? detailExtraVo.getOrderTypeDesc() : null;
        if (!(orderTypeDesc == null || orderTypeDesc.length() == 0)) {
            this.binding.extraDiscountText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.orderTypeLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append(detailExtraVo != null ? detailExtraVo.getOrderTypeDesc() : null));
            this.binding.extraDiscountText.setVisibility(View.VISIBLE);
            anyRowShown = true;
        } else {
            this.binding.extraDiscountText.setVisibility(View.GONE);
        }
        CharSequence payTypeDesc = detailExtraVo != null ? detailExtraVo.getPayTypeDesc() : null;
        if (!(payTypeDesc == null || payTypeDesc.length() == 0)) {
            this.binding.extraStatusText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.payTypeLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append(detailExtraVo != null ? detailExtraVo.getPayTypeDesc() : null));
            this.binding.extraStatusText.setVisibility(View.VISIBLE);
            anyRowShown = true;
        } else {
            this.binding.extraStatusText.setVisibility(View.GONE);
        }
        // A time row hides when the detail is missing or the time is 0.
        if (!((detailExtraVo == null || detailExtraVo.getBookTime() == 0) ? false : true)) {
            this.binding.extraAmountText.setVisibility(View.GONE);
        } else {
            // The 0L fallback is never reached here, because this branch needs a non-null detail
            // with a non-zero time.
            this.binding.extraAmountText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.bookTimeLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append((CharSequence) DateFormatUtils.formatMillis(detailExtraVo != null ? detailExtraVo.getBookTime() : 0L, "yyyy-MM-dd HH:mm:ss")));
            this.binding.extraAmountText.setVisibility(View.VISIBLE);
            anyRowShown = true;
        }
        if (!((detailExtraVo == null || detailExtraVo.getPayTime() == 0) ? false : true)) {
            this.binding.extraNoteText.setVisibility(View.GONE);
        } else {
            this.binding.extraNoteText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.payTimeLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append((CharSequence) DateFormatUtils.formatMillis(detailExtraVo != null ? detailExtraVo.getPayTime() : 0L, "yyyy-MM-dd HH:mm:ss")));
            this.binding.extraNoteText.setVisibility(View.VISIBLE);
            anyRowShown = true;
        }
        // The panel's visibility is settled here. With a success time, the row shows and visible
        // stays true; without one, visible becomes whatever anyRowShown collected. Example: an
        // empty order number and a null detail leave anyRowShown false, so the whole view goes
        // GONE.
        if (!((detailExtraVo == null || detailExtraVo.getSuccessTime() == 0) ? false : true)) {
            this.binding.extraIconText.setVisibility(View.GONE);
            visible = anyRowShown;
        } else {
            this.binding.extraIconText.setText(new SpannedText().append((CharSequence) DensityUtils.getString(StringIds.successTimeLabel)).appendWithSpan((CharSequence) ".", new SpanUtils.SizeSpan(DensityUtils.dp(16))).append((CharSequence) DateFormatUtils.formatMillis(detailExtraVo != null ? detailExtraVo.getSuccessTime() : 0L, "yyyy-MM-dd HH:mm:ss")));
            this.binding.extraIconText.setVisibility(View.VISIBLE);
        }
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Analytics tracking runs for every click, before the view check.
        AutoTrackHelper.trackViewOnClick(view);
        // Only the title text is handled here, because the transaction label has its own listener.
        // A null stored order or a null number copies an empty string and still shows the success
        // toast.
        if (Intrinsics.areEqual(view, this.binding.extraTitleText)) {
            AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
            BusinessOrder businessOrder = this.order;
            String orderNo = businessOrder != null ? businessOrder.getOrderNo() : null;
            if (orderNo == null) {
                orderNo = "";
            }
            appContextHolder.copyToClipboard(orderNo);
            ToastUtils.showToast(StringIds.copySuccessMessage);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructor) {
            this();
        }
    }
}
