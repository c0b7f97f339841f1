/*
 * Shows GoodsDetailListItem entries in a RecyclerView and switches between list and skeleton
 * through a SkeletonHelper that is built lazily. The constructor sets up the adapter, its click
 * navigation, the layout manager and the empty view. bindData replaces the list, appendItems adds
 * pages, and paging is exposed through getLoadMoreModule. As an IConsecutiveScroller it reports
 * its RecyclerView as its only scrolling child, so an outer consecutive scroll layout can scroll
 * it in line with sibling views.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import kotlin.LazyKt;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsLayoutGoodsProviderItemBinding;
import com.zendador.max.goods.detail.adapter.GoodsDetailMoreAdapter;
import com.zendador.max.goods.detail.data.bean.GoodsDetailListItem;
import com.zendador.max.goods.detail.ui.view.GoodsDetailBaseView;
import com.zendador.max.widget.recycleview.StateStaggeredGridLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import unnamed.Navigator2;
import com.donkingliang.consecutivescroller.IConsecutiveScroller;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;

public final class GoodsProviderItemView extends GoodsDetailBaseView<List<? extends GoodsDetailListItem>> implements IConsecutiveScroller {
  /**
   * Horizontal spacing for the list decoration, computed once in the static block from
   * DensityUtils.getDp(9).
   */
  public static final int itemSpacing;
  /**
   * Holds the SkeletonHelper. It is built on first use, which must come after binding is set,
   * because the factory reads getBinding().getRoot().
   */
  public final Lazy stateHolder;
  public final GoodsLayoutGoodsProviderItemBinding binding;
  public final GoodsDetailMoreAdapter adapter;

  public GoodsProviderItemView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet,0, 4, null);
  }

  public GoodsProviderItemView(
      Context context,
      AttributeSet attributeSet,
      int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // Creating the lazy before binding is assigned is fine, because nothing is evaluated until
    // getStateHolder first runs.
    this.stateHolder = LazyKt.lazy(new StateHolderFactory());
    this.binding = GoodsLayoutGoodsProviderItemBinding.inflate(LayoutInflater.from(context), this, true);
    this.adapter = new GoodsDetailMoreAdapter();

    this.adapter.setOnItemClickListener((adapter, view, position) -> {
      // Looks up the item by the clicked position in the adapter's current data; an item with a
      // null target key does nothing on click.
      String target = this.adapter.getData().get(position).getTargetKey();
      if (target != null) {
        Navigator2.navigate(Navigator2.INSTANCE, context, target, null, 0, 0, 0, 0, 124, null);
      }
    });

    RecyclerView recyclerView = this.binding.recyclerView;

    recyclerView.setLayoutManager(new StateStaggeredGridLayoutManager(2, 1));

    // The adapter shows this view whenever its data is empty.
    this.adapter.setEmptyView(EmptyStateHelper.Companion.createEmptyViewWithDesc(context, EmptyStateHelper.Companion.getPageType1()));

    recyclerView.setAdapter(this.adapter);
  }

  public final void showLoading() {
    // SkeletonHelper's state 1 shows the content (the list); state 5 shows the skeleton.
    getStateHolder().setState(1);
  }

  public final void showEmpty() {
    getStateHolder().setState(5);
  }

  public final BaseLoadMoreModule getLoadMoreModule() {
    return this.adapter.getLoadMoreModule();
  }

  private final SkeletonHelper getStateHolder() {
    return (SkeletonHelper)this.stateHolder.getValue();
  }

  public final GoodsLayoutGoodsProviderItemBinding getBinding() {
    return this.binding;
  }

  public final void addFooterView(View view) {
    this.adapter.addFooterView(view);
  }

  public void bindData(List<? extends GoodsDetailListItem> list) {
    // showLoading sets state 1, so every bind, including an empty or null list, shows the list
    // and hides the skeleton.
    this.showLoading();
    if (list != null && !list.isEmpty()) {

      GoodsLayoutGoodsProviderItemBinding binding = this.binding;
      // Removes the decoration at index 0 before inserting the new one at index 0, so repeated
      // binds keep a single spacing decoration instead of stacking offsets. A null or empty list
      // leaves any existing decoration as it is.
      if (binding.recyclerView.getItemDecorationCount() > 0) {
        binding.recyclerView.removeItemDecorationAt(0);
      }

      binding.recyclerView.addItemDecoration(new AGDecoration.Builder()
              .setHorizontalSpacing(itemSpacing)
              .setEdgeSpacing(DensityUtils.getDp(12))
              .build(), 0);
    }

    this.adapter.setList(list);
  }

  public final void appendItems(List<GoodsDetailListItem> items) {
    // A null page is ignored; an empty page is still passed to the adapter.
    if (items != null) {
        this.adapter.addData(items);
    }
  }

  @Override
  public List<View> getScrolledViews() {
    // Builds a new single-element list on each call; the RecyclerView is the only child the
    // consecutive scroller drives.
    return CollectionsKt.listOf(this.binding.recyclerView);
  }

  @Override
  public View getCurrentScrollerView() {
    // Always the RecyclerView, since getScrolledViews holds only that view.
    return CollectionsKt.first(this.getScrolledViews());
  }

  public GoodsProviderItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  final class StateHolderFactory extends Lambda<SkeletonHelper> implements Function0<SkeletonHelper> {
    public StateHolderFactory() {
      super(0);
    }

    @Override
    public final SkeletonHelper invoke() {
      // Builds the holder with a SkeletonViewFactory and attaches it to this view's inflated root,
      // so the skeleton and the list share that root.
      return SkeletonFactory.Companion.create(new SkeletonViewFactory())
              .attachTo(GoodsProviderItemView.this.getBinding().getRoot());
    }
  }

  static {
    new Companion((DefaultConstructorMarker)null);
    itemSpacing = DensityUtils.getDp(9);
  }

}
