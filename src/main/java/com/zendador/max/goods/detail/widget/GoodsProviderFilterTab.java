/*
 * A TabLayout whose tabs each carry a FilterItem and show a custom label plus a pair of sort
 * arrows, with each tap flipping that tab's sort direction. bindData stores the FilterData in the
 * shared data field, attaches one selection listener, then builds the tabs with populate, so tab
 * position i maps to list index i through getItem. On select or reselect, toggleSort advances the
 * item's SortOrder and repaints the tab, then dispatchSelected passes the item to the caller's
 * callback. On unselect, the item's order is reset and its tab is restyled as normal. The caller's
 * FilterItem objects are mutated in place, so they always hold the current order.
 */
package com.zendador.max.goods.detail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zendador.max.goods.databinding.GoodsLayoutTabFilterBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ColorRes3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * 可切换排序方向的筛选 tab
 */

public final class GoodsProviderFilterTab extends TabLayout {

    /**
     * Order that a DEFAULT item moves to on its first tap in toggleSort.
     */
    public final SortOrder defaultSort = SortOrder.DESC;

    /**
     * Read by getItem and by every listener callback. It is null until bindData or setData runs,
     * and while it is null getItem returns null, so callbacks leave items untouched.
     */
    public FilterData<?> data;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0 before
     * delegating. The two-argument constructor passes 4, so it always ends up with defStyleAttr 0.
     */
    public GoodsProviderFilterTab(Context context,AttributeSet attrs,int defStyleAttr,int mask,DefaultConstructorMarker marker) {
        this(context,(mask & 2) != 0 ? null : attrs,(mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GoodsProviderFilterTab(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public GoodsProviderFilterTab(Context context,AttributeSet attrs) {
        this(context,attrs,0,4,null);
    }

    /**
     * DEFAULT shows both arrows unhighlighted and becomes defaultSort when tapped. ASC and DESC
     * alternate on each tap. NONE never changes on tap and hides the arrow group.
     */
    public enum SortOrder {
        DEFAULT, ASC, DESC, NONE
    }

    public static final class FilterItem<T> {

        public final T bean;

        /**
         * Rewritten by the tab listener on every select, reselect and unselect.
         */
        public SortOrder sort;

        public final String text;


        public FilterItem(String text,T bean,SortOrder sort) {
            this.text = text;
            this.bean = bean;
            this.sort = sort;
        }

        public final T getBean() {
            return this.bean;
        }

        public final SortOrder getSort() {
            return this.sort;
        }

        public final String getText() {
            return this.text;
        }

        public final void setSort(SortOrder sortOrder) {
            this.sort = sortOrder;
        }

        /**
         * Equality and hashCode both include sort, so an item's hash changes whenever its order is
         * toggled.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FilterItem)) {
                return false;
            }
            FilterItem filterItem = (FilterItem) object;
            if (!Intrinsics.areEqual(this.text,filterItem.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bean,filterItem.bean)) {
                return false;
            }
            return this.sort == filterItem.sort;
        }

        @Override
        public int hashCode() {
            int n = this.text.hashCode() * 31;
            T t = this.bean;
            return (((n + (t == null ? 0 : t.hashCode())) * 31) + this.sort.hashCode());
        }

        @Override
        public String toString() {
            return "Item(text=" + this.text + ", bean=" + this.bean + ", sort=" + this.sort + ')';
        }
    }


    /**
     * Holds the items in tab order; after populate, index i in items is tab position i.
     */
    public static final class FilterData<T> {

        public final List<FilterItem<T>> items;


        public FilterData(List<FilterItem<T>> list) {
            this.items = list;
        }

        public final List<FilterItem<T>> getItems() {
            return this.items;
        }

    }


    /**
     * Returns null when no data is bound or i is out of range; for example, with three items both
     * getItem(3) and getItem(-1) yield null instead of throwing.
     */
    public final FilterItem<?> getItem(int i) {
        List items;
        FilterData<?> filterData = this.data;
        if (filterData != null && (items = filterData.getItems()) != null) {
            return (FilterItem) CollectionsKt.getOrNull(items,i);
        }
        return null;
    }

    /**
     * data is assigned before tabs are built so that listener callbacks can resolve items by
     * position. Each call adds a further listener, and earlier ones stay attached.
     */
    public final <T> void bindData(FilterData<T> filterData,final Function1<? super FilterItem<T>,Unit> function1) {
        this.data = filterData;
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {
                // Reselecting the current tab also toggles, so repeated taps flip between ASC and
                // DESC and fire the callback each time.
                GoodsProviderFilterTab.this.toggleSort(tab);
                GoodsProviderFilterTab.this.dispatchSelected(tab,function1);
            }

            @Override
            public void onTabSelected(Tab tab) {
                GoodsProviderFilterTab.this.toggleSort(tab);
                GoodsProviderFilterTab.this.dispatchSelected(tab,function1);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                final GoodsProviderFilterTab filterTab = GoodsProviderFilterTab.this;
                final int position = tab != null ? tab.getPosition() : 0;
                // Example: an ASC or DESC item returns to DEFAULT here, while a DEFAULT or NONE
                // item becomes NONE.
                final FilterItem item = filterTab.getItem(position);
                if (item != null) {
                    item.setSort((item.getSort() == SortOrder.DESC || item.getSort() == SortOrder.ASC) ? SortOrder.DEFAULT : SortOrder.NONE);
                }
                if (tab != null) {
                    final View customView = tab.getCustomView();
                    if (customView != null) {
                        final GoodsLayoutTabFilterBinding binding = GoodsLayoutTabFilterBinding.bind(customView);
                        // Resets the label typeface and color and greys both arrows, clearing the
                        // tinting that toggleSort applied.
                        binding.labelText.setTypeface(Typeface.DEFAULT);
                        binding.labelText.setTextColor(DensityUtils.getColor(ColorRes3.tabNormalText));
                        // The arrows stay shown only for sortable items.
                        boolean hideFilter = (item != null ? item.getSort() : null) == SortOrder.NONE;
                        binding.filterGroup.setVisibility(hideFilter ? View.GONE : View.VISIBLE);
                        binding.firstIcon.setColorFilter(DensityUtils.getColor(ColorRes3.sortIconNormal));
                        binding.secondIcon.setColorFilter(DensityUtils.getColor(ColorRes3.sortIconNormal));
                    }
                }
            }
        });
        populate(filterData.getItems());
    }

    /**
     * A null tab counts as position 0. The callback runs only when getItem finds an item at that
     * position.
     */
    public final <T> void dispatchSelected(Tab tab,Function1<? super FilterItem<T>,Unit> function1) {
        int position = 0;
        if (tab != null) {
            position = tab.getPosition();
        }
        FilterItem found = getItem(position);
        FilterItem item = found;
        if (found == null) {
            item = null;
        }
        if (item == null) {
            return;
        }
        ((Function1) function1).invoke(item);
    }

    /**
     * Rebuilds all tabs from scratch. Each tab gets its own inflated view whose arrow group is
     * visible only when the item's sort is not NONE.
     */
    public final <T> void populate(List<FilterItem<T>> list) {
        removeAllTabs();
        int index = 0;
        for (Object next : list) {
            int index2 = index + 1;
            // Throws if the position counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FilterItem filterItem = (FilterItem) next;
            Tab tab = newTab();
            GoodsLayoutTabFilterBinding binding = GoodsLayoutTabFilterBinding.inflate(LayoutInflater.from(getContext()));
            binding.labelText.setText(filterItem.getText());
            // The custom view is set before addTab, so getCustomView already returns it for any
            // selection callback on this tab.
            tab.setCustomView(binding.getRoot());
            binding.filterGroup.setVisibility(filterItem.getSort() != SortOrder.NONE ? View.VISIBLE : View.GONE);
            addTab(tab);
            index = index2;
        }
    }

    /**
     * Trace from DEFAULT: the first tap gives DESC (defaultSort), the next gives ASC, then DESC
     * again. An item in NONE stays NONE.
     */
    public final void toggleSort(Tab tab) {
        SortOrder sortOrder = null;
        FilterItem<?> item = getItem(tab != null ? tab.getPosition() : 0);
        if (item != null) {
            SortOrder sort = item.getSort();
            switch (sort) {
                case DEFAULT:
                    sortOrder = this.defaultSort;
                    break;
                case NONE:
                    sortOrder = SortOrder.NONE;
                    break;
                case ASC:
                    sortOrder = SortOrder.DESC;
                    break;
                case DESC:
                    sortOrder = SortOrder.ASC;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            item.setSort(sortOrder);
        }
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                GoodsLayoutTabFilterBinding binding = GoodsLayoutTabFilterBinding.bind(customView);
                // The label is highlighted even when no item is found for the tab.
                binding.labelText.setTextColor(DensityUtils.getColor(ColorRes3.tabHighlight));
                if (item != null) {
                    binding.filterGroup.setVisibility(item.getSort() != SortOrder.NONE ? View.VISIBLE : View.GONE);
                    // ASC tints the first arrow and DESC tints the second with the highlight
                    // color, leaving the other arrow normal. NONE hides the first arrow instead of
                    // tinting it.
                    switch (item.getSort()) {
                        case DEFAULT:
                            binding.firstIcon.setColorFilter(DensityUtils.getColor(ColorRes3.sortIconNormal));
                            binding.secondIcon.setColorFilter(DensityUtils.getColor(ColorRes3.sortIconNormal));
                            break;
                        case NONE:
                            binding.firstIcon.setVisibility(View.GONE);
                            break;
                        case ASC:
                            binding.firstIcon.setColorFilter(DensityUtils.getColor(ColorRes3.tabHighlight));
                            binding.secondIcon.setColorFilter(DensityUtils.getColor(ColorRes3.sortIconNormal));
                            break;
                        case DESC:
                            binding.secondIcon.setColorFilter(DensityUtils.getColor(ColorRes3.tabHighlight));
                            binding.firstIcon.setColorFilter(DensityUtils.getColor(ColorRes3.sortIconNormal));
                            break;
                    }
                }
            }
        }
    }


    public final FilterData<?> getData() {
        return this.data;
    }

    public final void setData(FilterData<?> filterData) {
        this.data = filterData;
    }
}
