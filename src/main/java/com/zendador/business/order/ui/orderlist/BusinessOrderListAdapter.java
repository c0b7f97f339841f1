/*
 * Keeps a page's list of business orders and drives a RecyclerView of them, choosing one of five
 * row holders per order from the order type in its extra. Callers fill the list with setList or
 * appendOrders, then patch single rows by order number or inner business number. Each patch
 * changes the backing list first and only then sends the matching notify call, so adapter
 * positions stay equal to list indexes. Star and remark edits send a string payload that
 * onBindViewHolder turns into a partial refresh, while every other change falls through to a full
 * bind. Each holder gets the click listener, and CPS and self rows also get the page scope.
 */
package com.zendador.business.order.ui.orderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.data.EGuangOrderType;
import com.zendador.business.order.data.OrderExtra;
import com.zendador.business.order.data.OrderOperation;
import com.zendador.business.order.data.StockSource;
import com.zendador.business.order.widget.cps.CpsOrderItemView;
import com.zendador.business.order.widget.luckybag.LuckyBagOrderItemView;
import com.zendador.business.order.widget.pca.PcaOrderView;
import com.zendador.business.order.widget.sample.SampleOrderView;
import com.zendador.business.order.widget.self.SelfOrderItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds8;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ResIds;
import unnamed.TrackHelper;
import kotlin.Unit;

