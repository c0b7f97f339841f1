/*
 * Lists cart goods in a RecyclerView with two row kinds. Rows whose meta goods type equals the
 * SELF type use one layout and holder; every other row, including rows with no meta, uses the
 * other. Each holder forwards its item and the click listener to the custom goods view inside the
 * row, which does the actual binding. setList replaces the contents and addItems appends, and both
 * refresh the whole list.
 */
package com.zendador.business.order.ui.cartgoods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.business.order.data.CartGoods;
import com.zendador.business.order.data.ECartGoodsType;
import com.zendador.business.order.widget.cart.CartGoodsCps;
import com.zendador.business.order.widget.cart.CartGoodsSelf;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.LayoutIds8;
import unnamed.ResIds;
import kotlin.Unit;

public final class CartGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CartGoods> items;
    /**
     * Captured by each holder when it is created, so reassigning this field affects only holders
     * created afterwards.
     */
    public Function1<? super CartGoods, Unit> itemClickListener;

    public final void setList(List<CartGoods> list) {
        // Clearing first makes setList a replacement; passing an empty list empties the adapter.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void addItems(List<CartGoods> list) {
        // Existing rows are kept; notifyDataSetChanged redraws all rows rather than only the
        // appended ones.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        CartGoods item = this.items.get(position);
        // A missing meta or goods type yields null and falls through to type 2.
        Integer goodsType = Optional.ofNullable(item.getMeta()).map(CartGoods.Meta::getGoodsType).orElse(null);
        if (goodsType != null && goodsType == ECartGoodsType.SELF.getType()) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates the second layout, so the two branches cover every value
        // getItemViewType returns.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds8.layoutCartGoodsCps, parent, false);
            return new Cps(view, itemClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds8.layoutCartGoodsSelf, parent, false);
            return new Self(view, itemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder. The instanceof
        // checks skip binding if the recycled holder's class does not match that type.
        switch (getItemViewType(position)) {
            case 1:
                Self selfHolder = holder instanceof Self ? (Self) holder : null;
                if (selfHolder != null) {
                    selfHolder.bind(this.items.get(position));
                }
                break;
            case 2:
                Cps cpsHolder = holder instanceof Cps ? (Cps) holder : null;
                if (cpsHolder != null) {
                    cpsHolder.bind(this.items.get(position));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public CartGoodsAdapter(Function1<? super CartGoods, Unit> listener) {
        this.itemClickListener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Holder for SELF rows; goodsView is looked up once, by the view id that both row layouts
     * share.
     */
    public static final class Self extends RecyclerView.ViewHolder {
        public final Function1<CartGoods, Unit> clickListener;
        public final CartGoodsSelf goodsView;

        public Self(View itemView, Function1<? super CartGoods, Unit> clickListener) {
            super(itemView);
            this.clickListener = (Function1<CartGoods, Unit>) clickListener;
            this.goodsView = (CartGoodsSelf) itemView.findViewById(ResIds.goodsView);
        }

        public final void bind(CartGoods item) {
            this.goodsView.bind(item, this.clickListener);
        }
    }

    /**
     * Holder for every non-SELF row, built from the second layout.
     */
    public static final class Cps extends RecyclerView.ViewHolder {
        public final Function1<CartGoods, Unit> clickListener;
        public final CartGoodsCps goodsView;

        public Cps(View itemView, Function1<? super CartGoods, Unit> clickListener) {
            super(itemView);
            this.clickListener = (Function1<CartGoods, Unit>) clickListener;
            this.goodsView = (CartGoodsCps) itemView.findViewById(ResIds.goodsView);
        }

        public final void bind(CartGoods item) {
            this.goodsView.bind(item, this.clickListener);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
