/*
 * Wraps the SecondaryResIds.pay_overseas_popview layout: a LinearLayoutCompat root with a check
 * box, two edit fields with their panels and frames, six YzImgView images, two icons, two divider
 * views, text views and a RoundButton. inflate inflates the layout detached, optionally adds it to
 * parent, and passes the root to bind. bind resolves thirty child IDs in a fixed order and stops
 * at the first one that is absent. Only after all of them resolve does it cast the root and call
 * the constructor, which assigns a subset of those views to fields under new names.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.text.IconTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayOverseasPopviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Holds the view found under IdRes2.cl1; secondPanel holds the one under IdRes2.cl2.
   */
  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  /**
   * Set from IdRes2.edt1; secondInput is set from IdRes2.edt2.
   */
  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  /**
   * Holds the LinearLayoutCompat under IdRes2.editlayout, the second view bind looks up.
   */
  @NonNull
  public final LinearLayoutCompat secondaryLayout;

  /**
   * Set from IdRes2.fl1; secondFrame comes from IdRes2.fl2.
   */
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Plain View from IdRes2.h1v; secondDivider comes from IdRes2.h2v.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Holds the IconTextView found under IdRes2.icontv.
   */
  @NonNull
  public final IconTextView iconText;

  /**
   * Comes from IdRes2.img_1, with an underscore. Do not confuse it with firstImage, which comes
   * from IdRes2.img2, a different ID and a different view type.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * The six YzImgView fields map in order to IdRes2.img2 through img7, so each field's ordinal is
   * one below its ID's digit. For example, fourthImage is img5 and sixthImage is img7.
   */
  @NonNull
  public final YzImgView firstImage;

  @NonNull
  public final YzImgView secondImage;

  @NonNull
  public final YzImgView thirdImage;

  @NonNull
  public final YzImgView fourthImage;

  @NonNull
  public final YzImgView fifthImage;

  @NonNull
  public final YzImgView sixthImage;

  /**
   * Comes from IdRes2.next_btn, the last ID bind checks.
   */
  @NonNull
  public final RoundButton confirmButton;

  /**
   * Comes from IdRes2.title1. subtitleText comes from IdRes2.title4, a plain TextView.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters arrive in bind's lookup order, not field order, and are renamed on assignment. For
   * example, cl1 becomes firstPanel, img21 becomes firstImage and nextBtn becomes confirmButton,
   * so changing the order here means changing the call in bind.
   */
  public PayOverseasPopviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayoutCompat editlayout,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull AppCompatEditText edt1,
      @NonNull AppCompatEditText edt2, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull AppCompatImageView img, @NonNull MaterialTextView imgtv, @NonNull YzImgView img21,
      @NonNull YzImgView img22, @NonNull YzImgView img23, @NonNull YzImgView img24,
      @NonNull YzImgView img25, @NonNull YzImgView img26, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ConstraintLayout pdd, @NonNull ConstraintLayout xhs,
      @NonNull ConstraintLayout xiaohong, @NonNull ConstraintLayout xkz, @NonNull View h1v,
      @NonNull View h2v, @NonNull TextView pddtv, @NonNull IconTextView icontv,
      @NonNull AppCompatTextView title3, @NonNull MaterialTextView title1, @NonNull TextView title4,
      @NonNull RoundButton nextBtn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstPanel = cl1;
    this.secondPanel = cl2;
    this.firstInput = edt1;
    this.secondInput = edt2;
    this.secondaryLayout = editlayout;
    this.firstFrame = fl1;
    this.secondFrame = fl2;
    this.firstImage = img21;
    this.secondImage = img22;
    this.thirdImage = img23;
    this.fourthImage = img24;
    this.fifthImage = img25;
    this.sixthImage = img26;
    this.firstIcon = img1;
    this.secondIcon = img2;
    this.firstDivider = h1v;
    this.secondDivider = h2v;
    this.iconText = icontv;
    this.titleText = title1;
    this.subtitleText = title4;
    this.confirmButton = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOverseasPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOverseasPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own LinearLayoutCompat root rather than
    // parent. Attaching, when requested, is a separate addView.
    View root = inflater.inflate(SecondaryResIds.pay_overseas_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOverseasPopviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so a break leaves id naming the view that
      // was not found. All thirty IDs are required, including img, imgtv, pdd, xhs, xiaohong, xkz,
      // pddtv and title3, whose views are not assigned to fields.
      id = IdRes2.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes2.editlayout;
      LinearLayoutCompat editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = IdRes2.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = IdRes2.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = IdRes2.edt1;
      AppCompatEditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = IdRes2.edt2;
      AppCompatEditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = IdRes2.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = IdRes2.fl2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = IdRes2.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = IdRes2.imgtv;
      MaterialTextView imgtv = ViewBindings.findChildViewById(rootView, id);
      if (imgtv == null) {
        break missingId;
      }

      // IdRes2.img2 here is a YzImgView, while IdRes2.img_2 below is a plain ImageView. The locals
      // img21 to img26 hold the views for img2 to img7.
      id = IdRes2.img2;
      YzImgView img21 = ViewBindings.findChildViewById(rootView, id);
      if (img21 == null) {
        break missingId;
      }

      id = IdRes2.img3;
      YzImgView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = IdRes2.img4;
      YzImgView img23 = ViewBindings.findChildViewById(rootView, id);
      if (img23 == null) {
        break missingId;
      }

      id = IdRes2.img5;
      YzImgView img24 = ViewBindings.findChildViewById(rootView, id);
      if (img24 == null) {
        break missingId;
      }

      id = IdRes2.img6;
      YzImgView img25 = ViewBindings.findChildViewById(rootView, id);
      if (img25 == null) {
        break missingId;
      }

      id = IdRes2.img7;
      YzImgView img26 = ViewBindings.findChildViewById(rootView, id);
      if (img26 == null) {
        break missingId;
      }

      // The underscore IDs img_1 and img_2 are plain ImageViews; they fill firstIcon and
      // secondIcon.
      id = IdRes2.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = IdRes2.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = IdRes2.pdd;
      ConstraintLayout pdd = ViewBindings.findChildViewById(rootView, id);
      if (pdd == null) {
        break missingId;
      }

      id = IdRes2.xhs;
      ConstraintLayout xhs = ViewBindings.findChildViewById(rootView, id);
      if (xhs == null) {
        break missingId;
      }

      id = IdRes2.xiaohong;
      ConstraintLayout xiaohong = ViewBindings.findChildViewById(rootView, id);
      if (xiaohong == null) {
        break missingId;
      }

      id = IdRes2.xkz;
      ConstraintLayout xkz = ViewBindings.findChildViewById(rootView, id);
      if (xkz == null) {
        break missingId;
      }

      id = IdRes2.h1v;
      View h1v = ViewBindings.findChildViewById(rootView, id);
      if (h1v == null) {
        break missingId;
      }

      id = IdRes2.h2v;
      View h2v = ViewBindings.findChildViewById(rootView, id);
      if (h2v == null) {
        break missingId;
      }

      id = IdRes2.pddtv;
      TextView pddtv = ViewBindings.findChildViewById(rootView, id);
      if (pddtv == null) {
        break missingId;
      }

      id = IdRes2.icontv;
      IconTextView icontv = ViewBindings.findChildViewById(rootView, id);
      if (icontv == null) {
        break missingId;
      }

      id = IdRes2.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = IdRes2.title1;
      MaterialTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = IdRes2.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = IdRes2.next_btn;
      RoundButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups pass. A root of the wrong type therefore
      // surfaces as ClassCastException only when no child is missing.
      return new PayOverseasPopviewBinding((LinearLayoutCompat) rootView, checkBox, editlayout,
          cl1, cl2, edt1, edt2, fl1, fl2, img, imgtv, img21, img22, img23, img24, img25, img26, img1,
          img2, pdd, xhs, xiaohong, xkz, h1v, h2v, pddtv, icontv, title3, title1, title4, nextBtn);
    }
    // For example, if checkBox through imgtv all resolve but IdRes2.img2 does not, id still holds
    // img2 and the message names that resource. The remaining twenty lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
