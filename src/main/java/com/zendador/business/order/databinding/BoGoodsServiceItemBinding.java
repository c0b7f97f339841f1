/*
 * Binds a service row layout whose root is a ConstraintLayout holding an icon text view, a rich
 * text view and a plain text view, and keeps all three as fields. The inflate methods build the
 * view tree from the layout and pass its root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only if all three are found; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.youzan.yzimg.RichTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoGoodsServiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final RichTextView richTextView;

  @NonNull
  public final AppCompatTextView textView;

  public BoGoodsServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView iconTextView, @NonNull RichTextView richTextView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.iconTextView = iconTextView;
    this.richTextView = richTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoGoodsServiceItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent; it is added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.goods_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoGoodsServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoGoodsServiceItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that failed.
    // For example, if the icon view is found but the rich text view is not, the block exits with
    // the rich text view's id and the service text view is never searched.
    missingId: {
      id = ResIds.icon_text_view;
      IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = ResIds.rich_text_view;
      RichTextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      id = ResIds.service_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BoGoodsServiceItemBinding((ConstraintLayout) rootView, iconTextView, richTextView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
