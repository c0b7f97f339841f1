/*
 * Wraps the goods_fragment_list_introduce layout and exposes its icon text, recycler view and text
 * view under a LinearLayout root. inflate creates the view tree and hands it to bind; bind finds
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. Fields are therefore populated only from a complete lookup.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsFragmentListIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * bind requires the line view to exist and passes it in, but no field keeps it.
   */
  public GoodsFragmentListIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView iconText, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentListIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentListIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives matching layout params. attachToRoot stays
    // false and the view is added manually below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.goods_fragment_list_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentListIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so a break carries the missing id out of the
    // block. If recycler_view is absent after icon_text and line were found, the message names
    // recycler_view.
    missingId: {
      id = ViewIds.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new GoodsFragmentListIntroduceBinding((LinearLayout) rootView, iconText, line,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
