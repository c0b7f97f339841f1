/*
 * Fills a shop card from a GoodsPromotionPageShopInfo: logo, two certificate tags, shop name and a
 * qualification button. bindData does all the work and accepts null. With null it passes a null
 * logo to the loader, hides both tags and points the button at an empty target. Tag visibility
 * decides how many lines the name may use, and the button's click handler uses the info from the
 * latest bind.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsProviderShopBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo;
import com.zendador.max.goods.detail.ui.view.GoodsDetailBaseView;

import unnamed.ColorRes3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DimenRes;
import unnamed.ImageLoader2;
import unnamed.Navigator2;

public final class GoodsProviderShopView extends GoodsDetailBaseView<GoodsPromotionPageShopInfo> {
  public final GoodsLayoutGoodsProviderShopBinding binding;

  public GoodsProviderShopView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet,0, 4, null);
  }

  public GoodsProviderShopView(
      Context context,
      AttributeSet attributeSet,
      int defStyleAttr
  ) {
    super(context, attributeSet, defStyleAttr);
    this.binding = GoodsLayoutGoodsProviderShopBinding.inflate(LayoutInflater.from(context), this, true);
  }

  private final GradientDrawable getBg() {
    // Each call returns a new drawable, so the two tags never share one instance or its state.
    int boxCornerRadiusDp = 3;
    GradientDrawable bg = new GradientDrawable();
    bg.setCornerRadius(DensityUtils.getDp(boxCornerRadiusDp));
    int borderColor = DensityUtils.getColor(ColorRes3.borderColor);
    bg.setStroke(DensityUtils.getDimensionPixelSize(DimenRes.strokeWidth), borderColor);
    return bg;
  }

  /**
   * Same rounded shape as getBg, but with btnBorderColor and a stroke width taken from getDpF(0.5)
   * and cast to int.
   */
  private final GradientDrawable getBtnBg() {
    int boxCornerRadiusDp = 3;
    GradientDrawable bg = new GradientDrawable();
    bg.setCornerRadius(DensityUtils.getDp(boxCornerRadiusDp));
    int borderColor = DensityUtils.getColor(ColorRes3.btnBorderColor);
    bg.setStroke((int) DensityUtils.getDpF(0.5F), borderColor);
    return bg;
  }

  public void bindData(GoodsPromotionPageShopInfo info) {
    GoodsLayoutGoodsProviderShopBinding binding = this.binding;
    // Loads the logo from info, or null when info is null.
    ImageLoader2.DefaultImpls.loadResource(binding.shopImageView, info != null ? info.getShopLogo() : null, 0, 0, null, false, 30, null);

    AppCompatTextView mainBrandTxt = binding.shopSecondTextView;
    mainBrandTxt.setBackground(getBg());
    // The principal certificate text goes in shopSecondTextView; the brand certificate goes in
    // shopFirstTextView below.
    CharSequence mainBrand = info != null ? info.getPrincipalCertStr() : null;
    mainBrandTxt.setText(mainBrand);
    boolean mainBrandEmpty = mainBrand == null || mainBrand.length() == 0;
    // A null or empty string hides the tag.
    mainBrandTxt.setVisibility(((mainBrandEmpty) ^ true) ? View.VISIBLE : View.GONE);

    AppCompatTextView brandTxt = binding.shopFirstTextView;
    brandTxt.setBackground(getBg());
    CharSequence brand = info != null ? info.getBrandCertStr() : null;
    brandTxt.setText(brand);
    boolean brandEmpty = brand == null || brand.length() == 0;
    brandTxt.setVisibility(((brandEmpty) ^ true) ? View.VISIBLE : View.GONE);

    TextView shopName = binding.shopThirdTextView;
    shopName.setText(info != null ? info.getShopName() : null);

    // Example: brand tag shown and principal tag hidden gives 1 line; both hidden gives 2. This
    // reads the visibilities set just above, so those steps must run first.
    int maxLine = mainBrandTxt.getVisibility() == View.VISIBLE || brandTxt.getVisibility() == View.VISIBLE ? 1 : 2;
    shopName.setMaxLines(maxLine);

    binding.shopFourthTextView.setBackground(getBtnBg());

    // The lambda captures info from this bind, and each bindData replaces the listener, so taps
    // use the latest info. A null info or null qualification navigates with an empty string.
    binding.shopFourthTextView.setOnClickListener(v -> {
          String shopQualification = info != null ? info.getShopQualification() : null;
          Navigator2.navigate(Navigator2.INSTANCE, getContext(), shopQualification != null ? shopQualification : "", null, 0, 0, 0, 0, 124, null);
        }
    );
  }

  public GoodsProviderShopView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
