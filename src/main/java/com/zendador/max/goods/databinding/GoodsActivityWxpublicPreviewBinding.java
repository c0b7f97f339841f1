/*
 * Wraps a layout with a ConstraintLayout root that combines a web view, several images, a
 * constraint Layer, a coordinator, a title bar, text views and a nested promote-edit section, and
 * exposes selected views as final fields. Inflation runs through bind, which looks children up by
 * id in a fixed order. It stops at the first id not found and throws with that id's resource name.
 * The promote-edit child is handed to GoodsViewPromoteEditBinding.bind, so that sub-tree gets its
 * own holder before the remaining lookups run.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.common.webview.widget.GuangWebview;
import com.zendador.max.widget.navbar.GuangTitleBarLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.WidgetIds;

public final class GoodsActivityWxpublicPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Web view found at wx_preview_webview; nothing in this holder loads content into it.
   */
  @NonNull
  public final GuangWebview wxPreviewWebview;

  @NonNull
  public final ConstraintLayout wxPreviewContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final YzImgView wxPreviewFirstImage;

  /**
   * A constraint Layer helper, which applies transforms and visibility to its group of referenced
   * views together and draws no content of its own.
   */
  @NonNull
  public final Layer wxPreviewLayer;

  /**
   * Nested holder for the promote_edit sub-tree. Callers reach the views inside through its fields
   * rather than looking them up from this root.
   */
  @NonNull
  public final GoodsViewPromoteEditBinding promoteEdit;

  @NonNull
  public final ConstraintLayout wxPreviewInnerLayout;

  /**
   * Found at title_bar and cast to GuangTitleBarLayout, so a view of another class at that id
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final GuangTitleBarLayout titleBar;

  @NonNull
  public final View wxPreviewSecondView;

  @NonNull
  public final TextView wxPreviewFirstText;

  @NonNull
  public final TextView wxPreviewSecondText;

  /**
   * bind passes every view it found, each already checked for null, and the parameter order
   * matches its lookup order. Adding a view therefore means changing both lists together.
   */
  public GoodsActivityWxpublicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wxPreviewLayout, @NonNull GuangWebview wxPreviewWebview,
      @NonNull ConstraintLayout wxPreviewContainer, @NonNull AppCompatImageView imageView,
      @NonNull YzImgView wxPreviewFirstImage, @NonNull YzImgView wxPreviewSecondImage,
      @NonNull YzImgView wxPreviewThirdImage,
      @NonNull Layer wxPreviewLayer, @NonNull View wxPreviewFirstView,
      @NonNull GoodsViewPromoteEditBinding promoteEdit,
      @NonNull CoordinatorLayout wxPreviewCoordinator, @NonNull ConstraintLayout wxPreviewInnerLayout,
      @NonNull GuangTitleBarLayout titleBar, @NonNull View wxPreviewSecondView,
      @NonNull TextView wxPreviewFirstText,
      @NonNull TextView wxPreviewSecondText) {
    this.rootView = rootView;
    this.wxPreviewWebview = wxPreviewWebview;
    this.wxPreviewContainer = wxPreviewContainer;
    this.imageView = imageView;
    this.wxPreviewFirstImage = wxPreviewFirstImage;
    this.wxPreviewLayer = wxPreviewLayer;
    this.promoteEdit = promoteEdit;
    this.wxPreviewInnerLayout = wxPreviewInnerLayout;
    this.titleBar = titleBar;
    this.wxPreviewSecondView = wxPreviewSecondView;
    this.wxPreviewFirstText = wxPreviewFirstText;
    this.wxPreviewSecondText = wxPreviewSecondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityWxpublicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityWxpublicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does the attaching,
    // which requires parent to be non-null.
    View root = inflater.inflate(ViewIds.goods_activity_wxpublic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityWxpublicPreviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the labelled block, and a break falls to the throw with id
    // naming the failed lookup. If the title bar were missing, for instance, every earlier lookup
    // has already passed and id holds title_bar when the block ends.
    missingId: {
      id = WidgetIds.wx_preview_layout;
      ConstraintLayout wxPreviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewLayout == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_webview;
      GuangWebview wxPreviewWebview = (GuangWebview) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewWebview == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_container;
      ConstraintLayout wxPreviewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewContainer == null) {
        break missingId;
      }

      id = WidgetIds.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_first_image;
      YzImgView wxPreviewFirstImage = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewFirstImage == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_second_image;
      YzImgView wxPreviewSecondImage = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewSecondImage == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_third_image;
      YzImgView wxPreviewThirdImage = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewThirdImage == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_layer;
      Layer wxPreviewLayer = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewLayer == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_first_view;
      // Only presence is checked; the result stays a plain View with no cast, so any view class
      // may sit at this id.
      View wxPreviewFirstView = ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewFirstView == null) {
        break missingId;
      }

      id = WidgetIds.promote_edit;
      View promoteEditView = ViewBindings.findChildViewById(rootView, id);
      if (promoteEditView == null) {
        break missingId;
      }
      // The found sub-tree goes to GoodsViewPromoteEditBinding.bind, and anything that fails there
      // surfaces before the coordinator lookup below runs.
      GoodsViewPromoteEditBinding promoteEdit = GoodsViewPromoteEditBinding.bind(promoteEditView);

      id = WidgetIds.wx_preview_coordinator;
      CoordinatorLayout wxPreviewCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewCoordinator == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_inner_layout;
      ConstraintLayout wxPreviewInnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewInnerLayout == null) {
        break missingId;
      }

      id = WidgetIds.title_bar;
      GuangTitleBarLayout titleBar = (GuangTitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_second_view;
      View wxPreviewSecondView = ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewSecondView == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_first_text;
      TextView wxPreviewFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewFirstText == null) {
        break missingId;
      }

      id = WidgetIds.wx_preview_second_text;
      TextView wxPreviewSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wxPreviewSecondText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new GoodsActivityWxpublicPreviewBinding((ConstraintLayout) rootView, wxPreviewLayout, wxPreviewWebview,
          wxPreviewContainer, imageView, wxPreviewFirstImage, wxPreviewSecondImage, wxPreviewThirdImage,
          wxPreviewLayer, wxPreviewFirstView, promoteEdit, wxPreviewCoordinator,
          wxPreviewInnerLayout, titleBar, wxPreviewSecondView, wxPreviewFirstText, wxPreviewSecondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
