/*
 * Lets the user choose with a switch between a single specification and a list of SKUs, and shows
 * only the matching child view: singleSpecView when the switch is off and addSpecView when it is
 * on. getData, checkWithToast and isRequired all follow the switch, reading from or delegating to
 * the child for the current mode. fillData works in reverse: it picks the mode from whether the
 * Entry has SKUs and sets the switch to match, which updates visibility through the listener set
 * in the constructor.
 */
package com.zendador.max.goods.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecBinding;
import com.zendador.max.goods.publish.data.SkuInfoParam;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuangShopPublishSpecView extends GuangShopPublishBaseView<GuangShopPublishSpecView.Entry> {
    
    public final GoodsLayoutGuangShopPublishSpecBinding binding;
    
    /**
     * Carries either a price and stock or a SKU list: getData zeroes price and stock in multi mode
     * and leaves skuList null in single mode.
     */
    public static final class Entry {
        public final long price;
        public final int stock;
    
        public final List<SkuInfoParam> skuList;
    
        public Entry(long price, int stock, List<SkuInfoParam> sku) {
            this.price = price;
            this.stock = stock;
            this.skuList = sku;
        }
    
        public Entry(long price, int stock, List list, int flags, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 1, 2 and 4 of flags reset price, stock and list to 0, 0 and null; the
            // no-argument constructor passes 7, so all three take those values.
            this((flags & 1) != 0 ? 0L : price, (flags & 2) != 0 ? 0 : stock, (flags & 4) != 0 ? null : list);
        }
    
        public Entry() {
            this(0L, 0, null, 7, null);
        }
    
        public final long getPrice() {
            return this.price;
        }
    
        public final int getStock() {
            return this.stock;
        }
    
        public final List<SkuInfoParam> getSkuList() {
            return this.skuList;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Entry)) return false;
        
            Entry entry = (Entry) other;
            if (this.price != entry.price) return false;
            if (this.stock != entry.stock) return false;
            // The lists are compared with null equal to null, so two entries without SKUs match
            // whenever price and stock do.
            if (!Intrinsics.areEqual(this.skuList, entry.skuList)) return false;
        
            return true;
        }
        
        @Override
        public int hashCode() {
            int result = Long.hashCode(this.price);
        
            result = (result * 31) + Integer.hashCode(this.stock);
            result *= 31;
        
            List<SkuInfoParam> skuList = this.skuList;
            // A null list adds 0, so hashCode works for single-spec entries.
            return result + (skuList == null ? 0 : skuList.hashCode());
        }
        
        @Override
        public String toString() {
            return "Entry(price=" + this.price + ", stock=" + this.stock + ", sku=" + this.skuList + ")";
        }
    }
    
    // 开关打开时显示多规格，否则显示单规格
    public static final void onSwitchChanged(GuangShopPublishSpecView this$0, CompoundButton v, boolean isMultiSku) {
        GoodsLayoutGuangShopPublishSpecBinding binding = this$0.binding;
        // The two children always get opposite visibility, so exactly one of them is shown after
        // each switch change.
        binding.addSpecView.setVisibility(isMultiSku ? View.VISIBLE : View.GONE);
        
        binding = this$0.binding;
        binding.singleSpecView.setVisibility(isMultiSku ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the same mask rule as the single-spec view: bit 2 sets attrs to null and bit 4 sets
     * defStyleAttr to 0.
     */
    public GuangShopPublishSpecView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public GuangShopPublishSpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public GuangShopPublishSpecView(Context context, AttributeSet attr, int type) {
        super(context, attr, type);

        this.binding = GoodsLayoutGuangShopPublishSpecBinding.inflate(LayoutInflater.from(context), this, true);

        GuangShopPublishSpecView view = this;
        // CompoundButton calls this listener only when the checked state actually changes.
        this.binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(view, buttonView, isChecked));
    }
    
    @Override
    public Entry getData() {
        // Single mode uses mask 4, which copies price and stock, leaves skuList null and parses
        // the single view twice; multi mode uses mask 3, which zeroes price and stock and takes
        // the list from addSpecView.
        return !isMultiSku()
                ? new Entry(this.binding.singleSpecView.getData().getPrice(), this.binding.singleSpecView.getData().getStock(), null, 4, null)
                : new Entry(0L, 0, this.binding.addSpecView.getData(), 3, null);
    }
    
    public void fillData(Entry entry) {
        List<?> list = entry.getSkuList();
        // A null or empty list selects single mode; for example, an Entry with an empty list fills
        // the single view with its price and stock.
        boolean useMultiSku = !(list == null || list.isEmpty());
        if (useMultiSku) {
            this.binding.addSpecView.setData(entry.getSkuList());
        } else {
            this.binding.singleSpecView.fillData(new GuangShopPublishSpecSingleView.Entry(entry.getPrice(), entry.getStock()));
        }
        // Set after the data so the switch listener shows the child that was just filled; if the
        // switch already has this state, the listener does not fire and visibility stays as it
        // was.
        this.binding.switchView.setChecked(useMultiSku);
    }
    
    public final boolean isMultiSku() {
        return this.binding.switchView.isChecked();
    }

    private final GuangShopPublishBaseView<? extends Object> getSku() {
        // Both children extend GuangShopPublishBaseView, so validation and the required flag can
        // be delegated to whichever child the switch selects.
        return isMultiSku() ? this.binding.addSpecView : this.binding.singleSpecView;
    }
    
    @Override
    public boolean checkWithToast() {
        return getSku().checkWithToast();
    }

    public final GoodsLayoutGuangShopPublishSpecBinding getBinding() {
        return this.binding;
    }
    
    @Override
    public boolean isRequired() {
        return getSku().isRequired();
    }
}
