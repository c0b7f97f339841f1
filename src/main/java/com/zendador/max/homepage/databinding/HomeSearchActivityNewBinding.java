/*
 * Holds the views of the home search screen under a LinearLayout root. These are a content area
 * with two search history views, a result frame with a RecyclerView, a keywords search view and a
 * search bar. inflate builds the layout and passes its root to bind, which resolves eight child
 * ids in a fixed order and fails on the first absent one. Callers reach the history, result,
 * search and search bar views through public final fields.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.homepage.search.widget.KeywordsSearchView;
import com.zendador.max.homepage.search.widget.SearchBarView;
import com.zendador.max.homepage.search.widget.SearchHistoryView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchActivityNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * One of two distinct SearchHistoryView instances, resolved from live_history_layout; the next
   * field comes from history_tag_layout.
   */
  @NonNull
  public final SearchHistoryView liveHistoryLayout;

  @NonNull
  public final SearchHistoryView historyTagLayout;

  /**
   * resultLayout and resultListContainer are separate lookups. bind does not check that the list
   * sits inside the result frame, only that both ids exist somewhere below the root.
   */
  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final RecyclerView resultListContainer;

  @NonNull
  public final KeywordsSearchView searchView;

  @NonNull
  public final SearchBarView searchBarLayout;

  public HomeSearchActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SearchHistoryView liveHistoryLayout,
      @NonNull SearchHistoryView historyTagLayout, @NonNull FrameLayout resultLayout,
      @NonNull RecyclerView resultListContainer, @NonNull View recyclerViewTopFadingView,
      @NonNull KeywordsSearchView searchView, @NonNull SearchBarView searchBarLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.liveHistoryLayout = liveHistoryLayout;
    this.historyTagLayout = historyTagLayout;
    this.resultLayout = resultLayout;
    this.resultListContainer = resultListContainer;
    this.searchView = searchView;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds4.home_search_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchActivityNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // contentLayout is resolved first; if it is absent, the error names content_layout even when
      // later ids are missing too.
      id = ViewIds7.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds7.live_history_layout;
      SearchHistoryView liveHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveHistoryLayout == null) {
        break missingId;
      }

      id = ViewIds7.history_tag_layout;
      SearchHistoryView historyTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = ViewIds7.result_layout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = ViewIds7.result_list_container;
      RecyclerView resultListContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultListContainer == null) {
        break missingId;
      }

      id = ViewIds7.recycler_view_top_fading_view;
      View recyclerViewTopFadingView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopFadingView == null) {
        break missingId;
      }

      // The keywords search view and the search bar are both required; a layout lacking either
      // fails with that view's id.
      id = ViewIds7.search_view;
      KeywordsSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds7.search_bar_layout;
      SearchBarView searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups, so a wrong root type is
      // detected only once every child has been found.
      return new HomeSearchActivityNewBinding((LinearLayout) rootView, contentLayout,
          liveHistoryLayout, historyTagLayout, resultLayout, resultListContainer,
          recyclerViewTopFadingView, searchView, searchBarLayout);
    }
    // getResourceName yields the full package:type/entry name; for example, the message ends in
    // result_list_container when only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
