/*
 * Shows a list of options in a popup attached to an anchor view and reports the tapped option to a
 * listener before closing. Companion.show builds the popup from the options and listener, then
 * displays it below the anchor through XPopup. When the popup is created, onCreate wraps the
 * stored options list in an OptionsListAdapter, sends row clicks to onItemClick and attaches the
 * adapter to the recycler in the layout from getImplLayoutId. OptionsItem is the value carried in
 * each row and handed back on selection.
 */
package com.zendador.max.goods.manager.widget;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemPopupOptionsListBinding;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.ViewIds;
import unnamed.WidgetIds;

public final class AgOptionsListPopup extends AttachPopupView {
   /**
    * Single shared instance, so callers write AgOptionsListPopup.Companion.show(...) to open a
    * popup.
    */
   public static final AgOptionsListPopup.Companion Companion = new AgOptionsListPopup.Companion((DefaultConstructorMarker)null);
   /**
    * Stays null until onCreate runs, and is replaced on each onCreate call.
    */
   public OptionsListAdapter adapter;
   public AgOptionsListPopup.OnOptionClickListener listener;
   public List<AgOptionsListPopup.OptionsItem> options;

   /**
    * The list and listener are only stored here; no view work happens until onCreate. The listener
    * may be null, and onItemClick checks for that.
    */
   public AgOptionsListPopup(Context context, List<AgOptionsListPopup.OptionsItem> options, AgOptionsListPopup.OnOptionClickListener listener) {
      super(context);
      this.options = options;
      this.listener = listener;
   }

   /**
    * Reads the option from the adapter's own data at the clicked position, so it matches what the
    * row showed. The listener is notified first, and the popup is dismissed afterwards whether or
    * not a listener exists.
    */
   public static final void onItemClick(AgOptionsListPopup popup, OptionsListAdapter optionsAdapter, BaseQuickAdapter adapter, View view, int position) {
      AgOptionsListPopup.OnOptionClickListener clickListener = popup.listener;
      if (clickListener != null) {
         clickListener.onOptionSelected(optionsAdapter.getData().get(position));
      }

      popup.dismiss();
   }

   @Override
   public void onCreate() {
      // The recycler lookup below depends on the layout from getImplLayoutId containing the
      // recyclerView id.
      super.onCreate();
      OptionsListAdapter optionsAdapter = new OptionsListAdapter();
      optionsAdapter.setNewInstance(this.options);
      // The lambda captures this same adapter, so onItemClick indexes into the list that is
      // actually on screen.
      optionsAdapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, optionsAdapter, quickAdapter, view, position));
      this.adapter = optionsAdapter;
      ((RecyclerView)this.findViewById(WidgetIds.recyclerView)).setAdapter(this.adapter);
   }

   @Override
   public int getImplLayoutId() {
      return ViewIds.optionsListLayout;
   }

   @Override
   public PopupAnimator getPopupAnimator() {
      // NoAnimation makes the popup appear and disappear without a transition.
      return new PopupAnimator(this, PopupAnimation.NoAnimation);
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Creates the popup, then asks XPopup to place it below atView, shifted by -20 on x and -10
       * on y, over a dimmed background with the light theme. The popup is returned so the caller
       * can keep a handle to it.
       */
      public final AgOptionsListPopup show(
         FragmentActivity context,
         List<AgOptionsListPopup.OptionsItem> options,
         AgOptionsListPopup.OnOptionClickListener listener,
         View atView
      ) {
         AgOptionsListPopup popupView = new AgOptionsListPopup(context, options, listener);
         new XPopup.Builder(context)
            .offsetX(-20)
            .offsetY(-10)
            .hasShadowBg(Boolean.TRUE)
            .isDarkTheme(Boolean.FALSE)
            .popupPosition(PopupPosition.Bottom)
            .atView(atView)
            .asCustom(popupView)
            .show();
         return popupView;
      }

      /**
       * Ignores the marker and delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Inflates optionItemLayout for every row, and convert fills in each row.
    */
   public final class OptionsListAdapter extends BaseQuickAdapter<AgOptionsListPopup.OptionsItem, OptionsListAdapter.OptionsListHolder> {
      public OptionsListAdapter() {
         super(ViewIds.optionItemLayout);
      }

      @Override
      public void convert(OptionsListAdapter.OptionsListHolder holder, AgOptionsListPopup.OptionsItem item) {
         holder.getItemBinding().optionName.setText(item.getDesc());
         // The separator is hidden below the last option.
         boolean showSeparator = false;
         // The position comes from looking the item up in the data, which relies on
         // OptionsItem.equals. With 3 options, size - 1 is 2, so rows 0 and 1 get a divider and
         // row 2 does not.
         if (!(this.getData().size() - 1 == this.getItemPosition(item))) {
            showSeparator = true;
         }

         holder.getItemBinding().divider.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
      }

      public final class OptionsListHolder extends BaseViewHolder {
         /**
          * Bound once from the row view when the holder is created, and reused on every convert.
          */
         public final GoodsItemPopupOptionsListBinding binding;

         public OptionsListHolder(View view) {
            super(view);
            this.binding = GoodsItemPopupOptionsListBinding.bind(view);
         }

         public final GoodsItemPopupOptionsListBinding getItemBinding() {
            return this.binding;
         }
      }
   }

   public interface OnOptionClickListener {
      /**
       * Receives the OptionsItem from the tapped row; the popup dismisses right after this call
       * returns.
       */
      void onOptionSelected(AgOptionsListPopup.OptionsItem option);
   }

   /**
    * Immutable row model. Two items are equal when both id and desc match.
    */
   public static final class OptionsItem {
      public final int id;
      public final String desc;

      public OptionsItem(int id, String desc) {
         this.id = id;
         this.desc = desc;
      }

      public final String getDesc() {
         return this.desc;
      }

      public final int getId() {
         return this.id;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AgOptionsListPopup.OptionsItem)) {
            return false;
         } else {
            if (this.id != ((AgOptionsListPopup.OptionsItem)other).id) {
               return false;
            } else if (!Intrinsics.areEqual(this.desc, ((AgOptionsListPopup.OptionsItem)other).desc)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Uses the same fields as equals, so equal items hash the same. For example, id 2 with
         // desc "a" gives 2 * 31 + 97 = 159.
         return this.id * 31 + this.desc.hashCode();
      }

      @Override
      public String toString() {
         return "OptionsItem(id=" + this.id + ", desc=" + this.desc + ")";
      }
   }
}
