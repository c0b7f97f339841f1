/*
 * Builds a filter tab bar with one tab per FilterType constant and forwards each tab pick to a
 * replaceable listener. The constructor inflates the layout and turns every enum constant into a
 * FilterItem holding its label, the constant itself and its current sort order. It hands that
 * list, with a FilterSelectListener, to the second tab. On a pick, the listener first writes the
 * tab's sort order back into the enum constant and then passes that constant to listener. Enum
 * constants are process-wide, so a sort order stored here is seen by every instance of this view,
 * including ones built later.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Keep;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsProviderFilterBinding;
import com.zendador.max.goods.detail.ui.view.GoodsDetailBaseView;
import com.zendador.max.goods.detail.widget.GoodsProviderFilterTab.FilterData;
import com.zendador.max.goods.detail.widget.GoodsProviderFilterTab.FilterItem;
import com.zendador.max.goods.detail.widget.GoodsProviderFilterTab.SortOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GoodsProviderFilterView extends GoodsDetailBaseView<Object> {

  public final GoodsLayoutGoodsProviderFilterBinding binding;

  /**
   * Called with the picked constant on each selection; starts as NoOpFilterListener.INSTANCE and
   * is read at selection time, so a listener set after construction still gets every later pick.
   */
  public Function1<? super FilterType, Unit> listener;

  public GoodsProviderFilterView(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps attributeSet, since 4 & 2 is 0, and makes the masked constructor replace
    // defStyleAttr with 0, since 4 & 4 is nonzero.
    this(context, attributeSet,0, 4, null);
  }

  public GoodsProviderFilterView(
      Context context,
      AttributeSet attributeSet,
      int defStyleAttr
  ) {
    super(context, attributeSet, defStyleAttr);
    GoodsLayoutGoodsProviderFilterBinding layoutBinding = GoodsLayoutGoodsProviderFilterBinding.inflate(LayoutInflater.from(context), this, true);
    this.binding = layoutBinding;
    this.listener = NoOpFilterListener.INSTANCE;
    FilterType[] values = FilterType.values();
    Collection filterData = new ArrayList(values.length);

    // Enum order fixes tab order: DEFAULT, SALES, COMMISSION, PRICE. Each item takes the
    // constant's current sort type, which may already differ from its initial one if an earlier
    // pick changed it.
    for(Object item : values) {
      filterData.add(new FilterItem<>(((FilterType)item).getText(), ((FilterType)item), ((FilterType)item).getSortType()));
    }
    layoutBinding.secondTab.bindData(new FilterData<>((List<FilterItem<FilterType>>) filterData), new FilterSelectListener());
  }

  public final Function1<FilterType, Unit> getListener() {
    return (Function1<FilterType, Unit>) this.listener;
  }

  public final void setListener(Function1<? super FilterType, Unit> listener) {
    this.listener = listener;
  }

  @Keep
  public enum FilterType {
    DEFAULT("综合", "rank_score", (SortOrder)null, 4, (DefaultConstructorMarker)null),
    SALES("销量", "sales_volume", (SortOrder)null, 4, (DefaultConstructorMarker)null),
    COMMISSION("佣金", "min_commission", SortOrder.DEFAULT),
    PRICE("价格", "min_suggested_price", SortOrder.DEFAULT);

    private final String text;
    private final String sort;
    /**
     * Mutable, unlike text and sort; FilterSelectListener overwrites it on each pick, and the
     * value stays on the shared constant.
     */
    private SortOrder sortType;

    public final String getText() {
      return this.text;
    }

    public final String getSort() {
      return this.sort;
    }

    public final SortOrder getSortType() {
      return this.sortType;
    }

    public final void setSortType(SortOrder sortType) {
      this.sortType = sortType;
    }

    FilterType(String text, String sort, SortOrder sortType) {
      this.text = text;
      this.sort = sort;
      this.sortType = sortType;
    }

    // Without an explicit sort type the entry starts unsorted
    FilterType(String text, String sort, SortOrder sortType, int mask, DefaultConstructorMarker marker) {
      // Example: DEFAULT passes a null sortType with mask 4; 4 & 4 is nonzero, so it is stored as
      // SortOrder.NONE. COMMISSION and PRICE skip this path and keep SortOrder.DEFAULT.
      this(text, sort, (mask & 4) != 0 ? SortOrder.NONE : sortType);
    }
  }

  private final class FilterSelectListener extends Lambda implements Function1 {
    public FilterSelectListener() {
      super(1);
    }

    @Override
    public Object invoke(Object item) {
      this.onFilterSelected((FilterItem)item);
      return Unit.INSTANCE;
    }

    public final void onFilterSelected(FilterItem<FilterType> item) {
      // The listener is fetched on every call, so swapping it through setListener needs no
      // rebinding of the tab.
      Function1 listener = GoodsProviderFilterView.this.getListener();
      Object type = item.getBean();
      ((FilterType)type).setSortType(item.getSort());
      // The sort order is stored before the callback runs, so the receiver can read it from the
      // constant through getSortType.
      listener.invoke(type);
    }
  }

  public GoodsProviderFilterView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of mask turns attributeSet into null and bit 4 turns defStyleAttr into 0; other bits
    // have no effect.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

}
