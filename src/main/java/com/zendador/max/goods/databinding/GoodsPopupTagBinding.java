/*
 * Binds the goodsPopupTag layout, a panel with a header text, a tag RecyclerView, a text view and
 * an IconTextView. bind locates nine children under the root in a fixed order and builds the
 * binding only after all are found; the first missing one is reported by resource name in a
 * NullPointerException. inflate delegates to bind, so a layout change that drops any of these ids
 * breaks both paths.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsPopupTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under ViewIds.headerText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View contenetLayout;

  /**
   * Found under ViewIds.tagList.
   */
  @NonNull
  public final RecyclerView tagList;

  /**
   * Found under ViewIds.inputText and typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Found under ViewIds.icon, typed as the project's IconTextView.
   */
  @NonNull
  public final IconTextView iconText;

  public GoodsPopupTagBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout contenetLayout,
      @NonNull View vertical, @NonNull View horizontal, @NonNull View contenetLayout2,
      @NonNull RecyclerView tagList, @NonNull AppCompatTextView emptyText,
      @NonNull IconTextView iconText, @NonNull AppCompatTextView text) {
    this.root = root;
    this.titleText = titleText;
    // The field takes contenetLayout2, the view found under ViewIds.separator, not the
    // ConstraintLayout argument of similar name; that is why the field is typed as View.
    this.contenetLayout = contenetLayout2;
    this.tagList = tagList;
    this.emptyText = emptyText;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPopupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPopupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.goodsPopupTag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so the failure path can name the exact view; the order is
    // headerText, contentLayout, verticalLine, horizontalLine, separator, tagList, inputText,
    // icon, actionText.
    missingId: {
      id = ViewIds.headerText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contenetLayout = ViewBindings.findChildViewById(rootView, id);
      if (contenetLayout == null) {
        break missingId;
      }

      id = ViewIds.verticalLine;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      id = ViewIds.horizontalLine;
      View horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View contenetLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contenetLayout2 == null) {
        break missingId;
      }

      id = ViewIds.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = ViewIds.inputText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      // A view under ViewIds.icon that is not an IconTextView throws ClassCastException at this
      // assignment.
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout.
      return new GoodsPopupTagBinding((ConstraintLayout) rootView, titleText, contenetLayout,
          vertical, horizontal, contenetLayout2, tagList, emptyText, iconText, text);
    }
    // id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
