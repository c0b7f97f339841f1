/*
 * Binds the promote material-detail layout, whose root is a FrameLayout holding a content area
 * with a fragment container, an icon text, a divider, a Space, a promotion tab bar, three text
 * views, a ConsecutiveViewPager2 and a GoodsDetailWebView. The inflate overloads create the tree
 * and pass its root to bind. bind finds eleven required children in a fixed order and throws on
 * the first absent one. Callers use the tab bar and pager together for the tabbed content, and the
 * fragment container and web view for embedded content, through the holder's fields.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.zendador.max.common.webview.widget.GoodsDetailWebView;
import com.zendador.max.goods.detail.widget.GoodsPromotionTab;
import com.zendador.max.widget.text.IconTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * Each public field is a view that bind has already checked to be non-null, so callers can use
 * them without null checks.
 */
public final class GoodsFragmentPromoteMaterialDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final GoodsPromotionTab tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  @NonNull
  public final GoodsDetailWebView webView;

  /**
   * The twelve parameters follow bind's lookup order: root, content layout, fragment container,
   * icon, divider, spacer, tab bar, title, subtitle, label, pager, web view.
   */
  public GoodsFragmentPromoteMaterialDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull IconTextView iconText, @NonNull View divider, @NonNull Space spacer,
      @NonNull GoodsPromotionTab tabLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView labelText,
      @NonNull ConsecutiveViewPager2 viewPager, @NonNull GoodsDetailWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.iconText = iconText;
    this.spacer = spacer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromoteMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout attributes take effect only
    // once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromoteMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's FrameLayout root. Attaching is
    // done separately below.
    View root = inflater.inflate(ViewIds.goods_fragment_promote_material_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromoteMaterialDetailBinding bind(@NonNull View rootView) {
    // id holds the resource id of the child being looked up, for the error below.
    int id;
    // The block is left either by the return below or by a break after a null lookup. id then
    // holds the failed child's id, which the error code after the block reports.
    missingId: {
      // content_layout is checked first, so if the whole content area is missing the error names
      // it and none of the ten later lookups runs.
      id = ViewIds5.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds5.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // spacer is typed as Space, so the view found under this id must be a Space or the
      // assignment throws ClassCastException.
      id = ViewIds5.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds5.tab_layout;
      GoodsPromotionTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // title_text, subtitle_text and label_text are three distinct AppCompatTextView children. A
      // layout lacking only label_text fails at that step after the first eight lookups succeed.
      id = ViewIds5.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds5.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // view_pager and web_view come last. A failure here happens only after every earlier child
      // has been found.
      id = ViewIds5.view_pager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds5.web_view;
      GoodsDetailWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the other bindings in this package whose roots are
      // ConstraintLayout or RecyclerView. Any other root type throws ClassCastException.
      return new GoodsFragmentPromoteMaterialDetailBinding((FrameLayout) rootView, contentLayout,
          fragmentContainer, iconText, divider, spacer, tabLayout, titleText, subtitleText,
          labelText, viewPager, webView);
    }
    // The message uses the resource name of the failed id, which helps when several of the eleven
    // ids might be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
