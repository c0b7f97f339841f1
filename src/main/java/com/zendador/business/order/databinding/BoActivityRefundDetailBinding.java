/*
 * Maps the refund-detail layout onto typed final fields for its after-sale info, consultation,
 * delivery, profit and order-detail sections, along with header, title, loading and footer views.
 * Both inflate methods inflate the layout and pass its root to bind; callers that already hold an
 * inflated root call bind themselves. bind resolves each required child in a fixed order, wraps
 * the included loading view in its own binding, and constructs an instance only when nothing is
 * missing, so no field is ever null. The first absent child ends the process with a
 * NullPointerException carrying its resource name.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.business.order.widget.OrderDetailDelivery;
import com.zendador.business.order.widget.OrderDetailProfit;
import com.zendador.business.order.widget.OrderHeaderView;
import com.zendador.business.order.widget.aftersale.AftersaleOrderConsult;
import com.zendador.business.order.widget.aftersale.AftersaleOrderDtail;
import com.zendador.business.order.widget.aftersale.AftersaleOrderInfo;
import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

/**
 * Keeps no state besides the view references set once in the constructor; a new root needs a new
 * instance from bind.
 */
public final class BoActivityRefundDetailBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received and cast; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AftersaleOrderInfo aftersaleInfo;

  @NonNull
  public final Space consultSpace;

  @NonNull
  public final AftersaleOrderConsult consult;

  @NonNull
  public final OrderDetailDelivery delivery;

  @NonNull
  public final Space deliverySpace;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final View divider1;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView label;

  @NonNull
  public final AftersaleOrderDtail ordDetail;

  @NonNull
  public final Space profitSpace;

  @NonNull
  public final OrderDetailProfit profit;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The included loading layout as its own binding, giving typed access to that layout's children.
   */
  @NonNull
  public final BoOrderDetailLoadingViewBinding loading;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Reached only from bind, after all lookups have passed, so nothing here is null. The parameter
   * order mirrors bind's lookups, and because many parameters share a type such as Space or
   * AppCompatTextView, a misordered call would compile and silently mix up views.
   */
  public BoActivityRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AftersaleOrderInfo aftersaleInfo, @NonNull ConstraintLayout contentLayout,
      @NonNull Space consultSpace, @NonNull AftersaleOrderConsult consult,
      @NonNull OrderDetailDelivery delivery, @NonNull Space deliverySpace,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Space headerSpace,
      @NonNull OrderHeaderView headerView, @NonNull Space orderSpace, @NonNull View divider1,
      @NonNull FlexboxLayout flexbox, @NonNull TextView label,
      @NonNull AppCompatImageView actionIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull AftersaleOrderDtail ordDetail, @NonNull Space profitSpace,
      @NonNull OrderDetailProfit profit, @NonNull View separator,
      @NonNull AppCompatTextView title, @NonNull BoOrderDetailLoadingViewBinding loading,
      @NonNull IconTextView iconText, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.aftersaleInfo = aftersaleInfo;
    this.consultSpace = consultSpace;
    this.consult = consult;
    this.delivery = delivery;
    this.deliverySpace = deliverySpace;
    this.headerView = headerView;
    this.divider1 = divider1;
    this.flexbox = flexbox;
    this.label = label;
    this.ordDetail = ordDetail;
    this.profitSpace = profitSpace;
    this.profit = profit;
    this.separator = separator;
    this.title = title;
    this.loading = loading;
    this.iconText = iconText;
    this.footerText = footerText;
  }
  /**
   * Returns the stored root, for example for setContentView in an activity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes have no container to be resolved against,
   * and the view is not attached.
   */
  @NonNull
  public static BoActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the layout root; with true, inflate would return
    // the parent instead, and bind would search the wrong view. Layout params still come from
    // parent when it is given.
    View root = inflater.inflate(LayoutIds8.bo_activity_refund_detail, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout mismatch shows up immediately instead
    // of at first field use.
    return bind(root);
  }

  /**
   * Casting the root to ConstraintLayout happens partway through, so a root of another type passes
   * the earlier lookups and then throws ClassCastException.
   */
  @NonNull
  public static BoActivityRefundDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw, while id still names the
    // view being searched for. Falling through to the return is possible only when all lookups
    // succeed.
    missingId: {
      // id is updated before every lookup so the failure path can report it. For example, if
      // consult is missing, the break happens with id equal to ResIds.consult, and that name ends
      // up in the message.
      id = ResIds.aftersaleInfo;
      // findChildViewById returns null when no descendant of the root carries the id, so each
      // result is checked before moving on.
      AftersaleOrderInfo aftersaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleInfo == null) {
        break missingId;
      }

      id = ResIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResIds.consultSpace;
      Space consultSpace = ViewBindings.findChildViewById(rootView, id);
      if (consultSpace == null) {
        break missingId;
      }

      id = ResIds.consult;
      AftersaleOrderConsult consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = ResIds.delivery;
      OrderDetailDelivery delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = ResIds.deliverySpace;
      Space deliverySpace = ViewBindings.findChildViewById(rootView, id);
      if (deliverySpace == null) {
        break missingId;
      }

      id = ResIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ResIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ResIds.headerSpace;
      Space headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = ResIds.headerView;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResIds.orderSpace;
      Space orderSpace = ViewBindings.findChildViewById(rootView, id);
      if (orderSpace == null) {
        break missingId;
      }

      id = ResIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResIds.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = ResIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResIds.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // The root is taken as given instead of being looked up, so it needs no null check. It is
      // passed as both rootLayout and the stored rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResIds.ordDetail;
      AftersaleOrderDtail ordDetail = ViewBindings.findChildViewById(rootView, id);
      if (ordDetail == null) {
        break missingId;
      }

      id = ResIds.profitSpace;
      Space profitSpace = ViewBindings.findChildViewById(rootView, id);
      if (profitSpace == null) {
        break missingId;
      }

      id = ResIds.profit;
      OrderDetailProfit profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = ResIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.loading;
      // Looked up as a plain View first, because the loading layout is represented by its own
      // binding class, which handles that layout's children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      BoOrderDetailLoadingViewBinding binding_loading = BoOrderDetailLoadingViewBinding.bind(loading);

      id = ResIds.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ResIds.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = ResIds.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All lookups have passed, so every @NonNull field receives a real view. rootLayout is
      // passed twice, once as the root and once as its own parameter.
      return new BoActivityRefundDetailBinding(rootLayout, aftersaleInfo, contentLayout,
          consultSpace, consult, delivery, deliverySpace, guideline1, guideline2, headerSpace,
          headerView, orderSpace, divider1, flexbox, label, actionIcon, rootLayout, ordDetail,
          profitSpace, profit, separator, title, binding_loading, iconText, title2, footerText);
    }
    // Only a break reaches this line. getResourceName converts the int id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not made to handle it, and a mismatched layout fails loudly on the
    // first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
