/*
 * Binds a dialog layout with a ConstraintLayout root that holds a title, cancel and OK text views,
 * a bottom layout and a search_view_on_lock view. inflate builds the tree from the layout resource
 * and calls bind. bind resolves all five ids in order and throws a NullPointerException naming the
 * first absent one. The binding exposes the root via rootView and getRoot.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchClearHistoryDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeSearchClearHistoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull TextView searchCancelTv,
      @NonNull View searchHistoryClearDialogBottomLayout, @NonNull TextView searchOkTv,
      @NonNull View searchViewOnLock) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchClearHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; whoever shows it must add it to a window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchClearHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws NullPointerException before
    // bind runs.
    View root = inflater.inflate(LayoutIds4.home_search_clear_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchClearHistoryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The title is checked before the buttons, so a layout lacking both the title and
      // search_ok_tv reports dialog_title.
      id = ViewIds7.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds7.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      // The bottom layout is looked up as a plain View, so any widget class under that id
      // satisfies it.
      id = ViewIds7.search_history_clear_dialog_bottom_layout;
      View searchHistoryClearDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryClearDialogBottomLayout == null) {
        break missingId;
      }

      id = ViewIds7.search_ok_tv;
      TextView searchOkTv = ViewBindings.findChildViewById(rootView, id);
      if (searchOkTv == null) {
        break missingId;
      }

      id = ViewIds7.search_view_on_lock;
      View searchViewOnLock = ViewBindings.findChildViewById(rootView, id);
      if (searchViewOnLock == null) {
        break missingId;
      }

      // The constructor receives all five resolved children; the ConstraintLayout cast fails with
      // ClassCastException if the root has another type.
      return new HomeSearchClearHistoryDialogBinding((ConstraintLayout) rootView, dialogTitle,
          searchCancelTv, searchHistoryClearDialogBottomLayout, searchOkTv, searchViewOnLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
