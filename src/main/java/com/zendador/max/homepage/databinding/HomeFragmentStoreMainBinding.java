/*
 * Binds the home_fragment_store_main layout, a ConstraintLayout root with an included income card,
 * a banner image, a list inside a SmartRefreshLayout, a bottom bar and two texts. bind resolves
 * nine children in a fixed order. The income card is found as a plain View and immediately wrapped
 * by HomeCardIncomeBinding.bind, so its own contents are bound before any later lookup here. The
 * first missing child ends the sequence with a NullPointerException naming its id. Construction
 * happens only after every step succeeds.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeFragmentStoreMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included card; its children are reached through that binding's own
   * fields.
   */
  @NonNull
  public final HomeCardIncomeBinding incomeCard;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final YzImgView banner;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView subtitle;

  public HomeFragmentStoreMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeCardIncomeBinding incomeCard, @NonNull ConstraintLayout container,
      @NonNull LinearLayout bottomBar, @NonNull YzImgView banner, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.incomeCard = incomeCard;
    this.bottomBar = bottomBar;
    this.banner = banner;
    this.icon = icon;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attaching would make the inflater return the parent instead of the
    // layout root that bind requires.
    View root = inflater.inflate(LayoutIds4.home_fragment_store_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentStoreMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds7.incomeCard;
      View incomeCard = ViewBindings.findChildViewById(rootView, id);
      if (incomeCard == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the card's own bind therefore
      // surfaces first, even if other children here are also missing.
      HomeCardIncomeBinding binding_incomeCard = HomeCardIncomeBinding.bind(incomeCard);

      id = ViewIds7.storeContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds7.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Uses the generic image id, the same one the upgrade dialog binds. Because the search is
      // limited to this root, the two layouts do not interfere.
      id = ViewIds7.image;
      YzImgView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds7.storeIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds7.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // If this lookup fails, id equals ViewIds7.refreshLayout. By then the income card,
      // container, bottom bar, banner, icon and list have all been found.
      id = ViewIds7.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds7.storeTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds7.contentText;
      // findChildViewById returns whatever type the assignment asks for. If the view under
      // contentText is not a TextView, the implicit cast throws ClassCastException rather than the
      // missing-view error.
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all nine children are found, so missing views
      // are always reported before a root-type mismatch.
      return new HomeFragmentStoreMainBinding((ConstraintLayout) rootView, binding_incomeCard,
          container, bottomBar, banner, icon, list, refreshLayout, title, subtitle);
    }
    // id holds the id of the lookup that just failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
