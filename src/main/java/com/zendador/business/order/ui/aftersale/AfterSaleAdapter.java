/*
 * Feeds a RecyclerView of after-sale refunds, each row drawn by an AfterSaleOrderView. setList
 * replaces the backing list and addList appends to it, and both redraw every row. Each view holder
 * gets the adapter's listener when it is created and passes it to the order view at bind time, so
 * row actions reach that one callback.
 */
package com.zendador.business.order.ui.aftersale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.business.order.data.RefundDTO;
import com.zendador.business.order.widget.aftersale.AfterSaleOrderView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import unnamed.LayoutIds8;
import unnamed.ResIds;
import kotlin.Unit;

public final class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.VH> {
    
    /**
     * Read only in onCreateViewHolder. Replacing it later reaches holders created afterwards, not
     * existing ones.
     */
    public Function2<? super Integer, Object, Unit> listener;
    
    /**
     * Owned by the adapter. Callers' lists are copied in with addAll, so later changes to those
     * lists are not seen here.
     */
    public final ArrayList<RefundDTO> items;
    
    public AfterSaleAdapter(Function2<? super Integer, Object, Unit> listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList<>();
    }
    
    public final void setList(List<RefundDTO> list) {
        items.clear();
        items.addAll(list);
        // Redraws all rows, because the whole content may have changed.
        notifyDataSetChanged();
    }
    
    public final void addList(List<RefundDTO> list) {
        items.addAll(list);
        // Appends without clearing, so repeated calls grow the list page by page. Every row is
        // still redrawn.
        notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getOrNull returns null for a position outside items instead of throwing. In that case
        // the holder keeps whatever it last showed.
        RefundDTO item = CollectionsKt.getOrNull(items, position);
        if (item != null) {
            holder.bind(item);
        }
    }
    
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds8.item_after_sale, parent, false);
        return new VH(itemView, listener);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public static final class VH extends RecyclerView.ViewHolder {
        
        public final Function2<Integer, Object, Unit> listener;
        public final AfterSaleOrderView orderView;
        
        public VH(View itemView, Function2<? super Integer, Object, Unit> listener) {
            super(itemView);
            this.listener = (Function2<Integer, Object, Unit>) listener;
            this.orderView = itemView.findViewById(ResIds.after_sale_order_view);
        }
        
        public final void bind(RefundDTO item) {
            // The order view receives the listener along with the refund, so its own controls
            // report through the adapter's callback.
            orderView.bindOrder(item, listener);
        }
    }
}
