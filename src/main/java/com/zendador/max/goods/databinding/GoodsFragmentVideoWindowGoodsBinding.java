/*
 * Holds typed references to the children of the goods_fragment_video_window_goods layout, whose
 * root is a ConstraintLayout. Both inflate overloads go through bind, which looks up each required
 * child by its ViewIds5 id in a fixed order and builds the binding only when every lookup
 * succeeds. The sync progress child is not kept as a raw view; it is turned into its own binding
 * object. Every field is final and set once in the constructor, so one binding stays tied to one
 * view tree.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.switchview.AGSwitch;
import com.zendador.max.widget.text.AGSystemTipView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentVideoWindowGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundButton firstButton;

  @NonNull
  public final RoundButton secondButton;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AGSwitch switchView;

  /**
   * Holds a binding object, not a View: bind builds it from the child found under
   * video_window_sync_progress.
   */
  @NonNull
  public final GoodsViewVideoWindowSyncProgressBinding syncProgress;

  @NonNull
  public final AGSystemTipView systemTip;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final LineSpaceTextView lineSpaceText;

  /**
   * The parameter order mirrors the lookup order in bind. Each argument is stored exactly as
   * given, so a caller outside bind must pass views that belong to the same root.
   */
  public GoodsFragmentVideoWindowGoodsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundButton firstButton, @NonNull RoundButton secondButton, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull ConstraintLayout thirdContainer,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull RecyclerView goodsList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AGSwitch switchView,
      @NonNull GoodsViewVideoWindowSyncProgressBinding syncProgress,
      @NonNull AGSystemTipView systemTip, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull LineSpaceTextView lineSpaceText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
    this.switchView = switchView;
    this.syncProgress = syncProgress;
    this.systemTip = systemTip;
    this.firstText = firstText;
    this.secondText = secondText;
    this.lineSpaceText = lineSpaceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsFragmentVideoWindowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root's
    // own layout attributes wait until some later code adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentVideoWindowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make inflate return the parent rather than the layout
    // root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(ViewIds.goods_fragment_video_window_goods, parent, false);
    // Attachment happens before bind runs, so if a required child is missing the root is already
    // inside parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentVideoWindowGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Any break skips the constructor call and falls through to the exception below, carrying the
    // id last assigned. Example: if secondButton is absent, id still holds
    // ViewIds5.video_window_second_button when control leaves, and the lookups after it never run.
    missingId: {
      // id is reassigned before every lookup, so whichever check breaks, it names the view that
      // failed rather than one found earlier.
      id = ViewIds5.video_window_first_button;
      RoundButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds5.video_window_second_button;
      RoundButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds5.video_window_first_container;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds5.video_window_second_container;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds5.video_window_third_container;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ViewIds5.video_window_first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds5.video_window_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds5.video_window_loading_progress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ViewIds5.video_window_goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = ViewIds5.video_window_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.video_window_switch;
      AGSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds5.video_window_sync_progress;
      // This child is fetched as a plain View because only the binding built from it is kept. It
      // is checked for null here so that a missing child is reported by this method's own message.
      View syncProgressView = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressView == null) {
        break missingId;
      }
      // An exception thrown by the nested bind leaves this method directly, without going through
      // the missing-id message below.
      GoodsViewVideoWindowSyncProgressBinding syncProgress = GoodsViewVideoWindowSyncProgressBinding.bind(syncProgressView);

      id = ViewIds5.video_window_system_tip;
      AGSystemTipView systemTip = ViewBindings.findChildViewById(rootView, id);
      if (systemTip == null) {
        break missingId;
      }

      id = ViewIds5.video_window_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds5.video_window_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds5.video_window_line_space_text;
      LineSpaceTextView lineSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the view given to bind
      // to be a ConstraintLayout; any other type throws ClassCastException here, after all lookups
      // have already run.
      return new GoodsFragmentVideoWindowGoodsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          firstContainer, secondContainer, thirdContainer, firstImage, secondImage, loadingProgress, goodsList,
          refreshLayout, switchView, syncProgress, systemTip, firstText, secondText, lineSpaceText);
    }
    // Converts the numeric id into its full resource name for the message. The thrown type is
    // NullPointerException, so a caller that wants to handle a missing view has to catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
