/*
 * Holds typed references to the views of the sample order detail layout, so callers need not look
 * them up by id again. Callers get an instance through inflate, which builds the view tree and
 * hands it to bind, or they call bind directly on a tree they already hold. bind resolves each
 * required id under the root in a fixed order. It then either builds the holder or throws an
 * exception that names the first id it could not find. Every field is final and set once in the
 * constructor, so one instance always reflects a single view tree.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zendador.business.order.widget.OrderDetailAddress;
import com.zendador.business.order.widget.OrderDetailExtra;
import com.zendador.business.order.widget.OrderDetailGoods;
import com.zendador.business.order.widget.OrderDetailRemark;
import com.zendador.business.order.widget.OrderHeaderView;
import com.zendador.max.widget.cashback.CashbackView;
import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

/**
 * Only part of what bind resolves is kept in public fields. The other views still have to exist in
 * the layout, because bind fails without them.
 */
public final class BoActivitySampleOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OrderDetailAddress address;

  @NonNull
  public final Space addressBottomSpace;

  @NonNull
  public final FrameLayout afterOrderEntry;

  @NonNull
  public final Space afterOrderEntryTopSpace;

  @NonNull
  public final CashbackView cashbackView;

  @NonNull
  public final OrderDetailExtra extra;

  @NonNull
  public final OrderDetailAddress howToBuy;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final FlexboxLayout logistics;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final OrderDetailGoods orderDetailGoodsTop;

  @NonNull
  public final Space orderGoodsTopSpace;

  @NonNull
  public final OrderDetailRemark orderRemark;

  @NonNull
  public final View remarkTitleBottomLine;

  @NonNull
  public final AppCompatTextView sampleLabel;

  /**
   * Holds a binding for an included loading layout rather than a raw view, so the views inside
   * that include are reached through this binding object.
   */
  @NonNull
  public final BoOrderDetailLoadingViewBinding sampleOrderDetailLoading;

  @NonNull
  public final IconTextView sampleOrderDetailShareBtn;

  @NonNull
  public final AppCompatTextView statusIntroduce;

  @NonNull
  public final AppCompatTextView txthaveCost;

  @NonNull
  public final AppCompatTextView txttotalPrice;

  /**
   * Arguments are positional and must follow the exact order in which bind passes them. Swapping
   * two of the same type, such as the two View lines or two AppCompatTextView labels, would still
   * compile but would wire the fields to the wrong views.
   */
  public BoActivitySampleOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space addressBottomSpace, @NonNull OrderDetailAddress address,
      @NonNull FrameLayout afterOrderEntry, @NonNull Space afterOrderEntryTopSpace,
      @NonNull CashbackView cashbackView, @NonNull ConstraintLayout collectPanel,
      @NonNull Space collectTopSpace, @NonNull OrderDetailExtra extra,
      @NonNull Guideline guidelineSecondary, @NonNull Guideline guidelineThird,
      @NonNull OrderDetailAddress howToBuy, @NonNull Space howToBuyBottomSpace,
      @NonNull OrderHeaderView headerView, @NonNull View line, @NonNull View line2,
      @NonNull FlexboxLayout logistics, @NonNull TextView moreText,
      @NonNull AppCompatImageView moreTextImg, @NonNull ConstraintLayout orderDetailGoodsContainer,
      @NonNull OrderDetailGoods orderDetailGoodsTop, @NonNull Space orderGoodsTopSpace,
      @NonNull OrderDetailRemark orderRemark, @NonNull View remarkTitleBottomLine,
      @NonNull AppCompatTextView sampleLabel,
      @NonNull BoOrderDetailLoadingViewBinding sampleOrderDetailLoading,
      @NonNull IconTextView sampleOrderDetailShareBtn, @NonNull AppCompatTextView statusIntroduce,
      @NonNull AppCompatTextView statusType, @NonNull AppCompatTextView txthaveCost,
      @NonNull AppCompatTextView txttotalPrice) {
    this.rootView = rootView;
    this.address = address;
    this.addressBottomSpace = addressBottomSpace;
    this.afterOrderEntry = afterOrderEntry;
    this.afterOrderEntryTopSpace = afterOrderEntryTopSpace;
    this.cashbackView = cashbackView;
    this.extra = extra;
    this.howToBuy = howToBuy;
    this.headerView = headerView;
    this.line = line;
    this.line2 = line2;
    this.logistics = logistics;
    this.moreText = moreText;
    this.orderDetailGoodsTop = orderDetailGoodsTop;
    this.orderGoodsTopSpace = orderGoodsTopSpace;
    this.orderRemark = orderRemark;
    this.remarkTitleBottomLine = remarkTitleBottomLine;
    this.sampleLabel = sampleLabel;
    this.sampleOrderDetailLoading = sampleOrderDetailLoading;
    this.sampleOrderDetailShareBtn = sampleOrderDetailShareBtn;
    this.statusIntroduce = statusIntroduce;
    this.txthaveCost = txthaveCost;
    this.txttotalPrice = txttotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static BoActivitySampleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivitySampleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so the parent only supplies layout params
    // during inflation. Passing attachToParent as true requires a non-null parent, because addView
    // is then called on it.
    View root = inflater.inflate(LayoutIds8.bo_activity_sample_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a returned binding always has every field
    // set.
    return bind(root);
  }

  @NonNull
  public static BoActivitySampleOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup just failed, which the error message reports.
    int id;
    // Lookups run in the order below, and the first null breaks out of the block, so later views
    // are never looked up. Example: if addressBottomSpace and address are found but
    // afterOrderEntry is not, id equals ResIds.afterOrderEntry at the break and the exception
    // names that resource.
    missingId: {
      id = ResIds.addressBottomSpace;
      Space addressBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomSpace == null) {
        break missingId;
      }

      id = ResIds.address;
      OrderDetailAddress address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ResIds.afterOrderEntry;
      FrameLayout afterOrderEntry = ViewBindings.findChildViewById(rootView, id);
      if (afterOrderEntry == null) {
        break missingId;
      }

      id = ResIds.afterOrderEntryTopSpace;
      Space afterOrderEntryTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (afterOrderEntryTopSpace == null) {
        break missingId;
      }

      id = ResIds.cashbackView;
      CashbackView cashbackView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackView == null) {
        break missingId;
      }

      id = ResIds.collectPanel;
      ConstraintLayout collectPanel = ViewBindings.findChildViewById(rootView, id);
      if (collectPanel == null) {
        break missingId;
      }

      id = ResIds.collectTopSpace;
      Space collectTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (collectTopSpace == null) {
        break missingId;
      }

      id = ResIds.extra;
      OrderDetailExtra extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = ResIds.guidelineSecondary;
      Guideline guidelineSecondary = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecondary == null) {
        break missingId;
      }

      id = ResIds.guidelineThird;
      Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThird == null) {
        break missingId;
      }

      id = ResIds.howToBuy;
      OrderDetailAddress howToBuy = ViewBindings.findChildViewById(rootView, id);
      if (howToBuy == null) {
        break missingId;
      }

      id = ResIds.howToBuyBottomSpace;
      Space howToBuyBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (howToBuyBottomSpace == null) {
        break missingId;
      }

      id = ResIds.headerView;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ResIds.logistics;
      FlexboxLayout logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = ResIds.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = ResIds.moreTextImg;
      AppCompatImageView moreTextImg = ViewBindings.findChildViewById(rootView, id);
      if (moreTextImg == null) {
        break missingId;
      }

      // The goods container is the root itself, so it is taken by casting rather than by lookup.
      // The child lookup helper searches below the root and would not return the root.
      ConstraintLayout orderDetailGoodsContainer = (ConstraintLayout) rootView;

      id = ResIds.orderDetailGoodsTop;
      OrderDetailGoods orderDetailGoodsTop = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailGoodsTop == null) {
        break missingId;
      }

      id = ResIds.orderGoodsTopSpace;
      Space orderGoodsTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsTopSpace == null) {
        break missingId;
      }

      id = ResIds.orderRemark;
      OrderDetailRemark orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = ResIds.remarkTitleBottomLine;
      View remarkTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleBottomLine == null) {
        break missingId;
      }

      id = ResIds.sampleLabel;
      AppCompatTextView sampleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sampleLabel == null) {
        break missingId;
      }

      id = ResIds.sampleOrderDetailLoading;
      // Found first as a plain View, then wrapped by the loading layout's own bind, which resolves
      // that include's children. The null check here covers only the include's root view.
      View sampleOrderDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (sampleOrderDetailLoading == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method as that bind raises it,
      // not through the missingId path.
      BoOrderDetailLoadingViewBinding binding_sampleOrderDetailLoading = BoOrderDetailLoadingViewBinding.bind(sampleOrderDetailLoading);

      id = ResIds.sampleOrderDetailShareBtn;
      IconTextView sampleOrderDetailShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (sampleOrderDetailShareBtn == null) {
        break missingId;
      }

      id = ResIds.statusIntroduce;
      AppCompatTextView statusIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (statusIntroduce == null) {
        break missingId;
      }

      id = ResIds.statusType;
      AppCompatTextView statusType = ViewBindings.findChildViewById(rootView, id);
      if (statusType == null) {
        break missingId;
      }

      id = ResIds.txthaveCost;
      AppCompatTextView txthaveCost = ViewBindings.findChildViewById(rootView, id);
      if (txthaveCost == null) {
        break missingId;
      }

      id = ResIds.txttotalPrice;
      AppCompatTextView txttotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txttotalPrice == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. The root is cast to ConstraintLayout
      // again, just as it was for the container above.
      return new BoActivitySampleOrderDetailBinding((ConstraintLayout) rootView,
          addressBottomSpace, address, afterOrderEntry, afterOrderEntryTopSpace, cashbackView,
          collectPanel, collectTopSpace, extra, guidelineSecondary, guidelineThird,
          howToBuy, howToBuyBottomSpace, headerView, line, line2, logistics, moreText, moreTextImg,
          orderDetailGoodsContainer, orderDetailGoodsTop, orderGoodsTopSpace, orderRemark,
          remarkTitleBottomLine, sampleLabel, binding_sampleOrderDetailLoading,
          sampleOrderDetailShareBtn, statusIntroduce, statusType, txthaveCost, txttotalPrice);
    }
    // Only reached through a break. getResourceName turns the numeric id into its readable
    // package, type and entry name for the message. A NullPointerException is thrown because a
    // required view came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