public final class BusinessOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Scope handed to the CPS and self row views on each bind; the adapter itself only stores it
     * and exposes it to the inner holders.
     */
    public final CoroutineScope pageTracker;
    /**
     * Copied into each holder when it is created, so assigning a new listener here later reaches
     * only holders created afterward.
     */
    public Function2<? super Integer, Object, Unit> itemClickListener;
    /**
     * Backing list for every adapter position; each mutator edits it before notifying, which keeps
     * indexes and positions in step.
     */
    public final ArrayList<BusinessOrder> orders = new ArrayList<>();

    static {
        new Companion(null);
    }

    public BusinessOrderListAdapter(CoroutineScope pageTracker, Function2<? super Integer, Object, Unit> itemClickListener) {
        super();

        this.pageTracker = pageTracker;
        this.itemClickListener = itemClickListener;
    }

    public final CoroutineScope getPageTracker() {
        return pageTracker;
    }

    public final void appendOrders(List<BusinessOrder> orders) {
        // Start is read before addAll, so the inserted range begins at the old end: with 10 rows
        // and 5 new orders the notify covers positions 10 to 14.
        int start = this.orders.size();
        this.orders.addAll(orders);
        notifyItemRangeInserted(start, orders.size());
    }

    /**
     * Removes the first row whose extra carries a non-empty order number equal to orderNo and
     * returns how many rows remain. Rows without an extra or with a blank number never match, so a
     * null or empty orderNo removes nothing. With rows A, B, C and B's number, index 1 goes and 2
     * is returned.
     */
    public final int removeByOrderNo(String orderNo) {
        int index = -1;
        int tempIndex = 0;
        for (BusinessOrder order : this.orders) {
            String extraOrderNo = order.getExtra() != null ? order.getExtra().getOrderNo() : null;
            if (extraOrderNo != null && extraOrderNo.length() != 0 && Intrinsics.areEqual(extraOrderNo, orderNo)) {
                index = tempIndex;
                break;
            }
            tempIndex++;
        }
        // Removal runs after the loop has ended, so the list is not changed while its for-each
        // iterator is in use.
        if (index != -1) {
            this.orders.remove(index);
            notifyItemRemoved(index);
        }

        return this.orders.size();
    }

    /**
     * Matches on the order's own order number, not the extra's number used by removeByOrderNo and
     * replaceByOrderNo; returns the first match, or null for a null or empty key or when nothing
     * matches.
     */
    public final BusinessOrder findByOrderNo(String reqOrderNo) {
        if (reqOrderNo == null || reqOrderNo.isEmpty()) return null;
        int index = -1;
        int tempIndex = 0;
        Iterator<BusinessOrder> iterator = this.orders.iterator();
        // The loop exits through break either on the first match, with index set, or once the
        // iterator runs out, with index left at -1.
        while (true) {
            if (iterator.hasNext()) {
                BusinessOrder order = iterator.next();
                if (!Intrinsics.areEqual(order.getOrderNo(), reqOrderNo)) {
                    ++tempIndex;
                    continue;
                }

                index = tempIndex;
            }
            break;
        }
        return index != -1 ? this.orders.get(index) : null;
    }

    /**
     * Replaces the whole content and sends a full refresh, so no per-item animations run; the
     * elements are copied into the adapter's own list.
     */
    public final void setList(List<BusinessOrder> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Same as removeByOrderNo but keyed on the extra's inner business number; the remaining row
     * count is returned whether or not a row was removed.
     */
    public final int removeByInnerBizNo(String innerBizNo) {
        int index = -1;
        int tempIndex = 0;
        Iterator<BusinessOrder> iterator = this.orders.iterator();
        // The tail of this loop runs once: after the first match or the end of the iteration it
        // removes the found row, if any, and returns.
        while (true) {

            if (iterator.hasNext()) {
                BusinessOrder order = iterator.next();
                String orderInnerBizNo = order.getExtra() != null ? order.getExtra().getInnerBizNo() : null;
                if (orderInnerBizNo == null || orderInnerBizNo.length() == 0 || !Intrinsics.areEqual(orderInnerBizNo, innerBizNo)) {
                    ++tempIndex;
                    continue;
                }

                index = tempIndex;

            }

            int dataTotal;

            if (index != -1) {
                this.orders.remove(index);
                this.notifyItemRemoved(index);
                dataTotal = this.orders.size();

            } else {
                dataTotal = this.orders.size();
            }

            return dataTotal;

        }

    }

    /**
     * Swaps the given order into the row whose non-empty inner business number equals the new
     * order's; if the new order has no extra or no number, no row matches and nothing changes.
     */
    public final void replaceByInnerBizNo(BusinessOrder order) {
        int index = -1;
        int tempIndex = 0;
        Iterator<BusinessOrder> iterator = this.orders.iterator();
        while (true) {
            if (iterator.hasNext()) {
                BusinessOrder orderOrigin = iterator.next();
                String originInnerBizNo = orderOrigin.getExtra() != null ? orderOrigin.getExtra().getInnerBizNo() : null;
                if ((originInnerBizNo == null || originInnerBizNo.length() == 0) || !Intrinsics.areEqual(originInnerBizNo, order.getExtra() != null ? order.getExtra().getInnerBizNo() : null)) {
                    ++tempIndex;
                    continue;
                }

                index = tempIndex;
            }

            if (index != -1) {
                this.orders.set(index, order);
                // No payload is sent, so binding reaches the full bind path and the row redraws
                // from the new object.
                this.notifyItemChanged(index);
            }

            return;
        }

    }

    /**
     * Sets the star flag on the first row whose own order number matches, then notifies with the
     * starStatus payload so that only the star is refreshed, not the whole row.
     */
    public final void updateStarred(String orderNo, boolean starred) {
        if (orderNo == null || orderNo.length() == 0) return;
        int index = -1;
        int tempIndex = 0;
        Iterator<BusinessOrder> iterator = this.orders.iterator();
        while (true) {

            if (iterator.hasNext()) {
                BusinessOrder order = iterator.next();
                if (!Intrinsics.areEqual(order.getOrderNo(), orderNo)) {
                    ++tempIndex;
                    continue;
                }

                index = tempIndex;
            }

            if (index != -1) {
                BusinessOrder found = this.orders.get(index);
                found.setStarred(starred);
                this.notifyItemChanged(index, "starStatus");

            }

            return;
        }
    }

    /**
     * Stores the remark on the first row whose own order number matches; a null or empty order
     * number returns at once.
     */
    public final void updateRemark(String orderNo, String remark) {
        if (orderNo == null || orderNo.length() == 0) return;
        int index = -1;
        int tempIndex = 0;
        Iterator<BusinessOrder> iterator = this.orders.iterator();
        while (true) {
            if (iterator.hasNext()) {
                BusinessOrder order = iterator.next();
                if (!Intrinsics.areEqual(order.getOrderNo(), orderNo)) {
                    ++tempIndex;
                    continue;
                }

                index = tempIndex;
            }

            if (index != -1) {
                BusinessOrder found = this.orders.get(index);
                found.setSelfOrderRemark(remark);
                // The orderRemark payload is acted on only by self rows; any other holder at this
                // position keeps its current view.
                this.notifyItemChanged(index, "orderRemark");

            }

            return;
        }
    }

    /**
     * Like replaceByInnerBizNo, but matches the extra's order number against the new order's.
     */
    public final void replaceByOrderNo(BusinessOrder order) {
        int index = -1;
        int tempIndex = 0;
        Iterator<BusinessOrder> iterator = this.orders.iterator();
        while (true) {

            if (iterator.hasNext()) {
                BusinessOrder orderItem = iterator.next();
                String itemOrderNo = orderItem.getExtra() != null ? orderItem.getExtra().getOrderNo() : null;
                if ((itemOrderNo == null || itemOrderNo.length() == 0) || !Intrinsics.areEqual(itemOrderNo, order.getExtra() != null ? order.getExtra().getOrderNo() : null)) {
                    ++tempIndex;
                    continue;
                }

                index = tempIndex;
            }

            if (index != -1) {
                this.orders.set(index, order);
                this.notifyItemChanged(index);
            }

            return;
        }

    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        OrderExtra extra = this.orders.get(position).getExtra();
        Integer orderType = extra != null ? extra.getGuangOrderType() : null;

        if (orderType == null || orderType != EGuangOrderType.CPS.getType()) {
            if (orderType == null || orderType != EGuangOrderType.SAMPLE.getType()) {
                if (orderType == null || orderType != EGuangOrderType.EXCHANGE.getType()) {
                    if (orderType == null || orderType != EGuangOrderType.LUCKYBAG.getType()) {
                        // orderType is non-null here, so extra is non-null too and getPcaType is
                        // called on a real object.
                        if (orderType != null && orderType == EGuangOrderType.PCA.getType()) {
                            if (extra.getPcaType() != StockSource.SUPPLIER.getType())
                                return 6;
                            // PCA orders from a supplier share the sample layout
                            return 3;
                        }
                        return 2;
                    }
                    return 5;
                }
                return 4;
            }

            return 3;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        Object payload = CollectionsKt.firstOrNull(payloads);
        String flag = payload != null ? payload.toString() : null;
        // starStatus refreshes only the star on CPS and self rows; other holder types keep their
        // current view.
        if (Intrinsics.areEqual(flag, "starStatus")) {
            CpsVH cpsHolder = viewHolder instanceof CpsVH ? (CpsVH) viewHolder : null;
            if (cpsHolder != null) {
                cpsHolder.refreshStar();
            }

            SelfVH selfHolder = viewHolder instanceof SelfVH ? (SelfVH) viewHolder : null;
            if (selfHolder != null) {
                selfHolder.refreshStar();
            }

        } else if (Intrinsics.areEqual(flag, "orderRemark")) {
            SelfVH selfHolder = viewHolder instanceof SelfVH ? (SelfVH) viewHolder : null;
            if (selfHolder != null) {
                selfHolder.refreshRemark();
            }

        } else {
            // Falls back to the two-argument overload, which rebinds the whole row.
            this.onBindViewHolder(viewHolder, position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getOrNull keeps an out-of-range position from throwing; the holder classes are distinct
        // final types, so at most one of the bindOrder calls below runs.
        BusinessOrder order = CollectionsKt.getOrNull(this.orders, position);
        if (order != null) {
            CpsVH cpsHolder = holder instanceof CpsVH ? (CpsVH) holder : null;
            if (cpsHolder != null) {
                cpsHolder.bindOrder(order);
            }

            SelfVH selfHolder = holder instanceof SelfVH ? (SelfVH) holder : null;
            if (selfHolder != null) {
                selfHolder.bindOrder(order);
            }

            SampleVH sampleHolder = holder instanceof SampleVH ? (SampleVH) holder : null;
            if (sampleHolder != null) {
                sampleHolder.bindOrder(order);
            }

            LuckyBagVH luckyBagHolder = holder instanceof LuckyBagVH ? (LuckyBagVH) holder : null;
            if (luckyBagHolder != null) {
                luckyBagHolder.bindOrder(order);
            }

            PcaVH pcaHolder = holder instanceof PcaVH ? (PcaVH) holder : null;
            if (pcaHolder != null) {
                pcaHolder.bindOrder(order);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder;
        if (viewType != 1) {
            if (viewType != 3) {
                View view;
                if (viewType != 4) {
                    if (viewType != 5) {
                        if (viewType != 6) {
                            view = LayoutInflater.from(context).inflate(LayoutIds8.selfOrderItem, parent, false);
                            holder = new SelfVH(view, this.itemClickListener);
                        } else {
                            view = LayoutInflater.from(context).inflate(LayoutIds8.pcaOrderItem, parent, false);
                            holder = new PcaVH(view, this.itemClickListener);
                        }
                    } else {
                        view = LayoutInflater.from(context).inflate(LayoutIds8.luckyBagOrderItem, parent, false);
                        holder = new LuckyBagVH(view, this.itemClickListener);
                    }
                } else {
                    view = LayoutInflater.from(context).inflate(LayoutIds8.sampleOrderItem, parent, false);
                    holder = new SampleVH(view, this.itemClickListener, 1);
                }
            } else {
                View view = LayoutInflater.from(context).inflate(LayoutIds8.sampleOrderItem, parent, false);
                // Example: mask 4 gives 4 & 4, which is non-zero, so the helper constructor
                // replaces the null source type with 0.
                holder = new SampleVH(view, this.itemClickListener, null, 4, null);
            }
        } else {
            // the CPS row (bo_cps_order_list_item) holds one CpsOrderItemView
            View view = LayoutInflater.from(context).inflate(LayoutIds8.cpsOrderListItem, parent, false);
            holder = new CpsVH(view, this.itemClickListener);
        }

        return holder;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner rather than static because bindOrder reads the adapter's page scope.
     */
    public final class CpsVH extends RecyclerView.ViewHolder {
        public final Function2<Integer, Object, Unit> clickListener;
        public final CpsOrderItemView orderView;

        public final void bindOrder(BusinessOrder order) {
            CpsOrderItemView view = this.orderView;
            // findViewById returns null when the inflated row lacks that id; bind and refresh are
            // then skipped rather than throwing.
            if (view != null) {
                view.bind(order, this.clickListener, BusinessOrderListAdapter.this.getPageTracker());

            }
        }

        public final void refreshStar() {
            CpsOrderItemView view = this.orderView;
            if (view != null) {
                view.updateStarred();

            }
        }

        public CpsVH(View itemView, Function2<? super Integer, Object, Unit> clickListener) {
            super(itemView);
            // Unchecked cast that narrows the listener's declared argument type; the same
            // reference the adapter holds is stored.
            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.orderView = (CpsOrderItemView) itemView.findViewById(ResIds.appOrderItem);
        }
    }

    /**
     * Also inner for the page scope; it is the only holder that reacts to both the star and the
     * remark payloads.
     */
    public final class SelfVH extends RecyclerView.ViewHolder {

        public final Function2<Integer, Object, Unit> clickListener;

        public final SelfOrderItemView orderView;

        public final void bindOrder(BusinessOrder order) {
            SelfOrderItemView view = this.orderView;
            if (view != null) {
                view.bindOrder(order, this.clickListener, BusinessOrderListAdapter.this.getPageTracker());

            }

        }

        public final void refreshRemark() {
            SelfOrderItemView view = this.orderView;
            if (view != null) {
                view.updateRemark();

            }

        }

        public final void refreshStar() {
            SelfOrderItemView view = this.orderView;
            if (view != null) {
                view.refreshStarred();

            }

        }

        public SelfVH(View itemView, Function2<? super Integer, Object, Unit> clickListener) {
            super(itemView);
            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.orderView = (SelfOrderItemView) itemView.findViewById(ResIds.orderItemView);

        }

    }

    /**
     * Static, because lucky bag rows get only the order and the listener, not the page scope.
     */
    public static final class LuckyBagVH extends RecyclerView.ViewHolder {

        public final Function2<Integer, Object, Unit> clickListener;

        public final LuckyBagOrderItemView orderView;

        public final void bindOrder(BusinessOrder order) {
            LuckyBagOrderItemView view = this.orderView;
            if (view != null) {
                view.bindOrder(order, this.clickListener);

            }
        }

        public LuckyBagVH(View itemView, Function2<? super Integer, Object, Unit> clickListener) {
            super(itemView);

            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.orderView = (LuckyBagOrderItemView) itemView.findViewById(ResIds.luckyBagOrderView);
        }
    }

    /**
     * Sample layout holder, also used for exchange rows and supplier PCA rows; sourceType is fixed
     * at creation and passed to the sample view on each bind.
     */
    public static final class SampleVH extends RecyclerView.ViewHolder {
        public final Function2<Integer, Object, Unit> clickListener;

        public final Integer sourceType;

        public final SampleOrderView orderView;

        // sourceType falls back to 0 when bit 4 of the mask is set
        public SampleVH(View itemView, Function2 clickListener, Integer sourceType, int mask, DefaultConstructorMarker marker) {
            this(itemView, clickListener, (mask & 4) != 0 ? Integer.valueOf(0) : sourceType);
        }

        public final void bindOrder(BusinessOrder order) {
            SampleOrderView view = this.orderView;
            if (view != null) {
                view.bind(order, this.clickListener, this.sourceType);
            }

            // the modify-address button is tracked only when operation 1013 is offered
            Iterable operations = order.getOperations();
            boolean hasModifyAddress;
            // A null operations list counts as not offering the operation.
            if (operations != null) {
                search:
                {
                    Iterator iterator = operations.iterator();

                    while (iterator.hasNext()) {
                        OrderOperation operation = (OrderOperation) iterator.next();
                        if (operation.getOperationType() == 1013) {
                            hasModifyAddress = true;
                            break search;
                        }
                    }

                    hasModifyAddress = false;
                }
            } else {
                hasModifyAddress = false;
            }

            // Holders are recycled, so the track is cleared when the new order lacks the
            // operation; otherwise a tag set for an earlier order would stay on the reused view.
            if (hasModifyAddress) {
                TrackHelper.setTrackWithDefaults(this.itemView, "modify_address_btn", "SamplePage", null, null, null, null, 60, null);
            } else {
                TrackHelper.clearTrack(this.itemView);
            }

        }

        /**
         * Main constructor; the five-argument one above only fills in the default source type
         * before delegating here.
         */
        public SampleVH(View itemView, Function2<? super Integer, Object, Unit> clickListener, Integer sourceType) {
            super(itemView);

            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.sourceType = sourceType;
            this.orderView = (SampleOrderView) itemView.findViewById(ResIds.sampleOrderView);
        }

    }

    /**
     * Static like the lucky bag holder; it binds only the order and the listener.
     */
    public static final class PcaVH extends RecyclerView.ViewHolder {

        public final Function2<Integer, Object, Unit> clickListener;

        public final PcaOrderView orderView;

        public final void bindOrder(BusinessOrder order) {
            PcaOrderView view = this.orderView;
            if (view != null) {
                view.bindOrder(order, this.clickListener);

            }
        }

        public PcaVH(View itemView, Function2<? super Integer, Object, Unit> clickListener) {
            super(itemView);

            this.clickListener = (Function2<Integer, Object, Unit>) clickListener;
            this.orderView = (PcaOrderView) itemView.findViewById(ResIds.pcaOrderView);
        }
    }

}
