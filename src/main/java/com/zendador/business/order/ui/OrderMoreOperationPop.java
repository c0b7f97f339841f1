/*
 * Builds an anchored menu of operations for a business order and hands the tapped entry back to
 * the caller. Companion.show constructs the popup through XPopup. onCreate then binds the stored
 * operation list to a RecyclerView. onMoreItemClick maps a tapped position back to that list and
 * calls the listener with the operation type and a Pair2 of the operation and the order. The
 * activity, anchor, order, list and listener are captured once in the constructor and never
 * reassigned.
 */
package com.zendador.business.order.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.data.OrderOperation;
import com.zendador.max.decoration.AGDecoration;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds8;
import kotlin.jvm.functions.Function2;
import unnamed.Pair2;
import com.lxj.xpopup.animator.PopupAnimator;
import unnamed.ResIds;
import unnamed.ResourceIdsOne;
import com.lxj.xpopup.XPopup;

/**
 * Same menu as the after-sale popup but for a business order, reporting through a
 * Function2 listener, as the after-sale popup does.
 */
@SuppressLint("ViewConstructor")
public final class OrderMoreOperationPop extends AttachPopupView {
    public static final Companion Companion = new Companion();
    
    /**
     * Only exposed through getC. The popup itself is built from this activity in the constructor.
     */
    public final FragmentActivity activity;
    
    public final View view;
    
    public final BusinessOrder order;
    
    public final List<OrderOperation> list;
    
    public final Function2<? super Integer, Object, kotlin.Unit> listener;
    
    public OrderMoreOperationPop(FragmentActivity activity, View view, BusinessOrder order, List<OrderOperation> list,
            Function2<? super Integer, Object, kotlin.Unit> listener) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.order = order;
        this.list = list;
        // Kept with its wildcard type. invoke still accepts an Integer, because the first
        // parameter is declared as ? super Integer.
        this.listener = listener;
    }
    
    public final FragmentActivity getC() {
        return activity;
    }
    
    public final View getV() {
        return view;
    }
    
    public final BusinessOrder getOrder() {
        return order;
    }
    
    public final List<OrderOperation> getList() {
        return list;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(ResIds.recycler_view);
        // Rows show OrderOperation.getText and are backed by the popup's own list. A click
        // position therefore indexes the same entry that was drawn.
        BaseQuickAdapter<OrderOperation, BaseViewHolder> moreAdapter =
                new BaseQuickAdapter<OrderOperation, BaseViewHolder>(LayoutIds8.pop_more_operation, list) {
                    @Override
                    public void convert(BaseViewHolder holder, OrderOperation operation) {
                        holder.setText(ResIds.tv_operation, operation.getText());
                    }
                };
        moreAdapter.setOnItemClickListener(
                (adapter, itemView, position) -> onMoreItemClick(this, adapter, itemView, position));
        // Unlike the after-sale popup, the layout manager takes the RecyclerView's own context
        // rather than the anchor's.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // A 1 dp divider, inset 12 dp on both sides, separates rows. The sizes are converted with
        // dp2px.
        recyclerView.addItemDecoration(new AGDecoration.Builder().setHeight(DensityUtils.dp2px(1))
                .setColor(DensityUtils.getColor(ResourceIdsOne.color_divider)).setMarginLeft(DensityUtils.dp2px(12))
                .setMarginRight(DensityUtils.dp2px(12)).build());
        recyclerView.setAdapter(moreAdapter);
    }
    
    @Override
    public int getImplLayoutId() {
        return LayoutIds8.pop_more_operation;
    }
    
    @Override
    public PopupAnimator getPopupAnimator() {
        // Runs on every call before delegating. The final background is always bg_more_operation,
        // whether the menu opens above or below the anchor.
        attachPopupContainer.setBackground(new ColorDrawable(DensityUtils.getColor(ResourceIdsOne.color_popup_bg)));
        if (isShowUpToTarget()) {
            attachPopupContainer.setBackground(DensityUtils.getDrawable(DrawableIds.bg_more_operation));
        } else {
            attachPopupContainer.setBackground(DensityUtils.getDrawable(DrawableIds.bg_more_operation));
        }
        return super.getPopupAnimator();
    }
    
    /**
     * Index i must still be valid in list when the tap arrives. The type sent first and the
     * operation in the Pair2 come from the same entry, followed by the order.
     */
    public static final void onMoreItemClick(OrderMoreOperationPop pop, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        pop.listener.invoke(pop.list.get(i).getOperationType(),
                new Pair2<>(pop.list.get(i), pop.order));
    }
    
    public static final class Companion {
        
        public final void show(FragmentActivity activity, View view, BusinessOrder order, List<OrderOperation> list,
                Function2<? super Integer, Object, kotlin.Unit> listener) {
            // Each call builds and shows a fresh popup at the anchor, and it is destroyed when
            // dismissed.
            new XPopup.Builder(activity).atView(view).isDestroyOnDismiss(true).OooO(false).OooOO0O(false).OooO0oO(Boolean.FALSE)
                    .asCustom(new OrderMoreOperationPop(activity, view, order, list, listener)).show();
        }
        
        public Companion() {
            super();
        }
    }
}
