/*
 * Binds a layout holding a list, a header, an index bar, a search result list, a scroller and an
 * included bar that has its own binding. bind looks up ten children by id in a fixed order,
 * converts the included view through AdIncludeCityBarBinding.bind, and throws a
 * NullPointerException naming the first id absent. inflate builds the tree and delegates to bind.
 * The resulting instance exposes the root and eight children as final fields, set once in the
 * constructor.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zendador.address.widget.IndexBar;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdFragmentCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final IndexBar indexBar;

  /**
   * Holds the nested binding rather than the included view, so the bar's children are reached
   * through this field.
   */
  @NonNull
  public final AdIncludeCityBarBinding includeCityBar;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView titleView;

  /**
   * Argument order follows the lookup order in bind, not the field declaration order, and the
   * divider and search bar arrive typed only as View.
   */
  public AdFragmentCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdIncludeCityBarBinding includeCityBar, @NonNull RecyclerView cityList,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleView, @NonNull View view,
      @NonNull View searchBar, @NonNull TextView hintView,
      @NonNull RecyclerView searchResultList, @NonNull IndexBar indexBar,
      @NonNull ConsecutiveScrollerLayout scrollerLayout) {
    this.rootView = rootView;
    this.includeCityBar = includeCityBar;
    this.cityList = cityList;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.hintView = hintView;
    this.searchResultList = searchResultList;
    this.indexBar = indexBar;
    this.scrollerLayout = scrollerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind casts; attaching
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds6.ad_fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFragmentCityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The included bar is found first as a plain View and then passed to
      // AdIncludeCityBarBinding.bind, so it is checked before any other child.
      id = ViewIds3.include_city_bar;
      View includeCityBar = ViewBindings.findChildViewById(rootView, id);
      if (includeCityBar == null) {
        break missingId;
      }
      AdIncludeCityBarBinding binding_includeCityBar = AdIncludeCityBarBinding.bind(includeCityBar);

      // cityList comes from id content_list and, further down, titleView from city_title, so
      // renaming either id must be mirrored here.
      id = ViewIds3.content_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = ViewIds3.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds3.city_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The divider and search bar must exist, but they are looked up only as View, so a view of
      // any type with these ids passes.
      id = ViewIds3.divider_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds3.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds3.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds3.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = ViewIds3.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // This is the last check: with ten lookups in this order, a layout missing only
      // scroller_layout passes nine checks and the error names scroller_layout.
      id = ViewIds3.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AdFragmentCityBinding((ConstraintLayout) rootView, binding_includeCityBar,
          cityList, headerLayout, titleView, view, searchBar, hintView, searchResultList,
          indexBar, scrollerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
