/*
 * Inflates or wraps the promote-link goods manager layout and resolves its required child views
 * into final fields, so callers get typed references instead of repeated lookups. Both inflate
 * paths end in bind, which looks up six ids beneath the root in a fixed order, hands the hint
 * container to its own nested binding, and throws as soon as one view is absent. The root is cast
 * to ConstraintLayout, so the layout must have one at its top, and the object keeps no state
 * beyond these view references.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.max.widget.navbar.GuangTitleBarLayout;
import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/** Generated view binding for `goods_activity_promote_link_goods_manager`. */
public final class GoodsActivityPromoteLinkGoodsManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GoodsPromoteHintContainerBinding hintContainer;

  @NonNull
  public final View contentView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final GuangTitleBarLayout titleBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores the views without checking them; the non-null guarantee comes from bind, so any direct
   * caller must supply views that are really present.
   */
  public GoodsActivityPromoteLinkGoodsManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GoodsPromoteHintContainerBinding hintContainer, @NonNull View contentView,
      @NonNull MagicIndicator indicator, @NonNull GuangTitleBarLayout titleBar,
      @NonNull TextView hintText, @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.hintContainer = hintContainer;
    this.contentView = contentView;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.pager = pager;
  }

  @NonNull
  public static GoodsActivityPromoteLinkGoodsManagerBinding inflateInto(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be resolved against it, but attachToRoot stays
    // false, so attaching happens only through the explicit addView below; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(ViewIds.goods_activity_promote_link_goods_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPromoteLinkGoodsManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; for example, if the indicator is absent, checking stops there and the message names
    // the indicator id, never the later titleBar or pager ids.
    missingId: {
      id = ViewIds5.hintContainer;
      View hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }
      GoodsPromoteHintContainerBinding binding_hintContainer = GoodsPromoteHintContainerBinding.bind(hintContainer);

      id = ViewIds5.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds5.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds5.titleBar;
      GuangTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds5.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds5.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new GoodsActivityPromoteLinkGoodsManagerBinding((ConstraintLayout) rootView, binding_hintContainer, contentView, indicator, titleBar, hintText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsActivityPromoteLinkGoodsManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
