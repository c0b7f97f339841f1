/*
 * Edits the price and stock of a goods item that has one specification, through the two inputs of
 * the nested price layout. getData reads both inputs only while the view is visible and returns an
 * Entry, using zero for any value that is missing or does not parse. fillData writes an Entry back
 * into the inputs. checkWithToast and isInputValid apply the same three checks: the price is not
 * zero, the price input is not empty and the stock input is not empty. onGoodsTypeChanged sets the
 * price hint for the goods type and wires both inputs so that any edit calls the base view's input
 * listener.
 */
package com.zendador.max.goods.publish.view;

import kotlin.text.StringsKt;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishPriceBinding;
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecSingleBinding;
import com.zendador.max.goods.publish.data.GoodsType;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.GoodsPublishLimits;
import kotlin.jvm.internal.Lambda;
import unnamed.PriceUtils;
import unnamed.ResultProducer;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.GoodsPublishDialogs;

/**
 * 单规格商品（编辑价格和库存）
 */
public final class GuangShopPublishSpecSingleView extends GuangShopPublishBaseView<GuangShopPublishSpecSingleView.Entry> {
    
    /**
     * Inflated and attached to this view in the three-argument constructor; priceBinding inside it
     * holds firstInput for the price and secondInput for the stock.
     */
    public final GoodsLayoutGuangShopPublishSpecSingleBinding binding;
    
    @Override
    public Entry getData() {
        // A hidden view yields Entry(0, 0): both parsed values stay null and fall back to zero
        // below, so the text in hidden inputs never reaches the result.
        boolean visible = this.getVisibility() == View.VISIBLE;
        Long parsed = null;
        Integer parsed2 = null;
        if (visible) {
            CharSequence text = this.binding.priceBinding.firstInput.getText();
            // Null text is passed on as null, and any text that parseYuanToCents returns null for
            // becomes a price of 0.
            parsed = PriceUtils.parseYuanToCents(text == null ? null : text.toString());
        }
        if (visible) {
            CharSequence text2 = this.binding.priceBinding.secondInput.getText();
            if (text2 != null) {
                // toIntOrNull gives null for non-numeric text and for numbers outside the int
                // range, so "abc" or "99999999999" both become a stock of 0.
                parsed2 = StringsKt.toIntOrNull(text2.toString());
            }
        }
        return new Entry(parsed == null ? 0L : parsed.longValue(), parsed2 == null ? 0 : parsed2.intValue());
    }
    
    @Override
    public boolean checkWithToast() {
        GoodsLayoutGuangShopPublishPriceBinding binding = this.binding.priceBinding;
        
        // The checks run in this order and only the first failure shows a toast, so a zero price
        // with an empty stock reports only the zero price.
        if (this.isPriceZero()) {
            ToastUtils.showToast(AppResourceIds.priceZeroTip);
        } else {
            CharSequence firstText = binding.firstInput.getText();
            if (firstText == null || firstText.length() == 0) {
                ToastUtils.showToast(AppResourceIds.priceEmptyTip);
            } else {
                CharSequence secondText = binding.secondInput.getText();
                if (secondText == null || secondText.length() == 0) {
                    ToastUtils.showToast(AppResourceIds.stockEmptyTip);
                }
            }
        }
        // The result comes from isValid, which repeats the same checks, so a toast shown above
        // always pairs with a false return and no toast pairs with true.
        return this.isValid();
    }
    
    public boolean isValid() {
        return this.isInputValid();
    }
    
    /**
     * True only when the price does not parse to zero and both inputs hold at least one character;
     * the stock is not parsed here, so non-numeric stock text still counts as filled.
     */
    public final boolean isInputValid() {
        GoodsLayoutGuangShopPublishPriceBinding binding = this.binding.priceBinding;
        if (!this.isPriceZero()) {
            CharSequence text = binding.firstInput.getText();
            if (text != null && text.length() != 0) {
                text = binding.secondInput.getText();
                return text != null && text.length() != 0;
            }
            return false;
        }
        return false;
    }
    
    public final boolean isPriceZero() {
        // The price is parsed the same way as in getData, so text such as "0.00" is caught as zero
        // by this check.
        Long priceValue = PriceUtils.parseYuanToCents(
            this.binding.priceBinding.firstInput.getText() == null ? null : this.binding.priceBinding.firstInput.getText()
                .toString());
        // An empty or unparseable price gives null and is not treated as zero; an empty price is
        // left to the emptiness checks instead.
        return priceValue != null && priceValue.longValue() == 0L;
    }

