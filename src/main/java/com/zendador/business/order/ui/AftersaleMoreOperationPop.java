/*
 * Shows a small menu of after-sale operations next to an anchor view and reports the tapped one to
 * a callback supplied by the caller. Companion.show builds the XPopup attached to the anchor and
 * constructs the popup. The library then uses getImplLayoutId and onCreate, which fill a
 * RecyclerView from the stored operation list. A tap on a row goes through onMoreItemClick, which
 * looks the operation up by position in that same list and sends its type, the operation and the
 * refund to the listener.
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
import com.zendador.business.order.data.OrderOperation;
import com.zendador.business.order.data.RefundDTO;
import com.zendador.max.decoration.AGDecoration;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.DrawableIds;
import kotlin.jvm.functions.Function2;
import unnamed.LayoutIds8;
import unnamed.Pair2;
import com.lxj.xpopup.animator.PopupAnimator;
import unnamed.ResIds;
import unnamed.ResourceIdsOne;
import kotlin.Unit;
import com.lxj.xpopup.XPopup;

@SuppressLint("ViewConstructor")
public final class AftersaleMoreOperationPop extends AttachPopupView {
    public static final Companion Companion = new Companion();
    
    /**
     * Anchor view. Besides positioning the popup, its context builds the list's layout manager in
     * onCreate.
     */
    public final View view;
    
    public final RefundDTO order;
    
    public final List<OrderOperation> list;
    
    public final Function2<Integer, Object, Unit> listener;
    
    public AftersaleMoreOperationPop(FragmentActivity activity, View view, RefundDTO order, List<OrderOperation> list,
            Function2<? super Integer, Object, Unit> listener) {
        super(activity);
        this.view = view;
        this.order = order;
        this.list = list;
        // The cast only narrows the wildcard so that invoke takes an Integer. With generic erasure
        // it adds no runtime check.
        this.listener = (Function2<Integer, Object, Unit>) listener;
    }
    
    public final View getV() {
        return view;
    }
    
    public final RefundDTO getOrder() {
        return order;
    }
    
    public final List<OrderOperation> getList() {
        return list;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Looked up in the layout that getImplLayoutId names. A layout without this id would leave
        // recyclerView null, and the next call on it would fail.
        RecyclerView recyclerView = findViewById(ResIds.recycler_view);
        // Each row takes its label from OrderOperation.getText. The adapter reads the popup's own
        // list, so a row position and the click position index the same entry.
        BaseQuickAdapter<OrderOperation, BaseViewHolder> moreAdapter =
                new BaseQuickAdapter<OrderOperation, BaseViewHolder>(LayoutIds8.pop_more_operation, list) {
                    @Override
                    public void convert(BaseViewHolder holder, OrderOperation operation) {
                        holder.setText(ResIds.tv_operation, operation.getText());
                    }
                };
        moreAdapter.setOnItemClickListener(
                (adapter, itemView, position) -> onMoreItemClick(this, adapter, itemView, position));
        // Layout manager takes the context of the anchor view
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Rows are separated by a 1 dp divider, inset 12 dp on each side. dp2px converts the sizes
        // to pixels.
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
        // The background is set on every call before delegating. Whichever side isShowUpToTarget
        // reports, the final background is the bg_more_operation drawable, which replaces the
        // plain colour set first.
        attachPopupContainer.setBackground(new ColorDrawable(DensityUtils.getColor(ResourceIdsOne.color_popup_bg)));
        if (isShowUpToTarget()) {
            attachPopupContainer.setBackground(DensityUtils.getDrawable(DrawableIds.bg_more_operation));
        } else {
            attachPopupContainer.setBackground(DensityUtils.getDrawable(DrawableIds.bg_more_operation));
        }
        return super.getPopupAnimator();
    }
    
    /**
     * Position indexes the popup's own list, so the list must not change while the popup is
     * showing; the type is sent as the first argument, the operation and the order in the pair.
     */
    public static final void onMoreItemClick(AftersaleMoreOperationPop pop, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        pop.listener.invoke(pop.list.get(i).getOperationType(),
                new Pair2<>(pop.list.get(i), pop.order));
    }
    
    public static final class Companion {
        
        public final void show(FragmentActivity activity, View view, RefundDTO order, List<OrderOperation> list,
                Function2<? super Integer, Object, Unit> listener) {
            // Each call builds a new popup, and it is destroyed on dismiss, so nothing carries
            // over between shows. The three remaining builder flags are given false.
            new XPopup.Builder(activity).atView(view).isDestroyOnDismiss(true).OooO(false).OooOO0O(false).OooO0oO(Boolean.FALSE)
                    .asCustom(new AftersaleMoreOperationPop(activity, view, order, list, listener)).show();
        }
        
        public Companion() {
            super();
        }
    }
}
