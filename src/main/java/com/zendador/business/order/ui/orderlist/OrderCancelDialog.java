/*
 * Shows a bottom dialog that lists cancellation reasons from OrderViewModel and submits the one
 * the user picks. newInstance stores the order number and kdtId in the arguments and keeps the
 * caller's ViewModelStoreOwner; initData reads them back and asks the view model for tags.
 * autoInject observes the tag list and the update result, and initView builds the list, where a
 * tap leaves exactly one reason checked. The confirm view sends the first checked reason through
 * performOrderAction, and the update-result event then shows a toast and closes the dialog.
 */
package com.zendador.business.order.ui.orderlist;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.business.order.databinding.BoDialogOrderCancelBinding;
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel;
import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds;
import kotlin.Lazy;
import unnamed.ResIds;
import unnamed.StringIds;
import unnamed.StyleIds;
import unnamed.ToastUtils;
import unnamed.ViewModelHost;

/**
 * @des 订单取消弹窗
 */
public final class OrderCancelDialog extends GuangBaseDialogFragment<BoDialogOrderCancelBinding> implements View.OnClickListener {

    public static final Companion companion = new Companion(null);
    /**
     * Set only by newInstance and not saved in the arguments. It stays null when the dialog is
     * built any other way.
     */
    public ViewModelStoreOwner viewModelStoreOwner;
    /**
     * The backing list for the adapter. onTagsLoaded refills it, onReasonClicked changes its
     * checked flags, and onClick reads it to find the chosen reason.
     */
    public final ArrayList<CancelReason> reasons = new ArrayList<>();
    /**
     * Kotlin Lazy resolves the view model on the first getOrderViewModel call and then reuses it.
     */
    public final Lazy viewModelDelegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, OrderViewModel.class, null, null, 6, null);
    public BaseQuickAdapter<CancelReason, BaseViewHolder> adapter;
    public String orderNo;
    public Long kdtId;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null l is stored as 0, so newInstance("A1", owner, null) later gives kdtId = 0L in
         * initData, not null.
         */
        public final OrderCancelDialog newInstance(String orderNumber, ViewModelStoreOwner viewModelStoreOwner, Long l) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNumber);
            bundle.putLong("kdtId", l != null ? l.longValue() : 0L);
            OrderCancelDialog orderCancelDialog = new OrderCancelDialog();
            orderCancelDialog.viewModelStoreOwner = viewModelStoreOwner;
            orderCancelDialog.setArguments(bundle);
            return orderCancelDialog;
        }
    }

    @Override
    public int getGravity() {
        // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the screen.
        return 80;
    }

    @Override
    public int getHeight() {
        // The height is fixed at 440 dp, converted to pixels for the current density.
        return DensityUtils.dpToPx(440);
    }

    @Override
    public int getWidth() {
        // -1 is MATCH_PARENT, so the dialog spans the full width.
        return -1;
    }

    @Override
    public int getWindowAnimations() {
        return StyleIds.windowAnimations;
    }

    @Override
    public void autoInject() {
        super.autoInject();
        OrderCancelDialog dialog = this;
        // Each emitted tag list replaces the contents of reasons, so a second emission shows the
        // tags once.
        getOrderViewModel().getTagList().observe(getLLifecycleOwner(), list -> onTagsLoaded(dialog, list));
        // This is observed as an event, so each update result reaches onUpdateResult once.
        getOrderViewModel().getUpdateResult().observeEvent(getLLifecycleOwner(), ok -> onUpdateResult(dialog, ok));
    }

    /**
     * A null list is ignored and the current reasons stay on screen. Every new reason starts
     * unchecked, and the method uses adapter, so initView must have run before a list arrives.
     */
    public static final void onTagsLoaded(OrderCancelDialog dialog, List<String> list) {
        if (list == null) {
            return;
        }
        dialog.reasons.clear();
        for (String text : list) {
            CancelReason cancelReason = new CancelReason(text, false);
            dialog.reasons.add(cancelReason);
        }
        dialog.adapter.notifyDataSetChanged();
    }

    public static final void onUpdateResult(OrderCancelDialog dialog, Boolean ok) {
        // The toast text depends on ok, but the dialog is dismissed whether the update succeeded
        // or failed.
        ToastUtils.show(ok.booleanValue() ? StringIds.cancelSuccess : StringIds.cancelFailed);
        dialog.dismiss();
    }

    public static final class ReasonAdapter extends BaseQuickAdapter<CancelReason, BaseViewHolder> {

        public ReasonAdapter(int layoutResId, ArrayList<CancelReason> reasons) {
            super(layoutResId, reasons);
        }

        @Override
        public void convert(BaseViewHolder holder, CancelReason item) {
            holder.setText(ResIds.reasonTextView, item.getText());
            ((CheckBox) holder.getView(ResIds.checkBox)).setChecked(item.isChecked());
        }
    }

    public final OrderViewModel getOrderViewModel() {
        return (OrderViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public BoDialogOrderCancelBinding initViewBinding() {
        return BoDialogOrderCancelBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        // With a caller-supplied owner, the view model comes from that owner's store, so it is
        // shared with the owner's other users. Without one, it falls back to the dialog's own
        // store.
        ViewModelStoreOwner viewModelStoreOwner = this.viewModelStoreOwner;
        return viewModelStoreOwner == null ? this : viewModelStoreOwner;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // With no arguments, orderNo and kdtId stay null. When arguments exist, getLong returns 0
        // for a missing kdtId, so kdtId is non-null.
        this.orderNo = arguments != null ? arguments.getString("orderNo") : null;
        Bundle arguments2 = getArguments();
        this.kdtId = arguments2 != null ? Long.valueOf(arguments2.getLong("kdtId")) : null;
        // The tags come back through the getTagList observer registered in autoInject.
        getOrderViewModel().loadTags();
    }

    @Override
    public void initView() {
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        final ArrayList<CancelReason> reasonList = this.reasons;
        // The adapter is built over the same reasons list that onTagsLoaded and onReasonClicked
        // change.
        this.adapter = new ReasonAdapter(LayoutIds.bo_item_reason, reasonList);
        RecyclerView recyclerView = getViewBinding().recyclerView;
        recyclerView.setAdapter(this.adapter);
        OrderCancelDialog dialog = this;
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onReasonClicked(dialog, quickAdapter, view, position));
        getViewBinding().firstTextView.setOnClickListener(this);
        getViewBinding().secondTextView.setOnClickListener(this);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        Object checkedReason;
        // firstTextView only closes the dialog. secondTextView submits, and any other view does
        // nothing beyond the tracking call.
        if (Intrinsics.areEqual(v, getViewBinding().firstTextView)) {
            dismiss();
        } else if (Intrinsics.areEqual(v, getViewBinding().secondTextView)) {
            // first checked reason, if any
            Iterator it = this.reasons.iterator();
            while (true) {
                checkedReason = null;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((CancelReason) next).isChecked()) {
                    checkedReason = next;
                    break;
                }
            }
            CancelReason cancelReason = (CancelReason) checkedReason;
            // If no reason is checked, for example before any tags have loaded, a tip is shown and
            // the dialog stays open.
            if (cancelReason == null) {
                ToastUtils.show(StringIds.selectReasonTip);
                return;
            }
            OrderViewModel viewModel = getOrderViewModel();
            String orderNumber = this.orderNo;
            String text = cancelReason.getText();
            // A null reason text is sent as an empty string.
            if (text == null) {
                text = "";
            }
            // The dialog is not dismissed here. It closes only when onUpdateResult receives the
            // view model's result.
            viewModel.performOrderAction(orderNumber, text, this.kdtId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used together with the dialog theme.
        setStyle(1, StyleIds.themeStyle);
    }

    @Override
    public void onDestroyView() {
        // Removing both observers before super stops callbacks that use getViewBinding or the
        // adapter after the view is gone.
        getOrderViewModel().getUpdateResult().removeObservers(getLLifecycleOwner());
        getOrderViewModel().getTagList().removeObservers(getLLifecycleOwner());
        super.onDestroyView();
    }

    /**
     * Keeps only the clicked reason checked.
     */
    public static final void onReasonClicked(OrderCancelDialog dialog, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        for (CancelReason cancelReason : dialog.reasons) {
            cancelReason.setChecked(false);
        }
        // If i is out of range, getOrNull returns null, so every reason ends up unchecked.
        CancelReason orNull = CollectionsKt.getOrNull(dialog.reasons, i);
        if (orNull != null) {
            orNull.setChecked(true);
        }
        dialog.adapter.notifyDataSetChanged();
    }

    /**
     * This is a mutable row model. text may be null, and checked is flipped in place by
     * onReasonClicked.
     */
    public static final class CancelReason {
        public boolean checked;
        public String text;

        public CancelReason() {
            this(null, false, 3, null);
        }

        public CancelReason(String reasonText, boolean isChecked) {
            this.text = reasonText;
            this.checked = isChecked;
        }

        public final String getText() {
            return this.text;
        }

        public final void setChecked(boolean isChecked) {
            this.checked = isChecked;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        /**
         * Bit 1 of mask replaces reasonText with null and bit 2 replaces isChecked with false; mask = 3 gives (null,
         * false).
         */
        public CancelReason(String reasonText, boolean isChecked, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : reasonText, (mask & 2) != 0 ? false : isChecked);
        }
    }
}
