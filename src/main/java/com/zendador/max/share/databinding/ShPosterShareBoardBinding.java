/*
 * Binds the poster share board layout, whose root is a LinearLayoutCompat. inflate64 inflates it
 * and optionally attaches it, then bind checks nine child ids in order and reuses the root as
 * root. The list, dividers and three text views are exposed as public fields. The first id that
 * cannot be found stops bind with a NullPointerException naming it.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShPosterShareBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Holds the same LinearLayoutCompat as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * The first of the three text views bind looks up last. They are found only after every layout
   * and divider child above them succeeded.
   */
  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView momentsText;

  @NonNull
  public final TextView saveText;

  public ShPosterShareBoardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView shareList,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayoutCompat root,
      @NonNull ConstraintLayout footerLayout, @NonNull View bottomDivider,
      @NonNull TextView wechatText, @NonNull TextView momentsText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.shareList = shareList;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.root = root;
    this.wechatText = wechatText;
    this.momentsText = momentsText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShPosterShareBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no parent layout params are applied to the root.
    return inflate64(inflater, null, false);
  }

  @NonNull
  public static ShPosterShareBoardBinding inflate64(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false leaves attaching to the explicit addView that
    // follows.
    View root = inflater.inflate(LayoutIds2.layoutIdK, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShPosterShareBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under boardRoot is stored as headerLayout. Like every lookup here, a null
      // result breaks out with its id kept in id.
      id = ViewIds4.boardRoot;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds4.boardShareList;
      RecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = ViewIds4.boardDivider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds4.boardDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // This cast sits between lookups. If the top element is not a LinearLayoutCompat, it throws
      // ClassCastException only after the first four children were found. A missing one of those
      // four is reported first instead.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = ViewIds4.boardFooter;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds4.boardBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The three text lookups run wechat, moments, save. For example, if wechat is present and
      // moments is absent, the exception names ViewIds4.boardMoments and save is never checked.
      id = ViewIds4.boardWechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      id = ViewIds4.boardMoments;
      TextView momentsText = ViewBindings.findChildViewById(rootView, id);
      if (momentsText == null) {
        break missingId;
      }

      id = ViewIds4.boardSave;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The first argument casts rootView
      // again, so rootView and root hold one view.
      return new ShPosterShareBoardBinding((LinearLayoutCompat) rootView, headerLayout, shareList,
          divider1, divider2, root, footerLayout, bottomDivider, wechatText, momentsText, saveText);
    }
    // Reached only through a break. getResourceName resolves the held id, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
