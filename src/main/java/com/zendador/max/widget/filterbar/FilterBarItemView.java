/*
 * Renders one filter-bar entry: a title plus either a pair of sort icons or a single arrow icon,
 * styled from the bound FilterBarBean. setBindData stores the bean, writes its text into the
 * inflated binding and then runs updateStyle. updateStyle picks the icon mode from the bean's
 * style code and sets the title colour and boldness from its selected flag. The style methods read
 * only the current bean and defaultTextColor, so after changing either one, updateStyle must run
 * again before the views change.
 */
package com.zendador.max.widget.filterbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.widget.databinding.IgFilterItemLayoutBinding;

import unnamed.ColorIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ResourceIdsTwo;

public final class FilterBarItemView extends ConstraintLayout {
    /**
     * Inflated and attached to this layout in the three-argument constructor, which every other
     * constructor reaches, so it is set once construction finishes.
     */
    public final IgFilterItemLayoutBinding binding;
    public FilterBarBean bean;
    /**
     * Zero means unset, and updateStyle then falls back to the normal palette colour, so fully
     * transparent black cannot serve as the default. A new value only shows after the next
     * updateStyle call.
     */
    @ColorInt
    public int defaultTextColor;

    public final FilterBarBean getBindData() {
        return this.bean;
    }

    public final IgFilterItemLayoutBinding getViewBinding() {
        return this.binding;
    }

    public final void setBindData(FilterBarBean bean) {
        // A null bean is stored but leaves the current title and icon styling in place, so the
        // view keeps showing the previous entry until new data arrives.
        this.bean = bean;
        if (bean == null) {
            return;
        }
        setTitle(bean.getText());
        updateStyle();
    }

    public final void updateSortStyle() {
        this.binding.group.setVisibility(VISIBLE);
        this.binding.imageView3.setVisibility(GONE);
        FilterBarBean filterBarBean = this.bean;
        boolean selected = false;
        if (filterBarBean != null && filterBarBean.getSelected()) {
            selected = true;
        }
        if (selected) {
            FilterBarBean filterBarBean2 = this.bean;
            // Only an ascending sort lights the first icon. DESC and a null sort type both fall
            // through to lighting the second one.
            if ((filterBarBean2 == null ? null : filterBarBean2.getSortType()) == SortBean.ASC) {
                this.binding.imageView1.setColorFilter(DensityUtils.getColor(ColorIds.highlight));
                this.binding.imageView2.setColorFilter(DensityUtils.getColor(ColorIds.normal));
                return;
            } else {
                this.binding.imageView2.setColorFilter(DensityUtils.getColor(ColorIds.highlight));
                this.binding.imageView1.setColorFilter(DensityUtils.getColor(ColorIds.normal));
                return;
            }
        }
        // Unselected entries show both sort icons in the normal colour, whatever the sort type.
        this.binding.imageView1.setColorFilter(DensityUtils.getColor(ColorIds.normal));
        this.binding.imageView2.setColorFilter(DensityUtils.getColor(ColorIds.normal));
    }

    public final void setDefaultTextColor(@ColorInt int color) {
        this.defaultTextColor = color;
    }

    public final void setTitle(CharSequence title) {
        this.binding.textView.setText(title);
    }

    public final void updateArrowStyle() {
        this.binding.imageView3.setVisibility(VISIBLE);
        this.binding.group.setVisibility(GONE);
        FilterBarBean filterBarBean = this.bean;
        // Selected and unselected states use the same arrow image; only the tint differs,
        // highlight versus arrowNormal.
        if (filterBarBean != null && filterBarBean.getSelected()) {
            this.binding.imageView3.setColorFilter(DensityUtils.getColor(ColorIds.highlight));
            this.binding.imageView3.setImageResource(ResourceIdsTwo.arrowIcon);
            return;
        }
        this.binding.imageView3.setColorFilter(DensityUtils.getColor(ColorIds.arrowNormal));
        this.binding.imageView3.setImageResource(ResourceIdsTwo.arrowIcon);
    }

    public final void updateStyle() {
        FilterBarBean filterBarBean = this.bean;
        Integer style = filterBarBean == null ? null : filterBarBean.getStyle();
        // style 0 leaves the icons untouched
        if (style == null || style.intValue() != 0) {
            // Style 1 switches to the sort icons and 2 to the arrow. Null or any other code keeps
            // whatever icon mode was set before.
            if (style == null || style.intValue() != 2) {
                if (style != null && style.intValue() == 1) {
                    updateSortStyle();
                }
            } else {
                updateArrowStyle();
            }
        }
        FilterBarBean filterBarBean2 = this.bean;
        boolean selected = false;
        if (filterBarBean2 != null && filterBarBean2.getSelected()) {
            selected = true;
        }
        // Text styling runs for every style code. A selected entry gets a fixed colour literal and
        // fake bold, and returns before the unselected styling.
        if (selected) {
            this.binding.textView.setTextColor(Color.parseColor("#FF4C00"));
            this.binding.textView.getPaint().setFakeBoldText(true);
            return;
        }
        // Example: defaultTextColor 0 gives the normal palette colour, while Color.BLACK
        // (0xFF000000) is non-zero and is used directly. Fake bold is cleared so a previously
        // selected entry loses it.
        this.binding.textView.setTextColor(this.defaultTextColor == 0 ? DensityUtils.getColor(ColorIds.normal) : this.defaultTextColor);
        this.binding.textView.getPaint().setFakeBoldText(false);
    }

    public FilterBarItemView(Context context, AttributeSet attrs) {
        // Mask 4 tells the five-argument constructor to replace defStyleAttr with 0 while keeping
        // attrs.
        this(context, attrs, 0, 4, null);
    }

    public FilterBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = IgFilterItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public FilterBarItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for 0; the marker
        // argument is ignored.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
