/*
 * Inflates and binds the goods label edit layout in the same way. inflate builds the tree from
 * ViewIds.goods_activity_goods_label_edit and passes its root to bind. bind checks thirteen child
 * ids from ViewIds5 in a fixed order before it constructs the binding. The first missing id ends
 * the checks and is reported by resource name in a NullPointerException.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsLabelEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments arrive in the order bind looks them up, matched by position; many share the
   * AppCompatTextView type, so their order is not checked by the compiler.
   */
  public GoodsActivityGoodsLabelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout emptyLayout,
      @NonNull AppCompatTextView emptyTextView, @NonNull YzImgView iconImageView,
      @NonNull RecyclerView myLabelRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView txOperate, @NonNull AppCompatTextView txSubTitle,
      @NonNull AppCompatTextView txTitle, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView txTotalLabelCount,
      @NonNull AppCompatTextView txViewHelp, @NonNull AppCompatTextView txViewLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityGoodsLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGoodsLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by addView below,
    // so root is always the layout's own root element.
    View root = inflater.inflate(ViewIds.goods_activity_goods_label_edit, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGoodsLabelEditBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call; id then holds the last id tried, which is the one that
    // was missing.
    missingId: {
      id = ViewIds5.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = ViewIds5.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds5.emptyTextView;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = ViewIds5.iconImageView;
      // If a view carries this id but is not a YzImgView, the assignment throws a
      // ClassCastException rather than reaching the null check.
      YzImgView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = ViewIds5.myLabelRecycler;
      RecyclerView myLabelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myLabelRecycler == null) {
        break missingId;
      }

      // The id is labelRefreshLayout while the local variable and the constructor parameter are
      // called refreshLayout; the label manage binding looks up ViewIds5.refreshLayout instead, so
      // the two layouts use different ids for their refresh containers.
      id = ViewIds5.labelRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.txOperate;
      AppCompatTextView txOperate = ViewBindings.findChildViewById(rootView, id);
      if (txOperate == null) {
        break missingId;
      }

      id = ViewIds5.txSubTitle;
      AppCompatTextView txSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txSubTitle == null) {
        break missingId;
      }

      id = ViewIds5.txTitle;
      AppCompatTextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = ViewIds5.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds5.txTotalLabelCount;
      AppCompatTextView txTotalLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (txTotalLabelCount == null) {
        break missingId;
      }

      id = ViewIds5.txViewHelp;
      AppCompatTextView txViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (txViewHelp == null) {
        break missingId;
      }

      id = ViewIds5.txViewLabel;
      AppCompatTextView txViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (txViewLabel == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed; a different root
      // throws a ClassCastException even when all thirteen children exist.
      return new GoodsActivityGoodsLabelEditBinding((ConstraintLayout) rootView, clHeader,
          emptyLayout, emptyTextView, iconImageView, myLabelRecycler, refreshLayout,
          txOperate, txSubTitle, txTitle, tvTip, txTotalLabelCount, txViewHelp, txViewLabel);
    }
    // For example, if txTitle is absent, the eight checks before it pass, id holds
    // ViewIds5.txTitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
