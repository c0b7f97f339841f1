/*
 * Wraps the views of the home_dialog_wechat_upgrade layout in typed final fields, so callers do
 * not repeat id lookups. Both inflate overloads load the layout as a detached root, optionally add
 * it to a parent, and pass it to bind. bind looks up six required children in a fixed order and
 * builds the instance only when all of them are found. The first missing child stops the lookups
 * with a NullPointerException naming its id. The root must itself be a FrameLayout.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeDialogWechatUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final YzImgView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView content;

  /**
   * bind calls this only after every lookup has returned a non-null view, so each field refers to
   * a view inside rootView's hierarchy.
   */
  public HomeDialogWechatUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundButton button, @NonNull YzImgView image, @NonNull AppCompatImageView icon,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.icon = icon;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogWechatUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogWechatUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. With attach set to true the inflater would return the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the root get
    // LayoutParams suited to that container.
    View root = inflater.inflate(LayoutIds4.home_dialog_wechat_upgrade, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogWechatUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds7.button;
      RoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds7.image;
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds7.dialogIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds7.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds7.dialogTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds7.contentText;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A missing child is therefore reported
      // before a wrong root type could raise ClassCastException.
      return new HomeDialogWechatUpgradeBinding((FrameLayout) rootView, button, image, icon, scrollView,
          title, content);
    }
    // id still holds the value set just before the failed lookup. For example, if the icon view is
    // absent, id equals ViewIds7.dialogIcon, and the message ends with that id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
