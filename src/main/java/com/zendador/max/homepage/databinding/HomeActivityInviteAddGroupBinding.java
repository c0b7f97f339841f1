/*
 * Holds typed references to the group helper settings layout's eleven child views plus its root,
 * built by inflate or bind. bind looks up each required child by id in a fixed order and stops at
 * the first one missing, throwing with that view's resource name. So a binding is only ever
 * returned with every field filled, which lets callers use the fields without null checks.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.youzan.yzimg.YzImgView;
import com.zendador.max.R;

/**
 * Binds the group helper settings page: the QR code row and the home page and pay order sections.
 */
public final class HomeActivityInviteAddGroupBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View homePageDivider;

  @NonNull
  public final LinearLayout homePageSettingLayout;

  @NonNull
  public final TextView homePageTextLayout;

  /**
   * The QR code picture; its type comes from the image library imported above.
   */
  @NonNull
  public final YzImgView ivQrCode;

  @NonNull
  public final View payOrderDivider;

  @NonNull
  public final LinearLayout payOrderSettingLayout;

  @NonNull
  public final TextView payOrderTextLayout;

  @NonNull
  public final LinearLayout qrCodeLayout;

  /**
   * The switch for the home page scene.
   */
  @NonNull
  public final SwitchCompat switchHomePage;

  /**
   * The switch for the pay order scene.
   */
  @NonNull
  public final SwitchCompat switchPayOrder;

  /**
   * The text that starts a QR code upload.
   */
  @NonNull
  public final TextView tvUploadQrCode;

  private HomeActivityInviteAddGroupBinding(@NonNull LinearLayout rootView, @NonNull View homePageDivider, @NonNull LinearLayout homePageSettingLayout, @NonNull TextView homePageTextLayout, @NonNull YzImgView ivQrCode, @NonNull View payOrderDivider, @NonNull LinearLayout payOrderSettingLayout, @NonNull TextView payOrderTextLayout, @NonNull LinearLayout qrCodeLayout, @NonNull SwitchCompat switchHomePage, @NonNull SwitchCompat switchPayOrder, @NonNull TextView tvUploadQrCode) {
    this.rootView = rootView;
    this.homePageDivider = homePageDivider;
    this.homePageSettingLayout = homePageSettingLayout;
    this.homePageTextLayout = homePageTextLayout;
    this.ivQrCode = ivQrCode;
    this.payOrderDivider = payOrderDivider;
    this.payOrderSettingLayout = payOrderSettingLayout;
    this.payOrderTextLayout = payOrderTextLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.switchHomePage = switchHomePage;
    this.switchPayOrder = switchPayOrder;
    this.tvUploadQrCode = tvUploadQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityInviteAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityInviteAddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_activity_invite_add_group, parent, false);
    // attachToParent true needs a non-null parent; the root is added only after inflation
    // succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityInviteAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the home
      // page divider first.
      id = R.id.home_page_divider;
      View homePageDivider = ViewBindings.findChildViewById(rootView, id);
      if (homePageDivider == null) {
        break missingId;
      }

      id = R.id.home_page_setting_layout;
      LinearLayout homePageSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePageSettingLayout == null) {
        break missingId;
      }

      id = R.id.home_page_text_layout;
      TextView homePageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePageTextLayout == null) {
        break missingId;
      }

      // Looking the view up with a type this different from the layout's own throws a
      // ClassCastException rather than the missing view error.
      id = R.id.iv_qr_code;
      YzImgView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.pay_order_divider;
      View payOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDivider == null) {
        break missingId;
      }

      id = R.id.pay_order_setting_layout;
      LinearLayout payOrderSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderSettingLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_text_layout;
      TextView payOrderTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderTextLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.switch_home_page;
      SwitchCompat switchHomePage = ViewBindings.findChildViewById(rootView, id);
      if (switchHomePage == null) {
        break missingId;
      }

      id = R.id.switch_pay_order;
      SwitchCompat switchPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_upload_qr_code;
      TextView tvUploadQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadQrCode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout, or the
      // cast throws.
      return new HomeActivityInviteAddGroupBinding((LinearLayout) rootView, homePageDivider, homePageSettingLayout, homePageTextLayout, ivQrCode, payOrderDivider, payOrderSettingLayout, payOrderTextLayout, qrCodeLayout, switchHomePage, switchPayOrder, tvUploadQrCode);
    }
    // For example, a layout without the pay order switch ends here with id set to
    // R.id.switch_pay_order and the message naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
