/*
 * Binds the spec layout, a ConstraintLayout root holding a switch, a single-spec view and an
 * add-spec view among other children. bind requires six children, line, spec_switch,
 * spec_single_view, spec_add_view, cl_spec_open and delete, checked in that order, and reports the
 * first one missing. The constructor receives all six but keeps only the switch, single-spec and
 * add-spec views as fields, so the others are reachable only by searching the root. Both inflate
 * overloads create the tree and pass it to bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.GuangShopPublishSpecAddView;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecSingleView;
import com.zendador.max.widget.switchview.AGSwitch;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishSpecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AGSwitch switchView;

  @NonNull
  public final GuangShopPublishSpecSingleView singleSpecView;

  @NonNull
  public final GuangShopPublishSpecAddView addSpecView;

  public GoodsLayoutGuangShopPublishSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull AGSwitch switchView,
      @NonNull GuangShopPublishSpecSingleView singleSpecView,
      @NonNull GuangShopPublishSpecAddView addSpecView, @NonNull ConstraintLayout clSpecOpen,
      @NonNull AppCompatTextView delete) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.singleSpecView = singleSpecView;
    this.addSpecView = addSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done below so the
    // inflated root is what gets bound.
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id then names the view to report.
    missingId: {
      id = ViewIds5.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds5.spec_switch;
      // The type is taken from the variable, so a view under spec_switch that is not an AGSwitch
      // fails with ClassCastException rather than breaking out.
      AGSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds5.spec_single_view;
      GuangShopPublishSpecSingleView singleSpecView = ViewBindings.findChildViewById(rootView, id);
      if (singleSpecView == null) {
        break missingId;
      }

      id = ViewIds5.spec_add_view;
      GuangShopPublishSpecAddView addSpecView = ViewBindings.findChildViewById(rootView, id);
      if (addSpecView == null) {
        break missingId;
      }

      id = ViewIds5.cl_spec_open;
      ConstraintLayout clSpecOpen = ViewBindings.findChildViewById(rootView, id);
      if (clSpecOpen == null) {
        break missingId;
      }

      id = ViewIds5.delete;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new GoodsLayoutGuangShopPublishSpecBinding((ConstraintLayout) rootView, line,
          switchView, singleSpecView, addSpecView, clSpecOpen, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the missing id; for example, it ends in id/delete
    // when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