    /**
     * Bit 2 of i replaces attrs with null and bit 4 replaces defStyleAttr with 0; the two-argument
     * constructor passes 4, so it keeps attrs and uses style 0.
     */
    public GuangShopPublishSpecSingleView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }
    
    @Override
    public void onGoodsTypeChanged(int type) {
        super.onGoodsTypeChanged(type);
        GoodsLayoutGuangShopPublishPriceBinding binding = this.binding.priceBinding;
        // The maximum price for the type is formatted into the hint; types other than activity and
        // own get no new hint here.
        int price = GoodsPublishLimits.INSTANCE.getMaxSkuPrice(type);
        if (type == GoodsType.GOODS_ACTIVITY.getType()) {
            binding.firstInput.setHint(DensityUtils.formatString(AppResourceIds.activityPriceHint, price));
        } else if (type == GoodsType.GOODS_OWN.getType()) {
            binding.firstInput.setHint(DensityUtils.formatString(AppResourceIds.ownPriceHint, price));
        }
        // The price input also receives the type, and both inputs are given new change listeners
        // each time this runs.
        binding.firstInput.setGoodsType(type);
        final class PriceInputListener extends Lambda implements ResultProducer {
            PriceInputListener() {
                super(0);
            }

            public final void notifyInputChanged() {
                // getInputListener is called at each edit, not when this wrapper is created.
                GuangShopPublishSpecSingleView.this.getInputListener().invoke();
            }
            
            @Override
            public Object invoke() {
                this.notifyInputChanged();
                return Unit.INSTANCE;
            }
        }
        binding.firstInput.setOnInputChanged(new PriceInputListener());
        binding = this.binding.priceBinding;
        // reset is called only on the stock input; the price input gets no reset call when the
        // type changes.
        binding.secondInput.reset();
        final class StockInputListener extends Lambda implements ResultProducer {
            StockInputListener() {
                super(0);
            }

            public final void notifyInputChanged() {
                GuangShopPublishSpecSingleView.this.getInputListener().invoke();
            }
            
            @Override
            public Object invoke() {
                this.notifyInputChanged();
                return Unit.INSTANCE;
            }
        }
        binding.secondInput.setOnInputChanged(new StockInputListener());
    }

    public GuangShopPublishSpecSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public GuangShopPublishSpecSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attach set to true adds the inflated layout as a child of this view.
        this.binding = GoodsLayoutGuangShopPublishSpecSingleBinding.inflate(LayoutInflater.from(context), this, true);
    }
    
    public void fillData(Entry data) {
        GoodsLayoutGuangShopPublishPriceBinding binding = this.binding.priceBinding;
        GoodsPublishDialogs binder = GoodsPublishDialogs.INSTANCE;
        // Each value is written by an updater that runs through runWithoutFilters with the input's
        // content child, not by setting the text directly; price goes through formatCents and
        // stock through String.valueOf.
        binder.runWithoutFilters(binding.firstInput.getContentChild(), new PriceTextUpdater(binding, data.getPrice()));
        binder.runWithoutFilters(binding.secondInput.getContentChild(), new StockTextUpdater(binding, data.getStock()));
    }

    public final GoodsLayoutGuangShopPublishSpecSingleBinding getBinding() {
        return this.binding;
    }
    
    @Override
    public boolean isRequired() {
        // Required only while shown; the parent spec view hides this view in multi-spec mode, so
        // it is not required there.
        return this.getVisibility() == View.VISIBLE;
    }
    
    /**
     * Price and stock as read from and written to the inputs; price holds the value that
     * parseYuanToCents produces and formatCents takes.
     */
    public static final class Entry {
        public final long price;
        public final int stock;
        
        public Entry(long price, int stock) {
            this.price = price;
            this.stock = stock;
        }
        
        public Entry(long price, int stock, int flags, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of flags zeroes price and bit 2 zeroes stock; the no-argument constructor
            // passes 3, which gives Entry(0, 0).
            this((flags & 1) != 0 ? 0L : price, (flags & 2) != 0 ? 0 : stock);
        }
        
        public Entry() {
            this(0L, 0, 3, null);
        }
        
        public final long getPrice() {
            return this.price;
        }
        
        public final int getStock() {
            return this.stock;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Entry)) return false;
            Entry entry = (Entry) other;
            if (this.price != entry.price) return false;
            if (this.stock != entry.stock) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            // Combines price and stock, so entries that equals treats as equal also hash alike.
            return (Long.hashCode(this.price) * 31) + Integer.hashCode(this.stock);
        }
        
        @Override
        public String toString() {
            return "Entry(price=" + this.price + ", stock=" + this.stock + ")";
        }
    }

}
