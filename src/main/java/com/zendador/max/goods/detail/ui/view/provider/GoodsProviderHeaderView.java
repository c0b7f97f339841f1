/*
 * Draws a top bar with a back icon and a search field and recolors both from a scroll fraction.
 * The constructor pads the top by the status bar height. It wires the icon to finish the hosting
 * Activity and the search field to the replaceable toSearch action. applyScrollProgress is the
 * scrolling entry point: it asks the evaluate* helpers, which all interpolate through one shared
 * ArgbEvaluator, for each color, and rebuilds the search background and tinted icon from them.
 * bindData does nothing, so the bar's look depends only on scroll calls.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsProviderHeaderBinding;
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean;
import com.zendador.max.goods.detail.ui.view.GoodsDetailBaseView;

import unnamed.ColorRes3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import kotlin.jvm.functions.Function0;
import unnamed.StatusBarUtils;
import kotlin.Unit;

public final class GoodsProviderHeaderView extends GoodsDetailBaseView<GoodsDetailBean> {
  public final GoodsLayoutGoodsProviderHeaderBinding binding;

  /**
   * Invoked on each tap of the search field; starts as NoOpSearchAction.INSTANCE.
   */
  public Function0<Unit> toSearch;

  /**
   * One evaluator serves every color helper and is reused across all scroll calls.
   */
  public final ArgbEvaluator evaluator;

  public GoodsProviderHeaderView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0,4, null);
  }

  public GoodsProviderHeaderView(
      Context context,
      AttributeSet attributeSet,
      int defStyleAttr
  ) {
    super(context, attributeSet, defStyleAttr);
    this.binding = GoodsLayoutGoodsProviderHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    this.toSearch = NoOpSearchAction.INSTANCE;
    this.evaluator = new ArgbEvaluator();

    // Shifts the bar's content below the status bar, for layouts where the view is drawn behind
    // it.
    this.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);

    this.binding.imageView.setOnClickListener(v -> {
      // Only an Activity context is finished; any other Context, such as a ContextWrapper around
      // an Activity, leaves the tap with no effect.
      Activity activity = context instanceof Activity ? (Activity) context : null;
      if (activity != null) {
        activity.finish();
      }
    });

    this.binding.textView.setOnClickListener(v -> {
      // Reads the field at click time, so setToSearch takes effect without re-wiring the listener.
      this.toSearch.invoke();
    });

  }

  public final Function0<Unit> getToSearch() {
    return this.toSearch;
  }

  public final void setToSearch(Function0<Unit> toSearch) {
    this.toSearch = toSearch;
  }

  public void bindData(GoodsDetailBean goodsDetailBean) {

  }

  /**
   * scrolledPercent goes straight to ArgbEvaluator as its fraction, so 0 gives each start color
   * and 1 each end color; no clamping happens here. Every call allocates a new background drawable
   * and a new icon drawable.
   */
  public final void applyScrollProgress(float scrolledPercent) {
    GoodsLayoutGoodsProviderHeaderBinding binding = this.binding;

    binding.imageView.setColorFilter(this.evaluateIconColor(scrolledPercent));

    AppCompatTextView searchView = binding.textView;
    searchView.setBackground(this.createSearchBackground(scrolledPercent));
    searchView.setHintTextColor(this.evaluateHintColor(scrolledPercent));
    Drawable searchIcon = this.createSearchIcon(scrolledPercent);
    // If the icon resource can't be loaded, the previous compound drawable stays in place.
    if (searchIcon != null)
      searchView.setCompoundDrawablesWithIntrinsicBounds(searchIcon, (Drawable) null, (Drawable) null, (Drawable) null);

    ViewParent parent = this.getParent();
    // The parent gets the same background color as the bar. A parent that is not a View, such as
    // the view root, is skipped.
    if (!(parent instanceof View)) parent = null;

    View parentView = (View) parent;
    if (parentView != null) {
      parentView.setBackgroundColor(this.evaluateBackgroundColor(scrolledPercent));
    }

    this.setBackgroundColor(this.evaluateBackgroundColor(scrolledPercent));
  }

  public final int evaluateBackgroundColor(float scrolledPercent) {
    // Interpolates from 0, fully transparent, to -1, opaque white in ARGB; at 0.5 the alpha is
    // about half. The fallback 0 equals the start color.
    Object evaluated = this.evaluator.evaluate(scrolledPercent, 0, -1);
    Integer color = evaluated instanceof Integer ? (Integer) evaluated : null;
    return color != null ? color.intValue() : 0;
  }

  public final int evaluateIconColor(float scrolledPercent) {
    // Runs from opaque white (-1) to opaque black (-16777216 is 0xFF000000), the reverse of the
    // background, so at 1 a black icon sits on a white bar.
    Object evaluated = this.evaluator.evaluate(scrolledPercent, -1, -16777216);
    Integer color = evaluated instanceof Integer ? (Integer) evaluated : null;
    return color != null ? color.intValue() : -1;
  }

  public final int evaluateHintColor(float scrolledPercent) {
    ArgbEvaluator evaluator = this.evaluator;
    int colorRes = ColorRes3.hintColor;
    // Blends from the hintColor resource to textPrimary; the fallback repeats the start color.
    Object evaluated = evaluator.evaluate(scrolledPercent, DensityUtils.getColor(colorRes), DensityUtils.getColor(ColorRes3.textPrimary));
    Integer color = evaluated instanceof Integer ? (Integer) evaluated : null;
    return color != null ? color.intValue() : DensityUtils.getColor(colorRes);
  }

  public final int evaluateSearchFillColor(float scrolledPercent) {
    ArgbEvaluator evaluator = this.evaluator;
    int colorRes = ColorRes3.searchFill;
    // Blends from searchFill to searchFillEnd; like the other helpers, the fallback is the start
    // color.
    Object evaluated = evaluator.evaluate(scrolledPercent, DensityUtils.getColor(colorRes), DensityUtils.getColor(ColorRes3.searchFillEnd));
    Integer color = evaluated instanceof Integer ? (Integer) evaluated : null;

    return color != null ? color.intValue() : DensityUtils.getColor(colorRes);
  }

  public final int evaluateSearchIconColor(float scrolledPercent) {
    // Starts at opaque white and ends at textPrimary, the same end color as the hint text.
    Object evaluated = this.evaluator.evaluate(scrolledPercent, -1, DensityUtils.getColor(ColorRes3.textPrimary));

    Integer color = evaluated instanceof Integer ? (Integer) evaluated : null;

    return color != null ? color.intValue() : -1;
  }

  public final Drawable createSearchIcon(float scrolledPercent) {
    Drawable icon = DensityUtils.getDrawable(DividerDrawables.searchIcon);
    // Returns null when the resource is missing; otherwise it tints a private copy with a
    // single-color state list, so every state uses the evaluated color.
    return icon != null ? this.tintDrawable(icon, ColorStateList.valueOf(this.evaluateSearchIconColor(scrolledPercent))) : null;
  }

  public final GradientDrawable createSearchBackground(float scrolledPercent) {
    GradientDrawable background = new GradientDrawable();
    // The radius is the value getDp returns for 4.
    background.setCornerRadius(DensityUtils.getDp(4));
    background.setColor(this.evaluateSearchFillColor(scrolledPercent));

    return background;
  }

  public final Drawable tintDrawable(Drawable source, ColorStateList stateList) {
    // Tints the mutated copy, not source, so other drawables loaded from the same resource keep
    // their look.
    Drawable mutate = mutateDrawable(source);
    DrawableCompat.setTintList(mutate, stateList);

    return mutate;
  }

  public final Drawable mutateDrawable(Drawable source) {
    Drawable.ConstantState constantState = source.getConstantState();

    // newDrawable makes a separate instance from the shared constant state; when there is no
    // state, source itself is wrapped. mutate then gives the result its own state, so the tint set
    // next does not spread to drawables sharing it.
    Drawable wrapped = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : source);

    return wrapped.mutate();
  }

  public GoodsProviderHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 2 clears attributeSet and bit 4 zeroes defStyleAttr, the same scheme as the other
    // provider views.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
