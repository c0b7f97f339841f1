/*
 * Specification (SKU) section of the goods publish form. It shows the current specs in a
 * horizontal list, under a title that reads either an empty prompt or the spec count. Tapping the
 * view or any list item opens the SKU editor with a copy of the current specs and the goods type.
 * Edited specs come back as a SpecsEvent on the main thread and go through setData, which stores
 * them, refreshes the list, notifies the visibility listener and updates the title. While hidden,
 * the view reports no data and is not required.
 */
package com.zendador.max.goods.publish.view;

import unnamed.BindEventBus;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecAddBinding;
import com.zendador.max.goods.publish.adapter.GuangShopSpecAddAdapter;
import com.zendador.max.goods.publish.data.SkuInfoParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.collections.CollectionsKt;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.GoodsPublishDialogs;
import kotlin.Metadata;
import unnamed.SpecsEvent;

@BindEventBus
public final class GuangShopPublishSpecAddView extends GuangShopPublishBaseView<List<? extends SkuInfoParam>> {
   /**
    * Specs from the last setData call, or null before the first one. isValid and getData read this
    * list, while updateTitle and getSpecCount read the adapter's data.
    */
   public List<SkuInfoParam> specs;
   public final GoodsLayoutGuangShopPublishSpecAddBinding binding;
   public final GuangShopSpecAddAdapter adapter;

   public GuangShopPublishSpecAddView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public GuangShopPublishSpecAddView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public GuangShopPublishSpecAddView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.binding = GoodsLayoutGuangShopPublishSpecAddBinding.inflate(LayoutInflater.from(context), this, true);
      this.adapter = new GuangShopSpecAddAdapter();
      RecyclerView recyclerView = this.binding.recyclerView;
      recyclerView.setAdapter(this.adapter);
      // Horizontal layout in normal, non-reversed order.
      recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      this.adapter.setOnItemClickListener((quickAdapter, itemView, position) -> GuangShopPublishSpecAddView.this.openSpecEditor());
      // Item spacing is 12dp left, 16dp right, 4dp top and 20dp bottom, converted to pixels.
      recyclerView.addItemDecoration(new AGDecoration.Builder().setLeft(DensityUtils.dp(12)).setRight(DensityUtils.dp(16)).setTop(DensityUtils.dp(4)).setBottom(DensityUtils.dp(20)).build());
      this.setOnClickListener(it -> GuangShopPublishSpecAddView.this.openSpecEditor());
      // Sets the empty-state title and hint before any data arrives.
      this.updateTitle();
   }
   

   public final void openSpecEditor() {
      // Passes a new ArrayList, so the editor's changes to that list leave specs untouched. Null
      // specs become an empty list.
      GoodsPublishDialogs.INSTANCE.openSkuList(this.getContext(), new ArrayList((Collection) (this.specs != null ? this.specs : CollectionsKt.emptyList())), this.getGoodsType());
   }

   public final int getSpecCount() {
      return this.adapter.getData().size();
   }

   public final GoodsLayoutGuangShopPublishSpecAddBinding getBinding() {
      return this.binding;
   }

   public boolean isValid() {
      Collection specs = this.specs;
      // Valid only with at least one spec; null and empty both fail.
      return !(specs == null || specs.isEmpty());
   }

   public final void updateTitle() {
      int size = this.adapter.getData().size();
      String title;
      // Zero items give the empty title plus a hint. Otherwise the title is the count format with
      // the item count, for example 3, and the hint is null.
      if (size == 0) {
         title = DensityUtils.getString(AppResourceIds.specTitleEmpty);
      } else {
         title = DensityUtils.formatString(AppResourceIds.specTitleWithCount, Integer.valueOf(this.adapter.getData().size()));
      }

      String hint;
      if (size == 0) {
         hint = DensityUtils.getString(AppResourceIds.specHintEmpty);
      } else {
         hint = null;
      }

      this.binding.inputView.setTitle(title);
      this.binding.inputView.setHint(hint);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void addSpec(SpecsEvent event) {
      this.setData(event.getSpecs());
   }

   @Override
   public boolean checkWithToast() {
      return this.isValid();
   }

   @Override
   public List<SkuInfoParam> getData() {
      // A hidden view returns null, so its specs are left out of the submitted data.
      boolean visible = this.getVisibility() == View.VISIBLE;
      return visible ? this.specs : null;
   }

   @Override
   public boolean isRequired() {
      return this.getVisibility() == View.VISIBLE;
   }

   public void setData(List<SkuInfoParam> data) {
      this.specs = data;
      this.adapter.setList(data);
      // Reports the current visibility to the listener on every data change, whatever that
      // visibility is.
      this.getVisibleListener().invoke(this.getVisibility() == View.VISIBLE);
      this.updateTitle();
   }
}
